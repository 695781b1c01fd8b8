/*
 * Shows a match request from a MatchRequestedViewModel that belongs to the parent fragment.
 * onCreateView copies the match from the arguments into the model and binds the model, with a
 * MatchSourceHolder, to the layout. onViewCreated then routes the model's errors and starts
 * loading whether the requester is blocked, setting isBusy false before the load and true after
 * it. onMatchAccepted subscribes to the topic when a subscription is given and closes the dialog
 * either way.
 */
package app.live.match

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.binding4.MatchRequestedBinding as DialogMatchRequestedBinding
import app.ui.showFragmentErrorToast
import java.net.HttpURLConnection
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.ErrorResponse
import jp.co.oblato.fenleno.data.entity.response.LiveMatchDetail
import jp.co.oblato.fenleno.data.entity.response.Subscription
import jp.co.oblato.fenleno.live.LiveViewModel
import jp.co.oblato.fenleno.live.broadcaster.match.MatchRequestedViewModel
import kotlinx.coroutines.launch

/**
 * Dialog shown for a requested match.
 */
class MatchRequestState : HiltMatchDialogBase() {

    val liveViewModel: LiveViewModel by activityViewModels()

    /**
     * Scoping to the parent fragment shares one model across dialogs shown from it;
     * requireParentFragment throws if there is no parent fragment.
     */
    val matchRequestedViewModel: MatchRequestedViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Setting isCancelable on the fragment means back presses and outside touches do not close
        // the dialog.
        return Dialog(requireContext(), theme).apply { this@MatchRequestState.isCancelable = false }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val model = matchRequestedViewModel
        val match = arguments?.getParcelable<LiveMatchDetail>(ARG_KEY_MATCH)
        // The `!!` throws if ARG_KEY_MATCH was not set, and the block lookup in onViewCreated
        // reads model.match, so this assignment must come first.
        model.match = match!!
        // Each request may be answered: the shared model's buttons were turned off by the last answer.
        model.canRequest.value = true
        val matchRequestedBinding = DialogMatchRequestedBinding.inflate(inflater, container, false)
        matchRequestedBinding.lifecycleOwner = this
        matchRequestedBinding.setMatchRequestedViewModel(matchRequestedViewModel)
        matchRequestedBinding.setMatchStateViewModel(MatchSourceHolder(this))
        return matchRequestedBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
        // toast is not shown for a dead view.
        matchRequestedViewModel.messageEvent.observe(
            this@MatchRequestState.viewLifecycleOwner,
            Observer<Throwable> { ex ->
                // A missing match just closes the dialog instead of showing an error.
                if (ex is ErrorResponse && ex.code == HttpURLConnection.HTTP_NOT_FOUND) {
                    dismiss()
                }
                else {
                    showFragmentErrorToast(ex)
                }
            }
        )
        val model = matchRequestedViewModel
        model.isBusy.postValue(false)
        // Loads whether the requesting user is blocked.
        model.viewModelScope.launch(MatchRequestedErrorHandler(model, 1)) {
            val blocked = model.eventRepository.isBlocked(model.match.user.id)
            // pendingMatch caches the blocked flag that matchRequestedState toggles.
            model.pendingMatch.postValue(blocked)
            model.isBusy.postValue(true)
        }
    }

    fun onMatchAccepted(subscription: Subscription?) {
        // A null subscription skips the topic subscription, but the dialog is still dismissed.
        if (subscription != null) {
            liveViewModel.subscribeToTopic(subscription.topic)
        }
        dismiss()
    }

    override fun getTheme(): Int {
        return R.style.ThemeOverlay_Fenleno_Dialog_Transparent
    }

    companion object {

        /**
         * Bundle key under which the LiveMatchDetail must be stored before onCreateView runs.
         */
        const val ARG_KEY_MATCH = "ARG_KEY_MATCH"

        /** Read by the Java handlers of the dialog's buttons. */
        const val DEFAULT_VALUE = 0
    }
}
