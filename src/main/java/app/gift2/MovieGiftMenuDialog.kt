/*
 * Shows the gift menu as a fragment whose layout is data-bound to MovieGiftMenuViewModel. The
 * binding is created in onCreateView and released in onDestroyView, observers are attached in
 * onViewCreated, and each onResume asks the view model to refresh. Gift lists go to
 * GiftMenuListObserver, while the gift endpoint and the stored page position each reach a
 * GiftMenuCallback, built with 0 and 1 respectively; a close event dismisses the menu.
 */
package app.gift2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.gift.MovieGiftMenuBinding
import app.observers.FunctionObserver
import app.event.CachedSong
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.gift.menu.MovieGiftMenuViewModel

class MovieGiftMenuDialog : HiltBaseFragment() {

    val viewModel: MovieGiftMenuViewModel by viewModels()
    var binding: MovieGiftMenuBinding? = null

    override fun getTheme(): Int =
        R.style.Theme_Fenleno_BottomSheetDialog_Dark_Transparent_NoDim

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate<MovieGiftMenuBinding>(
                inflater, R.layout.dialog_movie_gift_menu, container, false
            ).apply {
                // Needed so LiveData expressions in the layout update while the fragment is
                // active.
                lifecycleOwner = this@MovieGiftMenuDialog
                setViewModel(this@MovieGiftMenuDialog.viewModel)
            }
        return binding?.root
    }

    override fun onDestroyView() {
        // Clearing the pager adapter first drops the pager's reference to it before the binding is
        // discarded.
        binding?.viewPager?.adapter = null
        binding = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null gift list is turned into an empty one before it reaches the observer.
        viewModel.gifts.observe(this@MovieGiftMenuDialog, FunctionObserver<List<CachedSong>?> { gifts ->
            GiftMenuListObserver(this).invoke(gifts.orEmpty())
        })
        // The gift endpoint starts the caching work; a message moves the pager to that page.
        viewModel.openEvent.observe(this@MovieGiftMenuDialog) { endpoint ->
            GiftMenuCallback(this, 0).invoke(endpoint!!)
        }
        viewModel.messageEvent.observe(this@MovieGiftMenuDialog) { indexNumber ->
            GiftMenuCallback(this, 1).invoke(indexNumber!!)
        }
        viewModel.closeEvent.observe(this@MovieGiftMenuDialog) {
            dismiss()
        }
        (requireArguments().getSerializable(ARG_KEY_TYPE) as GiftMenuType).apply {
            // The arguments must hold a serializable GiftMenuType under ARG_KEY_TYPE:
            // requireArguments throws when there are no arguments, and the cast fails for any
            // other type.
            viewModel.menuState = this
        }
    }

    companion object {
        private const val ARG_KEY_TYPE = "ARG_KEY_TYPE"
    }
}
