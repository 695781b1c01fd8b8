package jp.co.oblato.fenleno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.datastore.preferences.core.PreferencesKt;
import androidx.startup.AppInitializer;
import androidx.work.WorkManager;
import app.di2.RetrofitDefaultsKt;
import app.di2.SingletonComponentImpl;
import app.preferences.PreferencesRepository;
import app.preferences.SetDarkMode;
import dagger.hilt.EntryPoints;
import jp.co.oblato.fenleno.initializer.NightModeInitializer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;

/** The program starts as its host starts it: App and the start-up initializers. */
public class AppStartTest extends HostJob {
  /** A3: the manifest's initializers ran: channels (built in and from the backend's config), WorkManager, night mode. */
  @Test
  public void initializersRanAtStart() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    assertTrue(app instanceof App);
    NotificationManager manager = app.getSystemService(NotificationManager.class);
    assertNotNull(manager.getNotificationChannel("default_notification"));
    assertNotNull(manager.getNotificationChannel("local_movie_upload"));
    // DataInitializer fetches the config in the background and adds its push categories as channels.
    for (int i = 0; i < 100 && manager.getNotificationChannel("live") == null; i++) {
      Thread.sleep(100);
    }
    assertNotNull(manager.getNotificationChannel("social"));
    assertNotNull(manager.getNotificationChannel("live"));
    assertNotNull(WorkManager.getInstance(app));
    // Night mode: a stored "on" is applied at the next start.
    assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized((Class) NightModeInitializer.class));
    PreferencesRepository preferences = EntryPoints.get(app, SingletonComponentImpl.class).createDataStoreRepository();
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, continuation) -> PreferencesKt.edit(preferences.dataStore, new SetDarkMode(2, null), continuation));
    new NightModeInitializer().create(app);
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
  }

  /** A device sets no fenleno.api.url: the API client is still built, on the app's own address. */
  @Test
  public void apiClientWithoutTheSetting() {
    String url = System.clearProperty("fenleno.api.url");
    try {
      assertEquals("https://api.service.example/v1/", RetrofitDefaultsKt.applyDefaults(new Retrofit.Builder()).build().baseUrl().toString());
    } finally {
      System.setProperty("fenleno.api.url", url);
    }
  }
}
