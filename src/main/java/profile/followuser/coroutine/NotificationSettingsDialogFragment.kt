/*
 * Bottom sheet for the two push settings of a followed user. onCreateView passes the FollowUser
 * argument to NotificationSettingsViewModel and binds the layout. onViewCreated seeds two LiveData
 * flags from that user and observes them; when a flag differs from the user's stored value, an
 * update coroutine is launched in viewModelScope. Saving changes and errors flow back to the host
 * FollowUsersActivity's view model or to an error toast, and dismissing after a save can reload
 * the host list.
 */
package profile.followuser.coroutine

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.databinding.DataBindingUtil
import app.databinding3.NotificationSettingsBindingBase
import jp.co.oblato.fenleno.R
import app.ui.showErrorToast
import jp.co.oblato.fenleno.data.entity.FollowUsersFilter
import jp.co.oblato.fenleno.data.entity.response.FollowUser
import jp.co.oblato.fenleno.profile.followuser.FollowUsersActivity
import jp.co.oblato.fenleno.profile.followuser.NotificationSettingsViewModel
import kotlinx.coroutines.launch

class NotificationSettingsDialogFragment : HiltBaseFragment() {

    companion object {
        /**
         * Arguments key for the parcelable FollowUser. The argument is required.
         */
        private const val ARG_KEY_USER = "ARG_KEY_USER"
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime.
     */
    @JvmField var binding: NotificationSettingsBindingBase? = null

    private val viewModel by viewModels<NotificationSettingsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel.apply {
            // The !! makes a missing or null user argument throw here, before the layout is
            // inflated.
            user = requireArguments().getParcelable<FollowUser>(ARG_KEY_USER)!!
        }
        binding = DataBindingUtil.inflate<NotificationSettingsBindingBase>(inflater, R.layout.dialog_notification_settings, container, false).apply {
            // Lets LiveData expressions in the layout update while the view is alive.
            lifecycleOwner = this@NotificationSettingsDialogFragment
            setNotificationSettings(this@NotificationSettingsDialogFragment)
            setViewModel(this@NotificationSettingsDialogFragment.viewModel)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        val activity = activity
        if (activity is FollowUsersActivity) {
            // Requires isSaving to hold a value at dismiss time. With the ALL filter, nothing is
            // reloaded.
            if (viewModel.isSaving.value!!) {
                if (activity.viewModel.filter.value != FollowUsersFilter.ALL) {
                    activity.viewModel.apply {
                        // Sets nextCursor back to the stored pageToken before loadMore runs.
                        nextCursor = pageToken
                        loadMore()
                    }
                }
            }
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flags are seeded before the observers attach. LiveData delivers the current value to
        // each new observer, so both handlers first receive values equal to the user's, and their
        // != checks ignore these.
        viewModel.isPostNotifyEnabled.value = viewModel.user.liveMobilePush
        viewModel.isPostNotifyPending.value = viewModel.user.movieMobilePush
        viewModel.isPostNotifyEnabled.observe(viewLifecycleOwner) { onPostNewsNotifyChanged(it) }
        viewModel.isPostNotifyPending.observe(viewLifecycleOwner) { onSpotNewsNotifyChanged(it) }
        viewModel.isSaving.observe(viewLifecycleOwner) { onSavingChanged(it) }
        viewModel.saveEvent.observe(viewLifecycleOwner) { onSaveErrorEvent(it) }
    }

    private fun onPostNewsNotifyChanged(on: Boolean) {
        viewModel.apply {
            if (user.liveMobilePush != on) {
                // Runs only when the toggle differs from the stored value. The second argument is
                // 0 here and 1 in the movie handler.
                viewModelScope.launch(PushSettingCoroutineContext(this, 0)) {
                    LiveMobilePushUpdate(this@apply, on).invoke()
                }
            }
        }
    }

    private fun onSpotNewsNotifyChanged(on: Boolean) {
        viewModel.apply {
            if (user.movieMobilePush != on) {
                viewModelScope.launch(PushSettingCoroutineContext(this, 1)) {
                    MovieMobilePushUpdate(this@apply, on).invoke()
                }
            }
        }
    }

    /**
     * Fires on every isSaving change, whatever the value, and resubmits the host list's data.
     */
    private fun onSavingChanged(saved: Boolean) {
        val activity = activity
        if (activity is FollowUsersActivity) {
            activity.viewModel.submitData()
        }
    }

    /**
     * Errors from saveEvent are shown as a toast on the host activity; nothing happens if the
     * fragment is detached.
     */
    private fun onSaveErrorEvent(throwable: Throwable) {
        activity?.apply {
            showErrorToast(throwable)
        }
    }
}
