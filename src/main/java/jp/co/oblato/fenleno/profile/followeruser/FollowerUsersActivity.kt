/*
 * Shows a list of users for a given user id, opened either by deep link or by the intent from
 * createIntent. onCreate binds the layout, gives the view model's list controller to the
 * RecyclerView, and sends the view model's user click, follow click and error events to handlers.
 * On a first launch it reads the user id and the initial ordering from the intent and passes them
 * to setOrdering, together with every FollowerOrdering value. The label text is then looked up
 * from the ordering at the view model's sortIndex.
 */
package jp.co.oblato.fenleno.profile.followeruser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.airbnb.deeplinkdispatch.DeepLink
import app.navigation.CoreNavigator
import app.databinding3.FollowerUsersBinding
import javax.inject.Inject
import jp.co.oblato.fenleno.BuildConfig
import jp.co.oblato.fenleno.R
import ui.profile.followeruser.FollowerOrdering
import ui.profile.followeruser.FollowerUsersActionHandler
import ui.profile.followeruser.FollowerUsersActivityBase
import ui.profile.followeruser.FollowerUsersScrollListener
import ui.profile.followeruser.ToastErrorHandler
import ui.profile.followeruser.ViewModelFactoryProvider

@DeepLink(BuildConfig.DEEPLINK_FOLLOWERS)
class FollowerUsersActivity : FollowerUsersActivityBase() {

    @Inject
    lateinit var viewModelFactory: CoreNavigator

    val viewModel by viewModels<FollowerUsersViewModel>(factoryProducer = ViewModelFactoryProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<FollowerUsersBinding>(this, R.layout.activity_follower_users)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.recyclerView.apply {
            itemAnimator = null
            setController(viewModel.listController)
            addOnScrollListener(FollowerUsersScrollListener(this@FollowerUsersActivity))
        }

        // The enum's declaration order is the index space shared by the bound labels, the value
        // list passed to setOrdering and sortIndex, so reordering FollowerOrdering shifts all
        // three together.
        val ordering = FollowerOrdering.values()

        binding.lifecycleOwner = this
        binding.setFollowers(ordering.map { getString(it.descriptionResId) })
        binding.setViewModel(viewModel)

        viewModel.userClickEvent.observe(this, FollowerUsersActionHandler(this, 0))
        viewModel.followClickEvent.observe(this, FollowerUsersActionHandler(this, 1))
        viewModel.errorEvent.observe(this, ToastErrorHandler(this))

        // On recreation the view model keeps its state from the previous instance, so setOrdering
        // is not called again.
        if (savedInstanceState == null) {
            if (intent.getBooleanExtra("is_deep_link_flag", false)) {
                // A missing or malformed id falls back to -1
                val userId = try {
                    // For the id "42" this gives 42, and for "abc" the NumberFormatException gives
                    // -1.
                    intent.extras?.getString("id")?.toInt() ?: -1
                } catch (e: NumberFormatException) {
                    -1
                }
                // Without an ordering extra, the deep link starts with GIFT_POINT_AMOUNT, the same
                // default as the other launch path.
                val initialOrdOrNull = intent.extras?.getString("ordering")
                    ?: FollowerOrdering.GIFT_POINT_AMOUNT.value
                viewModel.setOrdering(userId, initialOrdOrNull, ArrayList(ordering.map { it.value }))
            } else {
                // Reads the key written by createIntent, and a missing extra gives -1.
                val userId = intent.getIntExtra("EXTRA_USER_ID", -1)
                viewModel.setOrdering(userId, FollowerOrdering.GIFT_POINT_AMOUNT.value, ArrayList(ordering.map { it.value }))
            }
        }
        // sortIndex is used as an index into FollowerOrdering.values(), so it must hold a value
        // from 0 up to, but not including, the enum size when this runs, including on recreation
        // when setOrdering is skipped.
        binding.countText.setText(ordering[viewModel.sortIndex.value!!].descriptionResId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up finishes the activity, and the call still falls through to super.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        fun createIntent(userId: Int, context: Context): Intent =
            Intent(context, FollowerUsersActivity::class.java).putExtra("EXTRA_USER_ID", userId)
    }
}
