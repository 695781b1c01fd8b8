package app.update.task;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Constants used across Play Core SDK.
 */
public abstract class PlayCoreConstants {

  /**
   * Raw HashMap created empty here; nothing in this class adds entries.
   */
  public static final HashMap sessionMap;

  static {
    // These sets are built but not retained.
    new HashSet<>(
        Arrays.asList(
            "app_update",
            "review"));
    // Built and discarded like the set above; building it has no effect on any field.
    new HashSet<>(Arrays.asList("native", "unity"));
    sessionMap = new HashMap<>();
    // The log prefix is built but not retained.
    androidx.compose.animation.graphics.vector.a_2.s("UID: [", android.os.Process.myUid(), "]  PID: [",
        android.os.Process.myPid(), "] ").concat("PlayCoreVersion");
  }

}
