/*
 * Shows the site notification list as an Epoxy recycler view driven by the view model's list
 * controller, with Hilt wiring inherited from HiltBaseFragment. The view is created without a
 * parent and then, once created, gets a divider, the controller and an item listener. Data reloads
 * on every resume, and reported errors are passed to a handler bound to the view lifecycle.
 */
package app.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.EpoxyRecyclerView
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.notification.site.SiteNotificationViewModel
import app.live.broadcaster.SwitchLambda
import app.ui.binding2.ViewExtensions
import transition.ListExitTransition

class SiteNotificationListFragment : HiltBaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var recyclerView: EpoxyRecyclerView? = null

    @JvmField val viewModelDelegate = viewModels<SiteNotificationViewModel>()
    private val viewModel: SiteNotificationViewModel by viewModelDelegate

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitTransition = ListExitTransition()

    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with a null parent, so the inflated root is itself the recycler view, and the
        // cast relies on that layout's root type.
        recyclerView = View.inflate(requireActivity(), R.layout.common_list, null) as EpoxyRecyclerView
        return recyclerView!!
    }

    override
    fun onDestroyView() {
        // Detaching the adapter before dropping the reference releases the destroyed view from the
        // controller, which outlives it in the view model.
        recyclerView?.adapter = null
        recyclerView = null
        super.onDestroyView()
    }

    override
    fun onResume() {
        super.onResume()
        // Loads on every resume, so returning to the screen refetches the list.
        if (isAdded) {
            viewModel.load()
        }
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val vm = viewModel

        vm.listController.setListener(SiteNotificationHolder(this))

        recyclerView?.let { r ->
            r.itemAnimator = null
            val dividerDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.divider)
            // The !! throws NullPointerException if the divider drawable cannot be resolved.
            ViewExtensions.addDivider(r, dividerDrawable!!)
            r.setController(vm.listController)
        }

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // re-added for each new view.
        // Each error the view model reports is shown once as a toast.
        vm.event.observe(viewLifecycleOwner) { error -> SwitchLambda(this, 10).invoke(error) }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
