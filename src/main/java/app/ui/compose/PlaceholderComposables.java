package app.ui.compose;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import app.menu.ScreenContentLambda;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.PagingLoadState;

/**
 * Placeholders that show a spinner, the content or a retry button, depending on the load state.
 */
public abstract class PlaceholderComposables {
    /**
     * Modifier is the third parameter, so it uses bit 4 of i and bits 7–9 of $dirty. Content uses
     * bits 10–12.
     */
    public static final void LoadStatePlaceholder(LoadState loadState, wg.a_2 onRetryButtonClick, Modifier modifier, wg.e_2 content, Composer $composer, final int $changed, final int i) {
        jf.v_2.o(loadState, "loadState");
        jf.v_2.o(onRetryButtonClick, "onRetryButtonClick");
        jf.v_2.o(content, "content");
        Composer composer = $composer.startRestartGroup(-718091343);
        int $dirty = $changed;
        if ((i & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 14) == 0) {
            $dirty |= composer.changed(loadState) ? 4 : 2;
        }
        if ((i & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= composer.changedInstance(onRetryButtonClick) ? 32 : 16;
        }
        if ((i & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((i & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 7168) == 0) {
            $dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        // Skips only when all four fields read unchanged or omitted: 1170 is 2+16+128+1024.
        if (($dirty & 5851) != 1170 || !composer.getSkipping()) {
            if ((i & 4) != 0) {
                modifier = Modifier.Companion_2;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-718091343, $dirty, -1, "jp.co.oblato.fenleno.core.ui.compose.Placeholder (Placeholder.kt:41)");
            }
            // Centered box that shows the content for the current load state
            Alignment center = Alignment.Companion_2.getCenter();
            // Moves modifier's field from bits 7–9 down to Box's first field. 48 fills the
            // alignment field with the omitted value, since center never varies.
            int $changed$iv = (($dirty >> 6) & 14) | 48;
            composer.startReplaceableGroup(733328855);
            int policyFlags = $changed$iv >> 3;
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composer, (policyFlags & 112) | (policyFlags & 14));
            Density density = (Density) android.support.v4.media.n_2.h(composer, -1323940314);
            LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion companion = ComposeUiNode.Companion_2;
            wg.a_2 constructor = companion.getConstructor();
            wg.f_2 materializerOf = LayoutKt.materializerOf(modifier);
            int layoutFlags = (((($changed$iv << 3) & 112) << 9) & 7168) | 6;
            // Emitting a node needs an Applier; invalidApplier stops composition otherwise.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A node is created on first insertion, and later passes reuse the node already in the
            // slot table.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Composer updater = Updater.constructor_impl(composer);
            android.support.v4.media.n_2.w((layoutFlags >> 3) & 112, materializerOf, android.support.v4.media.n_2.e(companion, updater, measurePolicy, updater, density, updater, layoutDirection, updater, viewConfiguration, composer, composer), composer, 2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Each branch has its own group key, so a change of state replaces the old branch's
            // slots instead of mismatching them. The empty default group keeps the structure
            // uniform for any other state.
            switch (loadState) {
                case LOADING:
                    composer.startReplaceableGroup(-1630467911);
                    ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(null, 0L, 0.0f, 0L, 0, composer, 0, 31);
                    composer.endReplaceableGroup();
                    break;
                case SUCCESS:
                    composer.startReplaceableGroup(-1630467850);
                    // Moves content's field from bits 10–12 to bits 1–3, so 2048 becomes 4.
                    content.invoke(composer, Integer.valueOf(($dirty >> 9) & 14));
                    composer.endReplaceableGroup();
                    break;
                case FAILED:
                    composer.startReplaceableGroup(-1630467808);
                    // 62 marks parameters 1–5 as omitted, so Button applies its own modifier,
                    // shape, colors and padding and stays enabled; the false and nulls passed here
                    // are not used. 1572864 gives content's field the omitted value, since
                    // failedLambda is a shared constant.
                    ButtonComposables.Button(onRetryButtonClick, null, false, null, null, null, StateLambdas.failedLambda, composer, (($dirty >> 3) & 14) | 1572864, 62);
                    composer.endReplaceableGroup();
                    break;
                default:
                    composer.startReplaceableGroup(-1630467634);
                    composer.endReplaceableGroup();
                    break;
            }
            // Closes the box groups and reports whether a trace is running
            if (androidx.compose.animation.graphics.vector.a_2.C(composer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Reruns with the caller's flags, keeping i so an omitted modifier is defaulted again.
            endRestartGroup.updateScope(new ScreenContentLambda(loadState, onRetryButtonClick, modifier, content, $changed, i, 2));
        }
    }

    /**
     * Load-state placeholder whose success content is built from emptyText.
     */
    public static final void LoadStatePlaceholderWithText(LoadState loadState, wg.a_2 onRetryButtonClick, String emptyText, Modifier modifier, Composer $composer, final int $changed, final int i) {
        jf.v_2.o(loadState, "loadState");
        jf.v_2.o(onRetryButtonClick, "onRetryButtonClick");
        jf.v_2.o(emptyText, "emptyText");
        Composer composer = $composer.startRestartGroup(-920500912);
        int $dirty = $changed;
        if ((i & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 14) == 0) {
            $dirty |= composer.changed(loadState) ? 4 : 2;
        }
        if ((i & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= composer.changedInstance(onRetryButtonClick) ? 32 : 16;
        }
        if ((i & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= composer.changed(emptyText) ? 256 : 128;
        }
        if ((i & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 7168) == 0) {
            $dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        if (($dirty & 5851) != 1170 || !composer.getSkipping()) {
            if ((i & 8) != 0) {
                modifier = Modifier.Companion_2;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-920500912, $dirty, -1, "jp.co.oblato.fenleno.core.ui.compose.Placeholder (Placeholder.kt:85)");
            }
            // Modifier's field moves down by 3, from bits 10–12 to 7–9, and 3072 marks the new
            // content lambda like an omitted parameter. i is 0 because every argument is given.
            LoadStatePlaceholder(loadState, onRetryButtonClick, modifier, ComposableLambdaKt.composableLambda(composer, 1758559093, true, new PlaceholderCenteredText(emptyText, $dirty)), composer, ($dirty & 14) | 3072 | ($dirty & 112) | (($dirty >> 3) & 896), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScreenContentLambda(loadState, onRetryButtonClick, emptyText, modifier, $changed, i, 4));
        }
    }

    /**
     * There is no change check here, so the body runs on every recomposition and the caller's
     * $changed is forwarded unchanged.
     */
    public static final void PagingPlaceholder(PagingLoadState loadState, wg.a_2 onRetryButtonClick, Modifier modifier, Alignment contentAlignment, wg.e_2 content, Composer $composer, final int $changed, final int i) {
        jf.v_2.o(loadState, "loadState");
        jf.v_2.o(onRetryButtonClick, "onRetryButtonClick");
        jf.v_2.o(content, "content");
        Composer composer = $composer.startRestartGroup(-184341324);
        // An omitted modifier or alignment is defaulted on every call, with center used as the
        // alignment.
        if ((i & 4) != 0) {
            modifier = Modifier.Companion_2;
        }
        if ((i & 8) != 0) {
            contentAlignment = Alignment.Companion_2.getCenter();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-184341324, $changed, -1, "jp.co.oblato.fenleno.core.ui.compose.Placeholder (Placeholder.kt:17)");
        }
        // Box aligned by contentAlignment that shows the content for the current paging state
        int changedShifted = $changed >> 6;
        // Moves modifier (bits 7–9) and contentAlignment (bits 10–12) down to Box's first two
        // fields.
        int $changed$iv = (changedShifted & 112) | (changedShifted & 14);
        composer.startReplaceableGroup(733328855);
        int policyFlags = $changed$iv >> 3;
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, composer, (policyFlags & 112) | (policyFlags & 14));
        Density density = (Density) android.support.v4.media.n_2.h(composer, -1323940314);
        LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion companion = ComposeUiNode.Companion_2;
        wg.a_2 constructor = companion.getConstructor();
        wg.f_2 materializerOf = LayoutKt.materializerOf(modifier);
        int layoutFlags = (((($changed$iv << 3) & 112) << 9) & 7168) | 6;
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        composer.disableReusing();
        Composer updater = Updater.constructor_impl(composer);
        android.support.v4.media.n_2.w((layoutFlags >> 3) & 112, materializerOf, android.support.v4.media.n_2.e(companion, updater, measurePolicy, updater, density, updater, layoutDirection, updater, viewConfiguration, composer, composer), composer, 2058660585);
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        // This branches on type, and any other PagingLoadState lands in the empty group.
        if (loadState instanceof PagingLoadState.Loading) {
            composer.startReplaceableGroup(-1630468534);
            ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(null, 0L, 0.0f, 0L, 0, composer, 0, 31);
            composer.endReplaceableGroup();
        } else if (loadState instanceof PagingLoadState.NotLoading) {
            composer.startReplaceableGroup(-1630468461);
            // Content's field is bits 13–15 here, so a shift of 12 brings it to bits 1–3.
            content.invoke(composer, Integer.valueOf(($changed >> 12) & 14));
            composer.endReplaceableGroup();
        } else if (loadState instanceof PagingLoadState.Error) {
            composer.startReplaceableGroup(-1630468411);
            // Same retry setup as the failure branch of LoadStatePlaceholder, but loadingLambda is
            // the button content.
            ButtonComposables.Button(onRetryButtonClick, null, false, null, null, null, StateLambdas.loadingLambda, composer, (($changed >> 3) & 14) | 1572864, 62);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-1630468237);
            composer.endReplaceableGroup();
        }
        // Closes the box groups and reports whether a trace is running
        if (androidx.compose.animation.graphics.vector.a_2.C(composer)) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DispatchingComposable(loadState, onRetryButtonClick, modifier, contentAlignment, content, $changed, i, 3));
        }
    }

    /**
     * Paging placeholder whose NotLoading content is built from emptyText.
     */
    public static final void PagingPlaceholderWithText(PagingLoadState loadState, wg.a_2 onRetryButtonClick, String emptyText, Modifier modifier, Composer $composer, final int $changed, final int i) {
        jf.v_2.o(loadState, "loadState");
        jf.v_2.o(onRetryButtonClick, "onRetryButtonClick");
        jf.v_2.o(emptyText, "emptyText");
        Composer composer = $composer.startRestartGroup(1684711524);
        if ((i & 8) != 0) {
            modifier = Modifier.Companion_2;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1684711524, $changed, -1, "jp.co.oblato.fenleno.core.ui.compose.Placeholder (Placeholder.kt:64)");
        }
        // Null with i=8 makes PagingPlaceholder use center alignment. 24584 is 24576, which marks
        // content like an omitted parameter, plus 8 in loadState's field. Modifier moves from bits
        // 10–12 to 7–9.
        PagingPlaceholder(loadState, onRetryButtonClick, modifier, null, ComposableLambdaKt.composableLambda(composer, 115123240, true, new PlaceholderText(emptyText, $changed)), composer, ($changed & 112) | 24584 | (($changed >> 3) & 896), 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScreenContentLambda(loadState, onRetryButtonClick, emptyText, modifier, $changed, i, 3));
        }
    }
}
