/*
 * Draws one trailing control inside composition, chosen by kind. Kind 0 draws a Checkbox and kind
 * 1 a Switch, both driven by the checked value and a Function1 callback. Any other kind draws an
 * IconButton whose click handler is the stored Function0 and whose enabled state is the stored
 * flag. The Function0 constructor fixes kind at 2, while the Function1 constructor takes kind from
 * its caller. Each branch can skip its body when the composer allows it, and it brackets the
 * drawing with trace calls only while a trace is in progress.
 */
package app.ui.compose;

import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import comment.field.ReplySendButtonIconKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Dispatcher for multiple lambdas.
 */
public final class ListItemControlLambda implements Function2<Composer, Integer, Unit> {
    private final int kind;
    private final boolean checked;
    private final Function<?> content;
    /**
     * The caller's bit flags; each branch shifts them right by three bits before masking and
     * passing them on.
     */
    private final int flags;

    private ListItemControlLambda(int kind, boolean checked, Function<?> content, int flags) {
        this.kind = kind;
        this.checked = checked;
        this.content = content;
        this.flags = flags;
    }

    public ListItemControlLambda(Function0<Unit> onClick, boolean enabled, int flags) {
        this(2, enabled, onClick, flags);
    }

    public ListItemControlLambda(boolean checked, Function1<? super Boolean, Unit> onCheckedChange, int flags, int kind) {
        this(kind, checked, onCheckedChange, flags);
    }

    @Override
    public Unit invoke(Composer composer, Integer changedBoxed) {
        int changed = changedBoxed;
        switch (kind) {
            case 0: {
                // The body is left out only when bits 0, 1 and 3 of changed equal exactly 2 and
                // the composer is skipping: changed 2 or 6 qualifies, while 3 or 4 does not.
                if ((changed & 0xB) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1772852612, changed, -1, "com.example.fenleno.core.ui.compose.CheckboxListItem.<anonymous> (ListItem.kt:119)");
                    }
                    // Example: flags 0x18 shifts to 3, which gives 2 under the 0xE mask and 0
                    // under the 0x70 mask, so 2 is passed.
                    CheckboxKt.Checkbox(
                        checked,
                        (Function1) content,
                        null,
                        false,
                        null,
                        null,
                        composer,
                        (((flags >> 3) & 0xE) | (((flags >> 3) & 0x70))),
                        60
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }
            case 1: {
                if ((changed & 0xB) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1748081057, changed, -1, "com.example.fenleno.core.ui.compose.SwitchListItem.<anonymous> (ListItem.kt:73)");
                    }
                    Function1 onCheckedChange = (Function1) content;
                    // A null callback draws the switch disabled, since enabled is passed as
                    // whether onCheckedChange is non-null.
                    SwitchKt.Switch(
                        checked,
                        onCheckedChange,
                        null,
                        null,
                        onCheckedChange != null,
                        null,
                        null,
                        composer,
                        (((flags >> 3) & 0xE) | (((flags >> 3) & 0x70))),
                        108
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }
            default: {
                if ((changed & 0xB) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1126870241, changed, -1, "com.example.fenleno.group.comments.commenfield.ReplyCommentField.<anonymous> (CommentField.kt:88)");
                    }
                    // Here checked serves as the IconButton's enabled flag and is also handed to
                    // ReplySendButtonIcon.
                    IconButtonKt.IconButton(
                        (Function0) content,
                        null,
                        checked,
                        null,
                        null,
                        (Function2) ComposableLambdaKt.composableLambda(composer, 684383484, true, (Function2<Composer, Integer, Unit>) (iconComposer, iconChanged) -> {
                            // The icon content repeats the same skip test, using its own composer
                            // and changed bits.
                            if ((iconChanged & 0xB) == 0x2 && iconComposer.getSkipping()) {
                                iconComposer.skipToGroupEnd();
                            } else {
                                ReplySendButtonIconKt.ReplySendButtonIcon(checked, iconComposer, 0);
                            }
                            return Unit.INSTANCE;
                        }),
                        composer,
                        ((((flags >> 12) & 0xE) | (((flags >> 3) & 0x380))) | 0x30000),
                        26
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
