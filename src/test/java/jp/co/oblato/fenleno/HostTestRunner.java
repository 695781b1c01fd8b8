package jp.co.oblato.fenleno;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Robolectric as the program's host, the way Android starts an app: the manifest's content
 * providers are created before Application.onCreate (androidx.startup's InitializationProvider runs
 * the start-up initializers there), and the app's own services are bound for real. Plain Robolectric leaves both out. An exception that no thread
 * catches crashes the app, as on a device, after its stack is printed: the running test fails with it.
 */
public class HostTestRunner extends RobolectricTestRunner {
  /** The data folder's name of the test whose app is up ("robolectric-Class_method"); null between tests. */
  private static volatile String running;
  /** The first exception that no thread of the running test's app caught; null while it has caught all. */
  private static volatile Throwable crash;

  public HostTestRunner(Class<?> testClass) throws InitializationError {
    super(testClass);
    // As Android does, a bind to one of the app's own services creates it and hands its binder over.
    System.setProperty("robolectric.bindRealServices", "true");
    Thread.setDefaultUncaughtExceptionHandler(HostTestRunner::uncaught);
  }

  /** The process's own handler of an exception that no thread caught, in place before each start's app wraps it. */
  private static void uncaught(Thread thread, Throwable e) {
    // A background thread of an ended test's app (WorkManager's task thread, whose work ended after the test) finds
    // the databases that the host closed with that app: that app's process is over, so this one goes on.
    for (Throwable cause = e; cause != null; cause = cause.getCause()) {
      String message = String.valueOf(cause.getMessage());
      if (cause instanceof IllegalStateException && message.contains("robolectric-") && message.endsWith("is not open.")
          && (running == null || !message.contains(running))) {
        System.err.println("after its test: " + thread.getName() + ": " + message);
        return;
      }
    }
    // Straight to the process's stderr: the test's captured output is lost when the process halts.
    java.io.PrintStream err = new java.io.PrintStream(new java.io.FileOutputStream(java.io.FileDescriptor.err), true);
    err.println("FATAL EXCEPTION: " + thread.getName());
    e.printStackTrace(err);
    // The running test's app has crashed: that test fails with the exception (its waits end at once), and the test
    // class's other tests, each a start of its own, go on. Between tests, the process ends.
    if (running != null) {
      if (crash == null) crash = e;
      return;
    }
    Runtime.getRuntime().halt(10);
  }

  /** Fails the running test if its app has crashed (a thread of its app caught no exception), with that exception. */
  public static void throwIfCrashed() {
    Throwable e = crash;
    if (e != null) {
      crash = null;
      throw new AssertionError("the app crashed: " + e, e);
    }
  }

