package jp.co.oblato.fenleno.home.live

import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import live.ui.BaseLiveActivity
import com.airbnb.deeplinkdispatch.DeepLink
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LiveSegment
import live.ui.LivesScreenLambda
import live.ui.ViewModelFactoryGetter
import app.navigation.CoreNavigator

@DeepLink("fenleno://lives")
class LivesActivity : BaseLiveActivity() {
    private var segment: LiveSegment? = null
    val viewModel: LivesViewModel by viewModels(factoryProducer = ViewModelFactoryGetter(this))
    lateinit var navigator: CoreNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.i("LivesActivity", "Intent: ${intent.data}")
        val resId = if (intent.data?.lastPathSegment.isNullOrBlank()) {
            R.string.live_streaming
        } else {
            segment = LiveSegment.CONTEST
            R.string.live_streaming_king
        }
        val title = intent.getStringExtra("intent_title")
        setContent { LivesScreenLambda(1, resId, this, title).invoke() }
    }

    override fun onStart() {
        super.onStart()

        // view model に title が抱えられてしまっているので、とりあえずここで null 化
        viewModel.title = null
        // Runs on every start, so the list restarts from the segment's first page instead of
        // keeping pages loaded earlier.
        viewModel.loadSegment(segment)
    }
}
