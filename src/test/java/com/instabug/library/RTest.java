/*
 * Reflects over every nested R class except styleable and checks that each id resolves back to the
 * same package, type and name. It also counts the ids it checked.
 */
package com.instabug.library;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    @Test
    public void everyIdResolvesToItsOwnTypeAndName() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        String packageName = R.class.getPackage().getName();
        int count = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // Styleable fields hold int arrays and attribute indexes rather than resource ids, so
            // getInt would throw on the arrays.
            if (type == R.styleable.class) {
                continue;
            }
            for (Field field : type.getFields()) {
                // For example, R.string.instabug_str_ok should resolve to
                // "com.instabug.library:string/instabug_str_ok".
                String expected = packageName + ":" + type.getSimpleName() + "/" + field.getName();
                assertEquals(expected, resources.getResourceName(field.getInt(null)));
                count++;
            }
        }
        // The fixed total makes any added or removed resource fail the test until this number is
        // updated.
        assertEquals(458, count);
    }
}
