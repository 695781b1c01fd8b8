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
 * start.args: "" | "uri=fenleno://lives" | "activity=jp.co...X key=value ..." | "login=EMAIL:PASSWORD" | "grant=CAMERA,..."
 * | "tap=TEXT ..." (one argument a line where a text holds spaces): login= signs in through the app's own login
 * before the first screen, grant= grants those permissions, and each permission ask of the app is answered as a user
 * answers it: yes for those, no for the rest; each tap= then taps what shows TEXT on the screen shown, as a user does, and follows what it starts.
 */
@RunWith(HostTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // a phone's screen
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
    List<String> taps = new java.util.ArrayList<>();
    for (String arg : args.trim().split(args.contains("\n") ? "\n" : "\\s+")) {
      if (arg.startsWith("login=")) {
        String[] account = arg.substring(6).split(":", 2);
        ScreensKt.login(account[0], account[1]);
      } else if (arg.startsWith("grant=")) {
        for (String permission : arg.substring(6).split(",")) {
          org.robolectric.Shadows.shadowOf(app).grantPermissions("android.permission." + permission);
        }
      } else if (arg.startsWith("tap=") || arg.startsWith("type=")) {
        taps.add(arg);
      } else if (arg.startsWith("uri=")) {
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
    Activity shown = follow(open(cls, intent));
    for (String step : taps) {
      System.out.println(step);
      String text = step.substring(step.indexOf('=') + 1);
      if (step.startsWith("type=")) {
        android.widget.EditText field = firstField(shown.getWindow().getDecorView());
        if (field != null) {
          field.setText(text);
        } else {
          ScreensKt.type(shown, text, 0);
        }
      } else {
        try { // a finger's touch at the control's centre: a disabled, covered or sizeless control takes none
          if (!tapView(shown.getWindow().getDecorView(), text)) {
            ScreensKt.click(shown, text);
          }
        } catch (AssertionError e) {
          System.out.println(e.getMessage());
        }
      }
      shown = follow(settle(shown));
      if (org.robolectric.shadows.ShadowToast.getLatestToast() != null) { // a toast is on screen for a moment: its text
        System.out.println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        org.robolectric.shadows.ShadowToast.reset();
      }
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

  /** As on a device, the screen that an activity starts (a link's trampoline, a tapped control's) comes on top. */
  private static Activity follow(Activity shown) throws InterruptedException {
    for (int hop = 0; hop < 3; hop++) {
      Intent next = org.robolectric.Shadows.shadowOf(shown).getNextStartedActivity();
      while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) { // a permission ask: settle() answered it
        next = org.robolectric.Shadows.shadowOf(shown).getNextStartedActivity();
      }
      if (next != null && next.getComponent() == null) { // a link: the activity that answers it, as for uri=
        List<ResolveInfo> found = shown.getPackageManager().queryIntentActivities(next, 0);
        next.setComponent(found.isEmpty() ? null : new android.content.ComponentName(shown, found.get(0).activityInfo.name));
      }
      if (next == null || next.getComponent() == null) {
        break;
      }
      System.out.println("it started: " + next.getComponent().getClassName());
      Class<? extends Activity> cls;
      try {
        cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
      } catch (ClassNotFoundException e) {
        System.out.println("could not start: " + next.getComponent().getClassName() + " is not in the build");
        break;
      }
      shown = open(cls, next);
    }
    return shown;
  }

  /**
   * Opens an activity: created and started, it runs its main looper for a moment (a device's screen shows a
   * frame or so after its start, as data stored on the device loads) before it resumes; then it settles.
   */
  private static Activity open(Class<? extends Activity> cls, Intent intent) throws InterruptedException {
    org.robolectric.android.controller.ActivityController<? extends Activity> controller =
        Robolectric.buildActivity(cls, intent).create().start();
    for (int i = 0; i < 5; i++) {
      ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
      Thread.sleep(20);
    }
    return settle(controller.postCreate(null).resume().visible().get());
  }

  /** The first text field on screen among the views, if any. */
  private static android.widget.EditText firstField(View view) {
    if (view.getVisibility() == View.VISIBLE && view instanceof android.widget.EditText) {
      return (android.widget.EditText) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        android.widget.EditText field = firstField(((ViewGroup) view).getChildAt(i));
        if (field != null) {
          return field;
        }
      }
    }
    return null;
  }

  /** Taps the (clickable holder of the) view that shows [text], or is described so, as a finger does; false when no view does. */
  private static boolean tapView(View view, String text) {
    if (view.getVisibility() != View.VISIBLE) {
      return false;
    }
    if ((view instanceof TextView && text.contentEquals(((TextView) view).getText()))
        || text.contentEquals(String.valueOf(view.getContentDescription()))) {
      View target = view;
      while (!target.isClickable() && target.getParent() instanceof View) {
        target = (View) target.getParent();
      }
      ScreensKt.press(target);
      return true;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        if (tapView(group.getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * The screen's data comes from the backend on threads of their own: the main looper runs, as the
   * clock moves, until the texts on screen have stayed the same for 2 s (at least 2 s, at most 15 s).
   * Each permission ask that the screen opens meanwhile is answered: yes for what grant= names, no for the rest.
   */
  private static Activity settle(Activity started) throws InterruptedException {
    String last = null;
    for (int i = 0, same = 0; i < 150 && same < 20; i++) {
      ScreensKt.answerPermissionAsk(started); // the system's dialog, answered as the user would (grant=)
      ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
      Thread.sleep(50);
      ScreensKt.nodes(started.getWindow().getDecorView()); // the host's window has no surface to draw: Compose is laid out as a frame's draw pass does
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
