package app.prefs;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.SharedPreferences;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test public void prefs() {
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences p = app.getSharedPreferences("x", 0);
    p.edit().putString("a", "b").apply();
    assertEquals("b", p.getString("a", null));
    assertEquals("VPN for Business", app.getString(com.anchorfree.wifisecuritybusiness.R.string.app_name));
  }
}
