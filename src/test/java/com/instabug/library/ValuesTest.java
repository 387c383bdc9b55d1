/*
 * Reads string, colour, dimension, boolean and integer resources by id. It then switches the
 * device qualifiers to check that tablet and right-to-left resource folders override the defaults.
 */
package com.instabug.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValuesTest {

    /**
     * Fetched again on every call, so reads made after setQualifiers see the new configuration.
     */
    private Resources resources() {
        return RuntimeEnvironment.getApplication().getResources();
    }

    @Test
    public void valuesReadByTheirIds() {
        Resources resources = resources();
        assertEquals("OK", resources.getString(R.string.instabug_str_ok));
        // The two arguments fill the string's format placeholders, giving "2 of 5".
        assertEquals("2 of 5", resources.getString(R.string.instabug_str_survey_counter, 2, 5));
        assertEquals(Color.RED, resources.getColor(R.color.instabug_annotation_color_red, null));
        float density = resources.getDisplayMetrics().density;
        // The dimension is 56dp scaled by density, for example 56 px at density 1.0; the third
        // argument is the tolerance for float rounding.
        assertEquals(56 * density, resources.getDimension(R.dimen.instabug_fab_size_normal), 0.01f);
    }

    @Test
    public void tabletAndRightToLeftConfigurationsTakeTheirOwnValues() {
        // Under the default qualifiers the phone and left-to-right values apply.
        assertFalse(resources().getBoolean(R.bool.isTablet));
        assertEquals(0, resources().getInteger(R.integer.instabug_icon_lang_rotation));
        // The locale decides the layout direction: an English one would turn ldrtl back to ldltr.
        RuntimeEnvironment.setQualifiers("ar-ldrtl-sw600dp");
        assertTrue(resources().getBoolean(R.bool.isTablet));
        assertEquals(180, resources().getInteger(R.integer.instabug_icon_lang_rotation));
    }
}
