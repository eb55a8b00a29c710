/*
 * Runs under Robolectric to check the generated R class against the packaged resources. One test
 * reflects over every nested R type, and the other checks manifest, value, theme, drawable and
 * raw-file lookups.
 */
package com.dorvelio.vkfit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.res.Resources;
import android.util.TypedValue;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  /**
   * Set for each test instance, which Robolectric creates after the application is ready.
   */
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void everyIdInRNamesItsOwnResource() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        // The field name is the failure message, so a failing assertion names the id at fault.
        assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
        // Entry names may hold dots, which R fields spell with underscores, so dots become
        // underscores before comparing.
        assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
      }
    }
  }

  @Test
  public void appStartsFromManifestAndResourcesResolve() throws Exception {
    assertEquals(R.string.app_name, app.getApplicationInfo().labelRes);
    assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);
    assertEquals("vkfit", app.getString(R.string.app_name));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));

    Resources.Theme splash = res.newTheme();
    splash.applyStyle(R.style.Theme_App_SplashScreen, true);
    TypedValue value = new TypedValue();
    // Passing true follows references, so value.data holds the final color.
    splash.resolveAttribute(android.R.attr.colorPrimary, value, true);
    assertEquals(0xff023c69, value.data);

    assertNotNull(res.getDrawable(R.drawable.splashscreen_logo, null));
    try (InputStream keep = res.openRawResource(R.raw.keep)) {
      assertEquals("<resources />\n", new String(keep.readAllBytes()));
    }
  }
}
