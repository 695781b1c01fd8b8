/*
 * Composable that wraps VideoFramesContent in a BoxWithConstraints and passes the string through,
 * so the content runs inside that box's scope. Compose restart-group handling lets the call be
 * skipped when neither argument changed. After invalidation, the call is re-run with the same
 * arguments.
 */
package app.clipplayer;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import app.ui.compose.ComposableDispatcher;

public abstract class VideoFrames {
    public static final void VideoFrames(String str, Modifier modifier, Composer composer, int changed, int defaults) {
        Composer startRestartGroup = composer.startRestartGroup(35116307);
        // Compose change flags: bit pairs per parameter, defaults mark omitted arguments.
        int dirty;
        // The string takes the low bit pair: 6 marks an omitted argument, 4 a changed value and 2
        // an unchanged one. The modifier uses the same codes shifted into bits 0x70.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (startRestartGroup.changed(str) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        // Example: an unchanged string (2) plus an unchanged modifier (16) gives 18, so the body
        // is skipped whenever the composer allows skipping.
        if ((dirty & 0x5b) == 18 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                // An omitted modifier becomes the empty Modifier.Companion.
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(35116307, dirty, -1,
                        "jp.co.oblato.fenleno.lornemex.detail.clip.VideoFrames (VideoFrames.kt:37)");
            }
            BoxWithConstraintsKt.BoxWithConstraints(modifier, null, false, (kotlin.jvm.functions.Function3)
                    ComposableLambdaKt.composableLambda(startRestartGroup, -277768727, true, (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.BoxWithConstraintsScope, Composer, Integer, kotlin.Unit>) (scope, composer1, changed1) -> {
                        VideoFramesContentKt.VideoFramesContent(scope, str, composer1, 0);
                        return kotlin.Unit.INSTANCE;
                    }), startRestartGroup,
                    dirty >> 3 & 0xe | 0xc00, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // 4 selects the VideoFrames restart body of the shared dispatcher.
            endRestartGroup.updateScope(new ComposableDispatcher(str, modifier, changed, defaults, 4));
        }
    }
}
