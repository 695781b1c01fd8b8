/*
 * Immutable state for the event creation screen: the event being edited, the terms agreement flag,
 * two optional dialog markers, the create request state and the last error. New states come from
 * copy$default, which changes some fields and keeps the rest, and the no-argument constructor
 * gives the starting state. equals, hashCode and toString cover all six fields in the same order.
 */
package app.event.create;

import jp.co.oblato.fenleno.data.entity.LoadState;

import app.editevent.EventUiModel;
import kotlin.jvm.internal.Intrinsics;

public final class CreateEventUiState {
    public final boolean agreeTerms;
    public final LoadState createState;
    public final Throwable error;
    public final EventUiModel event;
    /**
     * Nullable like judgeAtDialog; both are null in the starting state.
     */
    public final kotlin.Unit holdingPeriodDialog;
    public final kotlin.Unit judgeAtDialog;

    public CreateEventUiState(EventUiModel event, boolean agreeTerms, kotlin.Unit holdingPeriodDialog, kotlin.Unit judgeAtDialog, LoadState createState, Throwable error) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.event = event;
        this.agreeTerms = agreeTerms;
        this.holdingPeriodDialog = holdingPeriodDialog;
        this.judgeAtDialog = judgeAtDialog;
        this.createState = createState;
        this.error = error;
    }

    // Each set bit in the mask keeps the current value of the matching field.
    public static CreateEventUiState copy$default(CreateEventUiState createEventUiState, EventUiModel event, boolean agreeTerms, kotlin.Unit holdingPeriodDialog, kotlin.Unit judgeAtDialog, LoadState createState, Throwable error, int mask) {
        // Example: mask 62 sets bits 2, 4, 8, 16 and 32, so only event comes from the argument and
        // the other five fields are kept from the source.
        if ((mask & 1) != 0) {
            event = createEventUiState.event;
        }
        if ((mask & 2) != 0) {
            agreeTerms = createEventUiState.agreeTerms;
        }
        boolean newAgreeTerms = agreeTerms;
        if ((mask & 4) != 0) {
            holdingPeriodDialog = createEventUiState.holdingPeriodDialog;
        }
        kotlin.Unit newHoldingPeriodDialog = holdingPeriodDialog;
        if ((mask & 8) != 0) {
            judgeAtDialog = createEventUiState.judgeAtDialog;
        }
        kotlin.Unit newJudgeAtDialog = judgeAtDialog;
        if ((mask & 16) != 0) {
            createState = createEventUiState.createState;
        }
        LoadState newCreateState = createState;
        if ((mask & 32) != 0) {
            error = createEventUiState.error;
        }
        // Throws if the source state is null, before any new object is built.
        createEventUiState.getClass();
        // event can still be null here when bit 1 is clear and null was passed, and that case
        // throws.
        Intrinsics.checkNotNullParameter(event, "event");
        return new CreateEventUiState(event, newAgreeTerms, newHoldingPeriodDialog, newJudgeAtDialog, newCreateState, error);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateEventUiState)) {
            return false;
        }
        CreateEventUiState createEventUiState = (CreateEventUiState) obj;
        // createState is compared by reference, while the other object fields use null-aware
        // equals.
        return Intrinsics.areEqual(this.event, createEventUiState.event) && this.agreeTerms == createEventUiState.agreeTerms && Intrinsics.areEqual(this.holdingPeriodDialog, createEventUiState.holdingPeriodDialog) && Intrinsics.areEqual(this.judgeAtDialog, createEventUiState.judgeAtDialog) && this.createState == createEventUiState.createState && Intrinsics.areEqual(this.error, createEventUiState.error);
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with a multiplier of 31 and null fields add 0; event is not
        // null-checked because the constructor rejects null.
        int eventHash = ((this.event.hashCode() * 31) + (this.agreeTerms ? 1 : 0)) * 31;
        kotlin.Unit holdingPeriodDialog = this.holdingPeriodDialog;
        int holdingHash = (eventHash + (holdingPeriodDialog == null ? 0 : holdingPeriodDialog.hashCode())) * 31;
        kotlin.Unit judgeAtDialog = this.judgeAtDialog;
        int judgeHash = (holdingHash + (judgeAtDialog == null ? 0 : judgeAtDialog.hashCode())) * 31;
        int stateHash = (judgeHash + (this.createState == null ? 0 : this.createState.hashCode())) * 31;
        Throwable error = this.error;
        return stateHash + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CreateEventUiState(event=" + this.event + ", agreeTerms=" + this.agreeTerms + ", holdingPeriodDialog=" + this.holdingPeriodDialog + ", judgeAtDialog=" + this.judgeAtDialog + ", createState=" + this.createState + ", error=" + this.error + ")";
    }

    public CreateEventUiState() {
        // Starting state: a fresh EventUiModel, terms not agreed, and null dialogs, create state
        // and error.
        this(new EventUiModel(), false, null, null, null, null);
    }
}
