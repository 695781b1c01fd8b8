/*
 * Shows a list of users for the user id in the intent and gives the view model's list controller
 * to the RecyclerView. The view model's user click, notify, follow, unfollow and menu events go to
 * handlers. On a first launch it compares the id with the signed-in account, stores the result in
 * isLoading and the list controller, and starts loadMore. When isLoading is true the options menu
 * offers bulk notification settings. A positive result from that dialog comes back through
 * DialogResultListener and runs LoadNextPageJob in the view model's scope with the chosen
 * AccessLevel.
 */
package jp.co.oblato.fenleno.profile.followuser

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.dialog.followmessage.DialogResultListener
import app.ui.requestActivityPermissions
import app.navigation.CoreNavigator
import app.databinding3.FollowUsersBinding
import javax.inject.Inject
import jp.co.oblato.fenleno.R
import kotlinx.coroutines.launch
import profile.followuser.coroutine.AccessSettingsHandler
import profile.followuser.coroutine.AccessLevel
import profile.followuser.coroutine.LoadNextPageJob
import profile.followuser.coroutine.DefaultViewModelFactoryProvider
import profile.followuser.coroutine.FollowUserActionHandler
import profile.followuser.coroutine.FollowUsersActivityBase
import profile.followuser.coroutine.InfiniteScrollListener
import profile.followuser.coroutine.ShowToastFunction
import profile.followuser.coroutine.FollowUsersExceptionHandler

class FollowUsersActivity : FollowUsersActivityBase(), DialogResultListener {

    @Inject
    lateinit var viewModelFactory: CoreNavigator

    val viewModel by viewModels<FollowUsersViewModel>(factoryProducer = DefaultViewModelFactoryProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding =
            DataBindingUtil.setContentView<FollowUsersBinding>(this, R.layout.activity_follow_users)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.recyclerView.apply {
            itemAnimator = null
            setController(viewModel.listController)
            addOnScrollListener(InfiniteScrollListener(this@FollowUsersActivity))
        }

        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        viewModel.userClickEvent.observe(this, FollowUserActionHandler(this, 0))
        viewModel.notifyEvent.observe(this, FollowUserActionHandler(this, 1))
        viewModel.followEvent.observe(this, FollowUserActionHandler(this, 2))
        viewModel.unfollowEvent.observe(this, FollowUserActionHandler(this, 3))
        viewModel.menuEvent.observe(this, ShowToastFunction(this))

        // On recreation the previous view model state is kept and loadMore is not called again.
        if (savedInstanceState == null) {
            // A missing extra gives -1.
            val userId = intent.getIntExtra("user_id", -1)

            with(viewModel) {
                page = userId
                // The account's id falls back to -1 when it is null. For example, user 42 viewed
                // by account 42 gives true, and user 42 viewed by account 7 gives false.
                val isMe = userId == (account.userId ?: -1)
                // isLoading holds this comparison, and onCreateOptionsMenu and onPositiveClick
                // both read it to decide whether bulk notification settings apply.
                isLoading.value = isMe
                listController.isMe = isMe
                // Called last so that page and both flags are already set when loading starts.
                loadMore()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is inflated only when isLoading is true, so lists where it is false get no bulk
        // notification item.
        if (viewModel.isLoading.value == true) {
            menuInflater.inflate(R.menu.menu_my_follow_users, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.bulk_notification_settings -> {
                // Below API 33 (TIRAMISU) POST_NOTIFICATIONS is not a runtime permission, so the
                // settings dialog is shown directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    AccessSettingsHandler().show(supportFragmentManager, AccessSettingsHandler::class.java.name)
                } else {
                    // The permission request result is passed to a FollowUserActionHandler built
                    // with 4.
                    requestActivityPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS)) {
                        FollowUserActionHandler(this, 4).invoke(it)
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPositiveClick(requestCode: Int, data: Bundle?) {
        // 1 is the request code of the bulk notification settings dialog
        if (requestCode == 1) {
            // The dialog returns the chosen setting under this key as a serializable AccessLevel.
            val settings = data?.getSerializable("bulk_notification_settings_value") as AccessLevel
            val model = viewModel
            // The result is applied only while isLoading is still true, the same condition that
            // shows the menu item.
            if (model.isLoading.value == true) {
                // The job runs in viewModelScope, so it is cancelled with the view model rather
                // than with the activity, and FollowUsersExceptionHandler is in its context.
                model.viewModelScope.launch(FollowUsersExceptionHandler(model, 0)) {
                    LoadNextPageJob(model, settings).invoke()
                }
            }
        }
    }

    override fun onNegativeClick(requestCode: Int) { /* no op */ }

    override fun onDialogDismissed(isCompleted: Boolean) { /* no op */ }

    companion object {
        val DEFAULT_REQUEST_CODE = 0
    }
}
