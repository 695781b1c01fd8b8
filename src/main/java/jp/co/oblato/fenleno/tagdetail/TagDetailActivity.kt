/*
 * Shows a tag's movie list in Compose and asks TagDetailViewModel to load it. For a deep link the
 * slug is URL-decoded and the link's URI is passed on. Otherwise the slug comes from
 * EXTRA_TAG_CONTENT unchanged.
 */
package jp.co.oblato.fenleno.tagdetail

import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelLazy
import app.navigation.CoreNavigator
import app.tagdetail.DefaultFactoryProvider
import app.tagdetail.TagDetailActivityContent
import app.tagdetail.TagDetailBaseActivity
import com.airbnb.deeplinkdispatch.DeepLink
import java.net.URLDecoder

@DeepLink(TagDetailNavigation.TAG_DETAIL_PATH)
class TagDetailActivity : TagDetailBaseActivity() {

    lateinit var coreNavigator: CoreNavigator

    /**
     * ViewModelLazy creates the view model on the first read of value, using this activity's store
     * and the DefaultFactoryProvider factory.
     */
    val viewModel = ViewModelLazy(
        TagDetailViewModel::class,
        { viewModelStore },
        DefaultFactoryProvider(this),
        { defaultViewModelCreationExtras }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isDeepLink = intent.getBooleanExtra("is_deep_link_flag", false)
        setContent {
            TagDetailActivityContent(1, this).Content()
        }
        if (isDeepLink) {
            // A missing slug becomes an empty string before decoding.
            val slug = intent.extras?.getString("slug").orEmpty()
            viewModel.value.loadTag(
                slug = URLDecoder.decode(slug, "UTF-8"),
                dealLinkUri = Uri.parse(intent.getStringExtra("deep_link_uri"))
            )
        } else {
            // If the EXTRA_TAG_CONTENT extra is absent, the !! throws NullPointerException.
            viewModel.value.loadTag(
                slug = intent.getStringExtra("EXTRA_TAG_CONTENT")!!,
            )
        }
    }

}
