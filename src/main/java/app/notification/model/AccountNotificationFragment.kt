/*
 * Shows the account notification list in an Epoxy recycler view whose controller belongs to the
 * view model. The view is inflated in onCreateView, then onViewCreated gives it the item listener,
 * divider, controller and a scroll listener that requests further pages, and onDestroyView tears
 * it down. Each onResume asks the view model to refresh, and the view model's event stream is
 * handed to SwitchLambda while the view exists.
 */
package app.notification.model

import android.os.Bundle
import app.live.broadcaster.SwitchLambda
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.ui.binding2.ViewExtensions
import com.airbnb.epoxy.EpoxyRecyclerView
import dagger.hilt.android.AndroidEntryPoint
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.notification.account.AccountNotificationViewModel

@AndroidEntryPoint
class AccountNotificationFragment : HiltFragmentBase() {
    val viewModel: AccountNotificationViewModel by viewModels()

    private var recyclerView: EpoxyRecyclerView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout's root must be an EpoxyRecyclerView or this cast throws; it is inflated with
        // no parent, so it is returned as is.
        val view = (View.inflate(requireActivity(), R.layout.common_list, null) as EpoxyRecyclerView)
        recyclerView = view
        return view
    }

    override fun onDestroyView() {
        // The adapter is detached before the reference is dropped, so the controller's adapter no
        // longer holds the destroyed view and nothing reaches the view after onDestroyView.
        recyclerView?.adapter = null
        recyclerView = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (isAdded) {
            viewModel.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // アプリ内通知
        viewModel.controller.setListener(NotificationItemBinder(this))
        recyclerView?.apply {
            // With no item animator, updates from the controller are applied without change
            // animations.
            itemAnimator = null
            val divider =
                ContextCompat.getDrawable(requireActivity(), R.drawable.divider)!!
            ViewExtensions.addDivider(this, divider)
            setController(viewModel.controller)
            addOnScrollListener(AccountNotificationScrollListener(this@AccountNotificationFragment))
        }
        // Tied to the view lifecycle; each error the view model reports is shown once as a toast.
        viewModel.event.observe(viewLifecycleOwner) { error -> SwitchLambda(this, 9).invoke(error) }
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
