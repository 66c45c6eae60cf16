/*
 * Robolectric tests that read every resource id from R by reflection and check that each resolves
 * to a resource of the matching type and entry name and actually loads. A second test checks the
 * label, icon and theme the application reports.
 */
package com.GarriMex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void everyIdInRLoadsItsResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int count = 0;
        // Each nested class of R is one resource type, and each of its public fields holds one id.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // The fields are static, so no instance is needed.
                int id = field.getInt(null);
                String what = type.getSimpleName() + "." + field.getName();
                assertEquals(what, type.getSimpleName(), res.getResourceTypeName(id));
                // Field names replace dots with underscores, so an entry named AppTheme.Dark must
                // match the field AppTheme_Dark.
                assertEquals(what, field.getName(), res.getResourceEntryName(id).replace('.', '_'));
                switch (type.getSimpleName()) {
                    case "color": res.getColor(id, null); break;
                    case "drawable": case "mipmap": assertNotNull(what, res.getDrawable(id, null)); break;
                    case "integer": res.getInteger(id); break;
                    // Reading one byte shows the stream opens, and try-with-resources closes it.
                    case "raw": try (InputStream in = res.openRawResource(id)) { in.read(); } break;
                    case "string": assertNotNull(what, res.getString(id)); break;
                    case "style": res.newTheme().applyStyle(id, true); break;
                    // Any resource type without a case fails the test until a case is added.
                    default: throw new AssertionError("unknown resource type " + what);
                }
                count++;
            }
        }
        // This total covers every type, so it must change whenever a resource is added or removed.
        assertEquals(76, count);
    }

    @Test
    public void applicationIsAsTheManifestDeclaresIt() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals("GarriMex", info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.mipmap.ic_launcher, info.icon);
        assertEquals(R.style.AppTheme, info.theme);
    }
}
