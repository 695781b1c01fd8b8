/*
 * Shows a share screen reached through a deep link, binding a layout to a view model and turning
 * the view model's four event streams into screen actions. The order in onCreate matters: the
 * binding gets this activity as lifecycle owner before the observers attach, and the view model
 * starts only after its selected position is set.
 */
package jp.co.oblato.fenleno.elreria.share

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.airbnb.deeplinkdispatch.DeepLink
import jp.co.oblato.fenleno.R
import app.welrivik.binding.WelriVikBinding
import app.share2.ShareBaseActivity
import app.share2.WelriVikHandler

@DeepLink(DeepLinks.SING_SHARE)
class WelriVikActivity : ShareBaseActivity() {
    val viewModel: WelriVikViewModel by viewModels()
    lateinit var binding: WelriVikBinding

    companion object {
        const val defaultId = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sing_share)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The loaded share text goes into the input and a picked target shares it; errors close
        // the screen, while finish events only show a toast.
        viewModel.uploadEvent.observe(this) { WelriVikHandler(0, this)(it) }
        viewModel.shareEvent.observe(this) { WelriVikHandler(1, this)(it) }
        viewModel.errorEvent.observe(this) { finish() }
        viewModel.finishEvent.observe(this) { message ->
            Toast.makeText(this, message.toString(), Toast.LENGTH_SHORT).show()
        }

        // Skipped on recreation, since the view model kept by viewModels() survives it and start
        // would otherwise run twice.
        if (savedInstanceState == null) {
            // A string extra such as "12" gives 12, while a missing or non-numeric "id" gives -1.
            viewModel.selectedPosition = intent.extras?.getString("id")?.toIntOrNull() ?: -1
            viewModel.start(this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen, and super still runs and supplies the return
        // value.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
