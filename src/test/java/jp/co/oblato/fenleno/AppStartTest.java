package jp.co.oblato.fenleno;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's resources and manifest reach the running program. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  @Test
  public void appStartsWithItsResources() {
    Application app = RuntimeEnvironment.getApplication();
    assertEquals("jp.co.oblato.fenleno", app.getPackageName());
    assertEquals("Fenleno", app.getString(R.string.app_name));
  }
}
