/*
 * Fragment that shows the playlists through a ComposeView. Its first onResume loads playlists and
 * sets a flag in the view model. Each later onStart clears the next-page cursor and reloads. The
 * flags are kept in the view model, so they live as long as it does, not as long as the fragment
 * view.
 */
package playlist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import jp.co.oblato.fenleno.profile.playlist.PlaylistsViewModel

/**
 * プレイリスト一覧を表示するフラグメント。
 */
class PlaylistsFragment : HiltFragment() {
    
    val viewModel: PlaylistsViewModel by viewModels()
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view lifecycle is destroyed, which matches the
            // lifetime of this fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                PlaylistsContent(this@PlaylistsFragment)
            }
        }
    }
    
    /**
     * Only the first resume loads, because isLoadingMore stays true after it. Later resumes rely
     * on onStart for refreshing.
     */
    override fun onResume() {
        super.onResume()
        if (!viewModel.isLoadingMore) {
            viewModel.loadPlaylists()
            viewModel.isLoadingMore = true
        }
    }
    
    /**
     * Trace: on the first start both flags are false, so nothing loads and isRefreshing becomes
     * true. After the first resume both flags are true, so each later start clears pendingQuery
     * and loads again.
     */
    override fun onStart() {
        super.onStart()
        if (viewModel.isLoadingMore && viewModel.isRefreshing) {
            viewModel.pendingQuery = null
            viewModel.loadPlaylists()
        }
        viewModel.isRefreshing = true
    }
}
