package app.event.create

import app.editevent.EventUiModel
import jp.co.oblato.fenleno.data.entity.LoadState

/** The named-argument copy of CreateEventUiState (a Java class), for its Kotlin callers. */
fun CreateEventUiState.copy(
    event: EventUiModel = this.event,
    agreeTerms: Boolean = this.agreeTerms,
    holdingPeriodDialog: Unit? = this.holdingPeriodDialog,
    judgeAtDialog: Unit? = this.judgeAtDialog,
    createState: LoadState? = this.createState,
    error: Throwable? = this.error,
) = CreateEventUiState(event, agreeTerms, holdingPeriodDialog, judgeAtDialog, createState, error)
