/*
 * Checks that every layout, drawable and animation resource of the library loads without error,
 * and that the bundled new-message sound can be opened and read. Resource ids are found by
 * reflecting over the static fields of the generated R classes. Each load runs through a context
 * themed with the SDK theme.
 */
package com.instabug.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilesTest {

    @Test
    public void everyFileResourceLoads() throws Exception {
        // Wrapping the application in the SDK theme lets layouts and drawables that refer to theme
        // attributes resolve them while they load.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.InstabugSdkTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Field field : R.layout.class.getFields()) {
            // The fields are static ints, so getInt takes null. The field name is the assertion
            // message, so a failure names the resource that broke.
            assertNotNull(field.getName(), inflater.inflate(field.getInt(null), null));
        }
        for (Field field : R.drawable.class.getFields()) {
            assertNotNull(field.getName(), context.getDrawable(field.getInt(null)));
        }
        for (Field field : R.anim.class.getFields()) {
            assertNotNull(field.getName(), AnimationUtils.loadAnimation(context, field.getInt(null)));
        }
        try (InputStream sound = context.getResources().openRawResource(R.raw.new_message)) {
            // Expects a full 4-byte read, so an empty or truncated raw file fails;
            // try-with-resources closes the stream either way.
            assertEquals(4, sound.read(new byte[4]));
        }
    }
}
