/*
 * Checks the built APK against the generated R and BuildConfig classes by running aapt and
 * searching its text output.
 */
package com.Garrizo.ColdAsh;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class AppTest {
  private static String dump(String what) throws Exception {
    // Only standard output is read, and the exit status is not checked.
    Process p = new ProcessBuilder("aapt", "dump", what, "bin/app.apk").start();
    return new String(p.getInputStream().readAllBytes());
  }

  @Test
  public void apkHoldsEveryResourceOfR() throws Exception {
    // R field names use underscores where resource names have dots, so a style Theme.Base appears
    // as field Theme_Base.
    String resources = dump("resources").replace('.', '_');
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        String name = type.getSimpleName() + "/" + field.getName();
        // The surrounding colons stop a name from matching inside a longer one.
        assertTrue(name, resources.contains(":" + name + ":"));
      }
    }
  }

  @Test
  public void manifestMatchesBuildConfig() throws Exception {
    String badging = dump("badging");
    String expected = "package: name='" + BuildConfig.APPLICATION_ID + "' versionCode='"
        + BuildConfig.VERSION_CODE + "' versionName='" + BuildConfig.VERSION_NAME + "'";
    // The package line must come first in the badging output.
    assertTrue(badging, badging.startsWith(expected));
  }
}
