package jp.co.oblato.fenleno;

import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric as the program's host, the way Android starts an app: the manifest's content
 * providers are created before Application.onCreate (androidx.startup's InitializationProvider runs
 * the start-up initializers there), and the app's own services are bound for real. Plain Robolectric leaves both out. An exception that no thread
 * catches ends the program, as on a device, after its stack is printed.
 */
public class HostTestRunner extends RobolectricTestRunner {
  public HostTestRunner(Class<?> testClass) throws InitializationError {
    super(testClass);
    // As Android does, a bind to one of the app's own services creates it and hands its binder over.
    System.setProperty("robolectric.bindRealServices", "true");
    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
      // Straight to the process's stderr: the test's captured output is lost when the process halts.
      java.io.PrintStream err = new java.io.PrintStream(new java.io.FileOutputStream(java.io.FileDescriptor.err), true);
      err.println("FATAL EXCEPTION: " + thread.getName());
      e.printStackTrace(err);
      Runtime.getRuntime().halt(10);
    });
  }

  @Override
  protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
    Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
    environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
    // Each start is a process of its own: the process-wide singletons of androidx.startup (which runs each
    // initializer once) and of WorkManager start anew for this test's app.
    ClassLoader loader = sandbox.getRobolectricClassLoader();
    for (String[] field : new String[][] {{"androidx.startup.AppInitializer", "sInstance"},
        {"androidx.work.impl.WorkManagerImpl", "sDefaultInstance"}, {"androidx.work.impl.WorkManagerImpl", "sDelegatedInstance"}}) {
      java.lang.reflect.Field f = loader.loadClass(field[0]).getDeclaredField(field[1]);
      f.setAccessible(true);
      f.set(null, null);
    }
    super.beforeTest(sandbox, method, bootstrappedMethod);
  }
}
