/*
 * Renders a horizontally scrolling LazyRow for choosing an AllowLiveMatchType, with items 8 dp
 * apart and item content supplied by a LiveMatchTypeRow built from types, current, onChange and i.
 * Bits in i2 pick defaults for an omitted modifier and padding. The resolved values, not the raw
 * arguments, are what reach LazyRow and the restart scope.
 */
package app.live.startlive;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.ui.compose.DispatchingComposable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.AllowLiveMatchType;

import kotlin.jvm.functions.Function1;

public abstract class AllowLiveMatchTypeRowKt {
    public static final void AllowLiveMatchTypeRow(List types, AllowLiveMatchType current, Function1 onChange, Modifier modifier, PaddingValues paddingValues, Composer composer, int i, int i2) {
        Composer liveMatchTypesStartRestartGroup;
        Modifier modifier2;
        PaddingValues paddingValues2;
        Intrinsics.checkNotNullParameter(types, "types");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        liveMatchTypesStartRestartGroup = composer.startRestartGroup(615331390);
        // Bit 8 of i2 marks the modifier as omitted, so the empty Modifier.Companion is used in
        // its place.
        if ((i2 & 8) != 0) {
            modifier2 = Modifier.Companion;
        } else {
            modifier2 = modifier;
        }
        // Bit 0x10 marks the padding as omitted, which gives zero padding on every side.
        if ((i2 & 0x10) != 0) {
            paddingValues2 = PaddingKt.PaddingValues_0680j_4(Dp.constructor_impl(0));
        } else {
            paddingValues2 = paddingValues;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(615331390, i, -1, "jp.co.oblato.fenleno.live.broadcaster.startlive.AllowLiveMatchTypes (StartLiveBottomSheet.kt:398)");
        }
        // i >> 9 & 14 moves this function's bits 10–12 into bits 1–3 for LazyRow's first argument,
        // and i >> 6 & 896 moves bits 13–15 into bits 7–9 for its third. The mask 234
        // (2+8+32+64+128) marks the null and false arguments in positions 2, 4, 6, 7 and 8 as
        // defaults.
        LazyDslKt.LazyRow(modifier2, null, paddingValues2, false, Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(8)), null, null, false, new LiveMatchTypeRow(types, current, onChange, i), liveMatchTypesStartRestartGroup, i >> 9 & 14 | 0x6000 | i >> 6 & 896, 234);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // A non-null scope gets a DispatchingComposable carrying the resolved arguments and both
        // masks, so a later recomposition can call this row again.
        final ScopeUpdateScope updateScope = liveMatchTypesStartRestartGroup.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new DispatchingComposable(types, current, onChange, modifier2, paddingValues2, i, i2));
        }
    }
}
