package app.ui.compose;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.InteractiveComponentSizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Dp;

/**
 * Holder for static composable functions; nothing here is instantiated, and each function opens
 * and closes its own restart group.
 */
public abstract class ButtonComposables {
    /**
     * Wraps the material Button with these defaults: 4 dp rounded corners, default colors and 16
     * by 6 dp padding. Bit n of i set means parameter n was omitted.
     */
    public static final void Button(final wg.a_2 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, PaddingValues contentPadding, final wg.f_2 content, Composer $composer, final int $changed, final int i) {
        // Checks the required parameters and opens the restart group
        Composer composer = androidx.compose.animation.graphics.vector.a_2.k(onClick, "onClick", content, "content", $composer, 918236117);
        // Each parameter owns a three-bit field of $dirty: 4 means changed, 2 unchanged and 6
        // omitted, which skips the comparison. Fields the caller already filled are kept.
        int $dirty = $changed;
        if ((i & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 14) == 0) {
            $dirty |= composer.changedInstance(onClick) ? 4 : 2;
        }
        if ((i & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((i & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= composer.changed(enabled) ? 256 : 128;
        }
        // An omitted shape or colors is recorded as unchanged here. The field is cleared below
        // once the default has been computed.
        if (($changed & 7168) == 0) {
            $dirty |= ((i & 8) == 0 && composer.changed(shape)) ? 2048 : 1024;
        }
        if (($changed & 57344) == 0) {
            $dirty |= ((i & 16) == 0 && composer.changed(colors)) ? 16384 : 8192;
        }
        if ((i & 32) != 0) {
            $dirty |= 196608;
        } else if (($changed & 458752) == 0) {
            $dirty |= composer.changed(contentPadding) ? 131072 : 65536;
        }
        if ((i & 64) != 0) {
            $dirty |= 1572864;
        } else if (($changed & 3670016) == 0) {
            $dirty |= composer.changedInstance(content) ? 1048576 : 524288;
        }
        // Skips only when every field reads unchanged or omitted and bit 0 is clear. 599186 is
        // 2+16+128+1024+8192+65536+524288, the unchanged value in each of the seven fields.
        if (($dirty & 2995931) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // Default arguments are evaluated unless they may be skipped
            if (($changed & 1) == 0 || composer.getDefaultsInvalid()) {
                if ((i & 2) != 0) {
                    modifier = Modifier.Companion_2;
                }
                if ((i & 4) != 0) {
                    enabled = true;
                }
                if ((i & 8) != 0) {
                    shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(4));
                    // -7169 is ~7168, which clears shape's field so the freshly built default is
                    // not reported as unchanged.
                    $dirty &= -7169;
                }
                if ((i & 16) != 0) {
                    colors = ButtonDefaults.INSTANCE.buttonColors_ro_MJ88(0L, 0L, 0L, 0L, composer, ButtonDefaults.$stable << 12, 15);
                    $dirty &= -57345;
                }
                if ((i & 32) != 0) {
                    contentPadding = PaddingKt.PaddingValues_YgX7TsA(Dp.constructor_impl(16), Dp.constructor_impl(6));
                }
            } else {
                // The defaults are still valid, so the default block is skipped and the parameters
                // are used as given. The shape and colors fields are cleared here too, so the
                // flags match the other path.
                composer.skipToGroupEnd();
                if ((i & 8) != 0) {
                    $dirty &= -7169;
                }
                if ((i & 16) != 0) {
                    $dirty &= -57345;
                }
            }
            composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(918236117, $dirty, -1, "jp.co.oblato.fenleno.core.ui.compose.Button (Button.kt:17)");
            }
            // Fields move to the material Button's positions: contentPadding's bits 16–18 shift by
            // 6 to 22–24, and content's bits 19–21 shift by 9 to 28–30. 352 marks parameters 5, 6
            // and 8 as omitted, matching the nulls.
            ButtonKt.Button(onClick, modifier, enabled, shape, colors, null, null, contentPadding, null, content, composer, ($dirty & 14) | ($dirty & 112) | ($dirty & 896) | ($dirty & 7168) | ($dirty & 57344) | (($dirty << 6) & 29360128) | (($dirty << 9) & 1879048192), 352);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Registers a rerun with the caller's original $changed and i, so omitted parameters are
        // defaulted again rather than frozen.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposeContentLambda2(onClick, modifier, enabled, shape, colors, contentPadding, content, $changed, i));
        }
    }

    /**
     * Button variant whose touch area may be smaller than the minimum interactive size.
     */
    public static final void SmallTextButton(final wg.a_2 onClick, Modifier modifier, final wg.f_2 content, Composer $composer, final int $changed, final int i) {
        // Checks the required parameters and opens the restart group
        Composer composer = androidx.compose.animation.graphics.vector.a_2.k(onClick, "onClick", content, "content", $composer, -1881826197);
        int $dirty = $changed;
        if ((i & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 14) == 0) {
            $dirty |= composer.changedInstance(onClick) ? 4 : 2;
        }
        if ((i & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((i & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        // 146 is 2+16+128, all three fields unchanged. Any other value, or a composer that cannot
        // skip, runs the body.
        if (($dirty & 731) != 146 || !composer.getSkipping()) {
            if ((i & 2) != 0) {
                modifier = Modifier.Companion_2;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1881826197, $dirty, -1, "jp.co.oblato.fenleno.core.ui.compose.SmallTextButton (Button.kt:39)");
            }
            // Disables the minimum touch target size for the wrapped button
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{InteractiveComponentSizeKt.getLocalMinimumInteractiveComponentEnforcement().provides(Boolean.FALSE)}, ComposableLambdaKt.composableLambda(composer, 1446895915, true, new ScreenLambda(onClick, modifier, content, $dirty, 0)), composer, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposeLambdaDispatcher(onClick, modifier, content, $changed, i, 0));
        }
    }
}
