/*
 * Checks theme and styleable wiring in two ways. The light and dark SDK themes must each resolve
 * the tinting attribute to their own colour resource. Attribute sets built in code must then be
 * read back through the generated styleable arrays and index constants. The second part parses
 * string values the way inflation parses XML, including enum names, dimensions, booleans and a
 * framework attribute.
 */
package com.instabug.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Resolves the one tinting attribute under the given theme: index 0 is its slot in the
     * single-entry array, and 0 is returned if the theme leaves it unset.
     */
    private int tintingColor(int theme) {
        return new ContextThemeWrapper(context, theme)
                .obtainStyledAttributes(new int[] {R.attr.instabug_theme_tinting_color})
                .getColor(0, 0);
    }

    @Test
    public void lightAndDarkThemesGiveTheirOwnColours() {
        // Comparing each theme with its own colour resource catches the two themes being swapped
        // or sharing one value.
        assertEquals(context.getColor(R.color.instabug_theme_tinting_color_light),
                tintingColor(R.style.InstabugSdkTheme_Light));
        assertEquals(context.getColor(R.color.instabug_theme_tinting_color_dark),
                tintingColor(R.style.InstabugSdkTheme_Dark));
    }

    @Test
    public void styleableArraysReadAttributesAtTheirIndexes() {
        // The values are strings, parsed as they would be from layout XML.
        AttributeSet circle = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ibg_civ_border_width, "2px")
                .addAttribute(R.attr.ibg_civ_border_overlay, "true").build();
        // The styleable index constants give positions within this array, so reading at the wrong
        // index returns another attribute or the default.
        TypedArray values = context.obtainStyledAttributes(circle, R.styleable.CircleImageView);
        // "2px" is already in pixels, so the result is 2 whatever the density.
        assertEquals(2, values.getDimensionPixelSize(R.styleable.CircleImageView_ibg_civ_border_width, 0));
        assertTrue(values.getBoolean(R.styleable.CircleImageView_ibg_civ_border_overlay, false));

        AttributeSet fab = Robolectric.buildAttributeSet().addAttribute(R.attr.instabug_fab_size, "mini").build();
        values = context.obtainStyledAttributes(fab, R.styleable.FloatingActionButton);
        // The enum name "mini" must map to the integer 1 declared for it.
        assertEquals(1, values.getInt(R.styleable.FloatingActionButton_instabug_fab_size, 0));

        AttributeSet picker = Robolectric.buildAttributeSet().addAttribute(R.attr.view_orientation, "vertical").build();
        values = context.obtainStyledAttributes(picker, R.styleable.ColorPickerPopUpView);
        assertEquals(1, values.getInt(R.styleable.ColorPickerPopUpView_view_orientation, 0));

        // The set mixes a library attribute with the framework android:textSize; IconView's array
        // holds both, and the framework one is read through its own index constant.
        AttributeSet icon = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.instabug_icon, "send")
                .addAttribute(android.R.attr.textSize, "12px").build();
        values = context.obtainStyledAttributes(icon, R.styleable.IconView);
        // The default of -1 tells an unresolved enum apart from a real value of 0.
        assertEquals(21, values.getInt(R.styleable.IconView_instabug_icon, -1));
        assertEquals(12, values.getDimensionPixelSize(R.styleable.IconView_android_textSize, 0));
    }
}
