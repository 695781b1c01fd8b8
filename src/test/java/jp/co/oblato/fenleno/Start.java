package jp.co.oblato.fenleno;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: Robolectric as the host. It creates the manifest's Application,
 * launches the launcher activity (or the deep link, or the activity of -Dstart.args), runs the main
 * looper, writes target/start.png and prints the texts on screen. The backend stand-in
 * (stubs/server) starts first, and the app's base URL setting points at it.
 * start.args: "" | "uri=fenleno://lives" | "activity=jp.co...X key=value ..."
 */
@RunWith(HostTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
  @BeforeClass
  public static void startBackend() throws Exception {
    // The backend with the AWS services beside it (the IoT broker, Cognito, S3): stubserver.Aws.
    stubserver.Aws.start("YOUR_KEYSTORE_PASSWORD");
    System.setProperty("fenleno.api.url", stubserver.BackendServer.baseUrl());
    System.out.println("backend: " + stubserver.BackendServer.baseUrl());
  }

  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    System.out.println("application: " + app.getClass().getName());
    String args = System.getProperty("start.args", "");
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    String activity = null;
    for (String arg : args.trim().split("\\s+")) {
      if (arg.startsWith("uri=")) {
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(arg.substring(4))).setPackage(app.getPackageName());
      } else if (arg.startsWith("activity=")) {
        activity = arg.substring(9);
      } else if (arg.contains("=")) {
        intent.putExtra(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
      }
    }
    if (activity == null) {
      List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
      if (found.isEmpty()) {
        System.out.println("could not start: no activity answers " + intent);
        return;
      }
      activity = found.get(0).activityInfo.name;
    }
    intent.setClassName(app, activity);
    System.out.println("starting: " + activity + " with " + intent);
    Class<? extends Activity> cls;
    try {
      cls = Class.forName(activity).asSubclass(Activity.class);
    } catch (ClassNotFoundException e) {
      System.out.println("could not start: " + activity + " is not in the build");
      return;
    }
    // Frames come at the display's pace, as on a device, rather than all at once.
    org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    Activity shown = settle(Robolectric.buildActivity(cls, intent).setup().get());
    // As on a device, the screen that an activity starts (a link's trampoline, a redirect) comes on top.
    for (int hop = 0; hop < 3; hop++) {
      Intent next = org.robolectric.Shadows.shadowOf(shown).getNextStartedActivity();
      if (next == null || next.getComponent() == null) {
        break;
      }
      System.out.println("it started: " + next.getComponent().getClassName());
      try {
        cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
      } catch (ClassNotFoundException e) {
        System.out.println("could not start: " + next.getComponent().getClassName() + " is not in the build");
        break;
      }
      shown = settle(Robolectric.buildActivity(cls, next).setup().get());
    }
    View root = shown.getWindow().getDecorView();
    int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File png = new File(System.getProperty("user.dir"), "target/start.png");
    png.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screen: " + png + " (" + w + "x" + h + ")");
    System.out.println("texts on screen:");
    StringBuilder texts = new StringBuilder();
    collectTexts(root, texts);
    System.out.print(texts);
  }

  /**
   * The screen's data comes from the backend on threads of their own: the main looper runs, as the
   * clock moves, until the texts on screen have stayed the same for 2 s (at least 2 s, at most 15 s).
   */
  private static Activity settle(Activity started) throws InterruptedException {
    String last = null;
    for (int i = 0, same = 0; i < 150 && same < 20; i++) {
      ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
      Thread.sleep(50);
      StringBuilder now = new StringBuilder();
      collectTexts(started.getWindow().getDecorView(), now);
      same = i >= 20 && now.toString().equals(last) ? same + 1 : 0;
      last = now.toString();
    }
    return started;
  }

  private static void collectTexts(View view, StringBuilder out) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.append("  ").append(((TextView) view).getText()).append('\n');
    }
    if (view instanceof RootForTest) {
      collectSemantics(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collectTexts(group.getChildAt(i), out);
      }
    }
  }

  private static void collectSemantics(SemanticsNode node, StringBuilder out) {
    if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
      out.append("  ").append(node.getConfig().get(SemanticsProperties.INSTANCE.getText())).append('\n');
    }
    for (SemanticsNode child : node.getChildren()) {
      collectSemantics(child, out);
    }
  }
}