  /** The tests' code (their waits) reads the crash of this class, not of a copy of the class in the sandbox. */
  @Override
  protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
    return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquireClass(HostTestRunner.class).build();
  }

  @Override
  protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
    Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
    environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
    // Each start is a process of its own: the process-wide singletons of androidx.startup (which runs each
    // initializer once) and of the S3 transfers' status (with the listeners of the app before) start anew for
    // this test's app; WorkManager's is replaced as the app initializes it.
    ClassLoader loader = sandbox.getRobolectricClassLoader();
    String transfers = "com.amazonaws.mobileconnectors.s3.transferutility.TransferStatusUpdater";
    for (String[] field : new String[][] {{"androidx.startup.AppInitializer", "sInstance"},
        {transfers, "transferStatusUpdater"}, {transfers, "dbUtil"}}) {
      java.lang.reflect.Field f = loader.loadClass(field[0]).getDeclaredField(field[1]);
      f.setAccessible(true);
      f.set(null, null);
    }
    java.lang.reflect.Field listeners = loader.loadClass(transfers).getDeclaredField("LISTENERS");
    listeners.setAccessible(true);
    ((java.util.Map<?, ?>) listeners.get(null)).clear();
    // So do media3's sessions by id (the live service's notification session of the app before, never destroyed).
    java.lang.reflect.Field sessions = loader.loadClass("androidx.media3.session.MediaSession").getDeclaredField("SESSION_ID_TO_SESSION_MAP");
    sessions.setAccessible(true);
    ((java.util.Map<?, ?>) sessions.get(null)).clear();
    crash = null;
    // A new process: the crash reporters that the apps before wrapped around the handler (each waiting seconds on its
    // ended app's work before handing on) are gone with them.
    Thread.setDefaultUncaughtExceptionHandler(HostTestRunner::uncaught);
    running = "robolectric-" + method.getDeclaringClass().getSimpleName() + "_" + method.getName();
    super.beforeTest(sandbox, method, bootstrappedMethod);
    // The device's MediaStore (stubs/host) in place of Robolectric's fake, which throws where a device deletes no rows.
    loader.loadClass("org.robolectric.Robolectric").getMethod("setupContentProvider", Class.class, String.class)
        .invoke(null, loader.loadClass("jp.co.oblato.fenleno.DeviceMediaStore"), "media");
    // The host's AVC decoder (stubs/host), listed as a device lists its own, which the backend's recordings of lives need.
    loader.loadClass("jp.co.oblato.fenleno.sing.ShadowSurfaceCodec").getMethod("listDecoder").invoke(null);
  }

  @Override
  protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
    // The app's WorkManager ends the work under way on its task thread before the test's app and databases close,
    // as a process's work ends with it (its task thread found the database closed and ended the test's process).
    try {
      Class<?> type = Thread.currentThread().getContextClassLoader().loadClass("androidx.work.impl.WorkManagerImpl");
      java.lang.reflect.Field instance = type.getDeclaredField("sDefaultInstance");
      instance.setAccessible(true);
      Object workManager = instance.get(null);
      if (workManager != null) {
        Object tasks = type.getMethod("getWorkTaskExecutor").invoke(workManager);
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        ((java.util.concurrent.Executor) tasks.getClass().getMethod("getSerialTaskExecutor").invoke(tasks)).execute(done::countDown);
        done.await(10, java.util.concurrent.TimeUnit.SECONDS);
      }
      // A frame still due for the app's windows is dropped with them, and their windows are gone: a frame due for them
      // later (asked for by the app's threads still at work) would lay them out in the next test's start, before its app is made.
      Class<?> windows = Thread.currentThread().getContextClassLoader().loadClass("android.view.WindowManagerGlobal");
      java.lang.reflect.Field roots = windows.getDeclaredField("mRoots");
      roots.setAccessible(true);
      for (Object root : new java.util.ArrayList<>((java.util.List<?>) roots.get(windows.getMethod("getInstance").invoke(null)))) {
        Method unschedule = root.getClass().getDeclaredMethod("unscheduleTraversals");
        unschedule.setAccessible(true);
        unschedule.invoke(root);
        java.lang.reflect.Field added = root.getClass().getDeclaredField("mAdded");
        added.setAccessible(true);
        added.setBoolean(root, false);
      }
      // The main thread's animation clock stays for the next test, whose clock starts anew: with this test's last time
      // kept, the next test's animations (a pager's scroll to a tab) would stand still until its clock passed that time.
      java.lang.reflect.Field animationState = Thread.currentThread().getContextClassLoader()
          .loadClass("android.view.animation.AnimationUtils").getDeclaredField("sAnimationState");
      animationState.setAccessible(true);
      ((ThreadLocal<?>) animationState.get(null)).remove();
    } catch (ReflectiveOperationException | InterruptedException e) {
      throw new IllegalStateException(e);
    } finally {
      running = null;
      super.afterTest(method, bootstrappedMethod);
    }
    throwIfCrashed();
  }

  /**
   * Each start of the app initializes WorkManager once, in place of the process-wide one of the app that the test
   * before started (whose work still under way keeps using that one until then).
   */
  @Implements(WorkManagerImpl.class)
  public static class ShadowWorkManagerStart {
    @Implementation
    protected static void initialize(Context context, Configuration configuration) {
      WorkManagerStart start = reflector(WorkManagerStart.class);
      start.setDefaultInstance(null);
      start.setDelegatedInstance(null);
      start.initialize(context, configuration);
    }
  }

  @ForType(WorkManagerImpl.class)
  interface WorkManagerStart {
    @Static @Accessor("sDefaultInstance") void setDefaultInstance(WorkManagerImpl instance);
    @Static @Accessor("sDelegatedInstance") void setDelegatedInstance(WorkManagerImpl instance);
    @Static @Direct void initialize(Context context, Configuration configuration);
  }
}
