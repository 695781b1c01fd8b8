package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.navigation.NavHostController;

import app.menu.ContentLambda;
import app.navigation.compose.NavHostKt;
import app.settings.Checks;
import functions.Function1;

public abstract class AnimatedNavHostKt {

    public static final void AnimatedNavHost(
            NavHostController navController,
            String startDestination,
            Modifier modifier,
            Alignment contentAlignment,
            String route,
            Function1 featureModuleGraphBuilder,
            Composer composer,
            int changed,
            int default_
    ) {
        Checks.checkNotNullParameter(navController, "navController");
        Checks.checkNotNullParameter(startDestination, "startDestination");
        Checks.checkNotNullParameter(featureModuleGraphBuilder, "builder");
        Composer c = composer.startRestartGroup(1531209429);

        Modifier mod = (default_ & 4) != 0 ? Modifier.Companion : modifier;
        Alignment align = (default_ & 8) != 0 ? Alignment.Companion.getCenter() : contentAlignment;
        String rt = (default_ & 0x10) != 0 ? null : route;

        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(1531209429, changed, -1, "jp.co.oblato.fenleno.core.ui.compose.AnimatedNavHost (AnimatedNavHost.kt:12)");

        // Slide distance of 30dp in pixels, remembered per density
        c.startReplaceableGroup(-1056981106);
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(-1056981106, 0, -1, "jp.co.oblato.fenleno.core.ui.compose.rememberSlideDistance (MaterialSharedAxis.kt:18)");

        Density density = (Density) c.consume(CompositionLocalsKt.getLocalDensity());

        c.startReplaceableGroup(1157296644);
        boolean densityChanged = c.changed(density);
        Object cached = c.rememberedValue();
        if (densityChanged || cached == Composer.Companion.getEmpty()) {
            int px = density.roundToPx_0680j_4(Dp.constructor_impl(30));
            cached = px;
            c.updateRememberedValue(cached);
        }
        c.endReplaceableGroup();

        int distance = ((Number) cached).intValue();

        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventEnd();
        c.endReplaceableGroup();

        Integer distObj = Integer.valueOf(distance);

        c.startReplaceableGroup(1157296644);
        boolean enterChanged = c.changed(distObj);
        Object enterCached = c.rememberedValue();
        if (enterChanged || enterCached == Composer.Companion.getEmpty()) {
            enterCached = new NavTransitionLambda(distance, 0);
            c.updateRememberedValue(enterCached);
        }
        c.endReplaceableGroup();
        Function1 navTransitionLambda = (Function1) enterCached;

        c.startReplaceableGroup(1157296644);
        boolean exitChanged = c.changed(distObj);
        Object exitCached = c.rememberedValue();
        if (exitChanged || exitCached == Composer.Companion.getEmpty()) {
            exitCached = new NavTransitionLambda(distance, 1);
            c.updateRememberedValue(exitCached);
        }
        c.endReplaceableGroup();
        Function1 navTransitionLambda2 = (Function1) exitCached;

        c.startReplaceableGroup(1157296644);
        boolean popEnterChanged = c.changed(distObj);
        Object popEnterCached = c.rememberedValue();
        if (popEnterChanged || popEnterCached == Composer.Companion.getEmpty()) {
            popEnterCached = new NavTransitionLambda(distance, 2);
            c.updateRememberedValue(popEnterCached);
        }
        c.endReplaceableGroup();
        Function1 navTransitionLambda3 = (Function1) popEnterCached;

        c.startReplaceableGroup(1157296644);
        boolean popExitChanged = c.changed(distObj);
        Object popExitCached = c.rememberedValue();
        if (popExitChanged || popExitCached == Composer.Companion.getEmpty()) {
            popExitCached = new NavTransitionLambda(distance, 3);
            c.updateRememberedValue(popExitCached);
        }
        c.endReplaceableGroup();
        Function1 navTransitionLambda4 = (Function1) popExitCached;

        NavHostKt.NavHost(navController, startDestination, mod, align, rt, navTransitionLambda, navTransitionLambda2, navTransitionLambda3, navTransitionLambda4, featureModuleGraphBuilder, c,
                ((changed & 0x70) | 8 | (changed & 0x380) | (changed & 0x1C00) | (changed & 0xE000) | (changed << 12 & 0x70000000)),
                0);

        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventEnd();
        ScopeUpdateScope updateScope = c.endRestartGroup();
        if (updateScope != null) {
            ContentLambda lambda = new ContentLambda(navController, startDestination, mod, align, rt, featureModuleGraphBuilder, changed, default_, 2);
            updateScope.updateScope(lambda);
        }
    }
}
