/*
 * Stores every argument of one call to EditEventScreen or EditEventForm so Compose can run that
 * call again through invoke(Composer, Integer). Each constructor fixes id and copies its arguments
 * into fields shared by both shapes. invoke switches on id and casts each field back to the type
 * its target expects. Because the fields are shared, their names follow neither target exactly:
 * modifierOrAction holds a Function0 for the screen but a Modifier for the form.
 */
package app.editevent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.form.EditEventFormKt;
import app.form.EditEventFormState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Re-runs EditEventScreen (id 0) or EditEventForm (id 1) with the arguments of the last composition.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class EditEventLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    // Only 0 selects the screen; any other value falls to the default branch and runs the form.
    private final int id;
    private final Object state;
    private final Function0 firstAction;
    private final Function0 secondAction;
    // Declared as Object because the screen stores a Function0 here and the form stores its
    // Modifier.
    private final Object modifierOrAction;
    // Typed as Function<?> so the same field can hold a Function0 for the screen or a Function1
    // for the form; invoke casts it to match id.
    private final Function<?> thirdCallback;
    private final Function<?> fourthCallback;
    private final Function<?> fifthCallback;
    // For the screen this holds its eighth argument, a Function1, and secondCallback holds its
    // tenth; for the form they hold its first two Function1 callbacks.
    private final Function1 firstCallback;
    private final Function<?> sixthCallback;
    private final Function1 secondCallback;
    private final Function<?> seventhCallback;
    private final Function<?> eighthCallback;
    private final Function<?> ninthCallback;
    private final Function<?> tenthCallback;
    // Compose's per-parameter change flags, split over changed and changed1, and the
    // default-argument mask, all captured from the original call.
    private final int changed;
    private final int changed1;
    private final int defaults;

    // Parameters follow EditEventScreen's order, so the screen's fourth argument, a Function0,
    // lands in modifierOrAction. super(2) declares arity two, matching Function2.
    public EditEventLambda(EditEventUiState state, Function0 firstAction, Function0 secondAction,
            Function0 modifierOrAction, Function0 thirdCallback, Function0 fourthCallback, Function0 fifthCallback,
            Function1 firstCallback, Function0 sixthCallback, Function1 secondCallback, Function0 seventhCallback,
            Function0 eighthCallback, Function0 ninthCallback, Function0 tenthCallback, int changed, int changed1,
            int defaults) {
        super(2);
        this.id = 0;
        this.state = state;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.modifierOrAction = modifierOrAction;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.fifthCallback = fifthCallback;
        this.firstCallback = firstCallback;
        this.sixthCallback = sixthCallback;
        this.secondCallback = secondCallback;
        this.seventhCallback = seventhCallback;
        this.eighthCallback = eighthCallback;
        this.ninthCallback = ninthCallback;
        this.tenthCallback = tenthCallback;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    // Parameters follow EditEventForm's order: the Modifier second, ten Function1 callbacks, then
    // the two Function0 actions, which invoke passes back as the form's thirteenth and fourteenth
    // arguments.
    public EditEventLambda(EditEventFormState state, Modifier modifier, Function1 firstCallback,
            Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, Function1 fifthCallback,
            Function1 sixthCallback, Function1 seventhCallback, Function1 eighthCallback, Function1 ninthCallback,
            Function1 tenthCallback, Function0 firstAction, Function0 secondAction, int changed, int changed1,
            int defaults) {
        super(2);
        this.id = 1;
        this.state = state;
        this.modifierOrAction = modifier;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.fifthCallback = fifthCallback;
        this.sixthCallback = sixthCallback;
        this.seventhCallback = seventhCallback;
        this.eighthCallback = eighthCallback;
        this.ninthCallback = ninthCallback;
        this.tenthCallback = tenthCallback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    // Bridge for the generic Function2 signature: it unboxes the Integer, delegates, and returns
    // Unit.
    @Override
    public Unit invoke(Composer composer, Integer changedFlags) {
        invoke(composer, changedFlags.intValue());
        return Unit.INSTANCE;
    }

    // The incoming changedFlags value is not read; the flags stored at construction are replayed
    // instead.
    public final void invoke(Composer composer, int changedFlags) {
        switch (this.id) {
            case 0:
                // changed | 1 sets bit 0 before updateChangedFlags, turning for example 0b0110
                // into 0b0111, which Compose reads as a forced recomposition; changed1 and
                // defaults pass through without that bit.
                EditEventScreenKt.EditEventScreen((EditEventUiState) this.state, this.firstAction, this.secondAction,
                        (Function0) this.modifierOrAction, (Function0) this.thirdCallback,
                        (Function0) this.fourthCallback, (Function0) this.fifthCallback, this.firstCallback,
                        (Function0) this.sixthCallback, this.secondCallback, (Function0) this.seventhCallback,
                        (Function0) this.eighthCallback, (Function0) this.ninthCallback,
                        (Function0) this.tenthCallback, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
                return;
            default:
                // The same replay for the form, where firstAction and secondAction come last,
                // after the ten Function1 callbacks.
                EditEventFormKt.EditEventForm((EditEventFormState) this.state, (Modifier) this.modifierOrAction,
                        this.firstCallback, this.secondCallback, (Function1) this.thirdCallback,
                        (Function1) this.fourthCallback, (Function1) this.fifthCallback,
                        (Function1) this.sixthCallback, (Function1) this.seventhCallback,
                        (Function1) this.eighthCallback, (Function1) this.ninthCallback,
                        (Function1) this.tenthCallback, this.firstAction, this.secondAction, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                        RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
                return;
        }
    }
}
