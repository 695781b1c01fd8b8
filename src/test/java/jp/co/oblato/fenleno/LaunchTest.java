package jp.co.oblato.fenleno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import app.binding2.MainNavigator;
import app.hilt.ui.HomeFragment;
import com.google.android.material.tabs.TabLayout;
import java.util.concurrent.TimeUnit;
import jp.co.oblato.fenleno.ui.main.MainActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** The launcher, as a user starts the program. */
public class LaunchTest extends HostJob {
  /** A1: the launcher opens MainActivity on its Home tab, beside the Search and Profile tabs. */
  @Test
  public void launcherShowsTheHomeTab() {
    // Frames come at the display's pace, as on a device, rather than all at once.
    ShadowChoreographer.setPaused(true);
    Application app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

    MainNavigator main = (MainNavigator) activity.getSupportFragmentManager()
        .findFragmentByTag(MainNavigator.class.getCanonicalName());
    TabLayout tabs = main.requireView().findViewById(R.id.tab_layout);
    assertEquals(3, tabs.getTabCount());
    assertEquals("Home", tabs.getTabAt(0).getText().toString());
    assertEquals("Search", tabs.getTabAt(1).getText().toString());
    assertEquals("Profile", tabs.getTabAt(2).getText().toString());
    assertEquals(0, tabs.getSelectedTabPosition());
    assertTrue(main.getChildFragmentManager().findFragmentByTag("f0") instanceof HomeFragment);
  }
}
