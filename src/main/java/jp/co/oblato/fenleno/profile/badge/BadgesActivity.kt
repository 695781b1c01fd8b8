/*
 * Shows one user's badges in a toolbar screen with a recycler list. The view model supplies the
 * list controller and an event stream, and this activity attaches both. The user id comes in as an
 * Intent extra, written by createIntent. On a fresh start the id is copied into the view model
 * before the first page is requested.
 */
package jp.co.oblato.fenleno.profile.badge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.badges2.BadgesActivityBase
import app.badges2.BadgesScrollListener
import app.badges2.ShowToastFunction
import app.badges2.ViewModelFactoryProvider
import app.databinding3.RecyclerToolbarBinding
import jp.co.oblato.fenleno.R

class BadgesActivity : BadgesActivityBase(){

    /**
     * Created lazily through ViewModelFactoryProvider and kept in the activity's ViewModelStore,
     * so a recreated activity gets the same instance.
     */
    val viewModel by viewModels<BadgesViewModel>(factoryProducer = ViewModelFactoryProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<RecyclerToolbarBinding>(this, R.layout.activity_badges)
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        with(binding.recyclerView) {
            // With no item animator, updated models replace their rows in place instead of
            // animating the change.
            itemAnimator = null
            setController(viewModel.controller)
            addOnScrollListener(BadgesScrollListener(this@BadgesActivity))
        }
        viewModel.events.observe(this, ShowToastFunction(this))


        // A recreated activity reuses the retained view model and its loaded data, so the user id
        // is set and loading starts only when there is no saved state.
        if (savedInstanceState == null) {
            // Falls back to -1 when the extra is absent, for example with an Intent not built by
            // createIntent.
            val userId = intent.getIntExtra(EXTRA_USER_ID, -1)
            viewModel.userId = userId
            viewModel.loadPage()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow closes the screen, and the item still reaches super, whose result is
        // returned.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val EXTRA_USER_ID = "EXTRA_USER_ID"

        @JvmStatic
        fun createIntent(userId: Int, context: Context): Intent =
            Intent(context, BadgesActivity::class.java).putExtra(EXTRA_USER_ID, userId)
    }

}
