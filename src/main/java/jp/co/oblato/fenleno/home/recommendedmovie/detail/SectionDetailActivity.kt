/*
 * Handles deep links to movie-section detail screens by reading the link's URI and mapping its
 * host and path to a SectionCategory. Non-deep-link launches and unknown routes close the screen.
 * For a known route, the same host and path are rebuilt as an API URL carrying every query
 * parameter except the title. The screen then sets the Compose content with that title and hands
 * the URL to the view model to load.
 */
package jp.co.oblato.fenleno.home.recommendedmovie.detail

import app.di2.apiBaseUrl
import android.net.Uri
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels

import app.section.BaseHiltActivity
import app.section.DetailContentLambda
import kotlin.jvm.internal.Ref
import app.section.SectionCategory

import com.airbnb.deeplinkdispatch.DeepLink

import javax.inject.Inject

import app.navigation.CoreNavigator

@DeepLink
class SectionDetailActivity : BaseHiltActivity() {
  @Inject
  lateinit var navigator: CoreNavigator

  val viewModel: SectionDetailViewModel by viewModels()

  var section = SectionCategory.UNKNOWN

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Any launch not flagged as a deep link closes the screen before the URI is parsed.
    if (!intent.getBooleanExtra(DeepLink.IS_DEEP_LINK, false)) {
      finish()
      return
    }

    val source = Uri.parse(intent.getStringExtra(DeepLink.URI))
    val partialHost = source.host
    val partialPath = source.path
    if (partialHost != null && partialPath != null) {
      // The result is true only when a branch has set section, so recommendations with any other
      // path gives false.
      val knownRoute = when {
        partialHost == "recommendations" -> {
          if (partialPath == "/latest-movies") {
            // A missing owner extra gives LATEST, and an unrecognized owner gives UNKNOWN but
            // still counts as a known route, so the screen opens.
            val owner = when (intent.extras?.getString("owner")) {
              null -> SectionCategory.LATEST
              "featured-user" -> SectionCategory.FEATURED
              "official-user" -> SectionCategory.OFFICIAL
              else -> {
                SectionCategory.UNKNOWN
              }
            }
            section = owner
            true
          } else if (partialPath == "/first-movies") {
            section = SectionCategory.FIRST
            true
          } else {
            false
          }
        }

        partialHost == "ranking" && partialPath == "/movies" -> {
          section = SectionCategory.RANKING
          true
        }

        partialHost == "movies" && partialPath == "/clipped-live-archives" -> {
          section = SectionCategory.CLIPPED_LIVE_ARCHIVES
          true
        }

        else -> false
      }
      if (!knownRoute) {
        finish()
        return
      }
      var title = ""
      // Host and path become the API path under the backend's base URL (which ends in /v1/), e.g.
      // recommendations plus /latest-movies gives .../v1/recommendations/latest-movies.
      val builder = Uri.parse(apiBaseUrl() + "$partialHost$partialPath").buildUpon()
      for (parameter in source.queryParameterNames) {
        // For a repeated name, getQueryParameter returns only its first value, so later duplicates
        // are dropped.
        val value = source.getQueryParameter(parameter) ?: continue
        // The title is only shown on screen and is not forwarded to the API
        if (parameter == "title") {
          title = value
          continue
        }
        builder.appendQueryParameter(parameter, value)
      }
      val titleRef = Ref.ObjectRef<String>().apply { element = title }
      setContent(content = { DetailContentLambda(titleRef, this, 1)() })
      // The view model takes only its first endpoint, so calling this again after the activity is
      // recreated does not start a new load.
      viewModel.load(builder.toString())
    } else {
      finish()
    }
  }
}
