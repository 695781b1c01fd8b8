/*
 * Shows a tag's movies in a fragment through a Compose view, entering with a container-transform
 * shared-element animation. The base class injects the navigator on attach and supplies the
 * factory for the lazily created view model. Once the view exists, the tag named in the arguments
 * is loaded; back pops the parent back stack.
 */
package app.tagdetail

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels

import app.login.LoginIntents
import app.navigation.CoreNavigator
import app.theme.FenlenoTheme
import com.google.android.material.transition.MaterialContainerTransform

import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.MovieOrigin
import jp.co.oblato.fenleno.tagdetail.TagDetailViewModel

class TagDetailFragment : HiltBaseFragment() {
    /**
     * Set by injectIfNeeded during onAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coreNavigator: CoreNavigator
    private val viewModel: Lazy<TagDetailViewModel> = viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = MaterialContainerTransform().also {
            val typedValue = TypedValue()
            // Resolves the theme's surface color so the transform's containers match the screen
            // background.
            requireContext().theme.resolveAttribute(
                R.attr.colorSurface,
                typedValue,
                true
            )
            // A zero scrim color is fully transparent, so nothing dims the screen behind the
            // morphing container.
            it.scrimColor = 0
            it.setAllContainerColors(typedValue.data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        return ComposeView(context).also {
            // Ties disposal to the view lifecycle, not the fragment's, so the composition does not
            // outlive a destroyed view.
            it.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            // Shared element transitions match views by this name, so it must equal the source
            // view's transition name.
            it.transitionName = "tag_item_view"
            it.setContent {
                FenlenoTheme {
                    TagDetailScreen(
                        viewModel = viewModel.value,
                        onBackButtonClick = {
                            parentFragmentManager.popBackStack()
                        }
                    ) { movies, index ->
                        startActivity(
                            LoginIntents.createMovieIntent(
                                coreNavigator,
                                ArrayList(movies),
                                index,
                                viewModel.value.cursor,
                                MovieOrigin.TAG_MOVIES
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment has no arguments or if the tag_content string is missing.
        viewModel.value.loadTag(requireArguments().getString("tag_content")!!, null)
    }
}
