/*
 * Checks under Robolectric that the loaded application takes its label, theme and icon from the
 * resources the manifest names, and that one named colour resolves to a fixed value.
 */
package nl.ixtevia.quranmp3;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/* The app as Android loads it: its manifest and the resource package that aapt made. */
@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {
    @Test
    public void manifestNamesTheAppsLabelThemeAndIcon() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = app.getApplicationInfo();
        // The loaded label text is compared with the string itself, while labelRes below checks
        // that the manifest points at that resource id.
        assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.style.AppTheme, info.theme);
        assertEquals(R.drawable.ic_launcher, info.icon);
    }

    @Test
    public void namedColourHasItsCssValue() {
        assertEquals(0xFFF0F8FF, RuntimeEnvironment.getApplication().getColor(R.color.AliceBlue));
    }
}
