/*
 * Draws a settings section heading: the title as Material label-medium text in the theme's primary
 * color, padded around it. It keeps Compose restart-group bookkeeping so the body is skipped when
 * neither argument changed. It then re-registers itself for later recomposition.
 */
package app.settings;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.ui.compose.ComposableDispatcher;
import kotlin.jvm.internal.Intrinsics;

/**
 * セクション見出しのComposable関数です。
 */
public abstract class SettingsSectionKt {
    public static final void SettingsSection(String title, Modifier modifier, Composer composer, int changed, int defaults) {
        Modifier currentModifier = modifier;
        Intrinsics.checkNotNullParameter(title, "title");
        Composer restartGroup = composer.startRestartGroup(-618096397);
        int dirty = changed;
        // Each argument gets its own bit group. For title, 4 marks it as changed, 2 as unchanged
        // and 6 as defaulted. The modifier uses the same values shifted up, giving 32, 16 and 48.
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 14) == 0) {
            dirty |= restartGroup.changed(title) ? 4 : 2;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartGroup.changed(modifier) ? 32 : 16;
        }
        // Example: with changed 0 and both arguments unchanged, dirty is 2 | 16 = 18, and 18 & 91
        // is 18, so a skipping composer jumps to the group end. A changed title adds 4, giving 20
        // & 91 = 16, which forces the text to be drawn.
        if ((dirty & 91) != 18 || !restartGroup.getSkipping()) {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-618096397, dirty, -1, "jp.co.oblato.fenleno.settings.SettingsSection (SettingsSection.kt:10)");
            }
            // Padding is start 16, top 8, end 16 and bottom 2 dp around the caller's modifier.
            Modifier paddedModifier = PaddingKt.padding_qDBjuR0(currentModifier, Dp.constructor_impl(16), Dp.constructor_impl(8), Dp.constructor_impl(16), Dp.constructor_impl(2));
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int themeStable = MaterialTheme.$stable;
            // dirty & 14 forwards only the title's change bits to Text.
            TextKt.Text__4IGK_g(title, paddedModifier, materialTheme.getColorScheme(restartGroup, themeStable).getPrimary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, materialTheme.getTypography(restartGroup, themeStable).getLabelMedium(), restartGroup, dirty & 14, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            // Passes a ComposableDispatcher holding the title, the resolved modifier and the
            // original flags, so the runtime can rerun this function when its scope is
            // invalidated.
            scope.updateScope(new ComposableDispatcher(title, currentModifier, changed, defaults, 5));
        }
    }
}
