/*
 * Shows a subscription prompt dialog whose title, message and post button depend on a Mode read
 * from the ARG_KEY_MODE argument. The view is inflated through data binding in onCreateView and
 * wired in onViewCreated. The binding is released in onDestroyView, which is why each access goes
 * through a nullable binding. Close and banner taps, and post taps in PRIVATE_MOVIES mode, all
 * dismiss the dialog and then invoke onDismiss.
 */
package app.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding3.DialogBaseBinding
import jp.co.oblato.fenleno.R

class SubscriptionDialogFragment : DialogFragment() {
    /** What the dialog tells the user that a subscription unlocks; passed as ARG_KEY_MODE. */
    enum class Mode { PRIVATE_MOVIES, FOLLOWS_LIVE, MOVIE_EXPORT }

    private var binding: DialogBaseBinding? = null

    /**
     * Callback set by the caller; within this class it is invoked only from the tap listeners,
     * after dismiss.
     */
    var onDismiss: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        DataBindingUtil.inflate<DialogBaseBinding>(inflater, R.layout.dialog_subscription, container, false).also {
            binding = it
        }.root

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun getTheme(): Int = R.style.ThemeOverlay_Fenleno_Dialog_Transparent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if ARG_KEY_MODE is missing or not a Mode, so callers must always set it.
        val mode = requireArguments().getSerializable("ARG_KEY_MODE") as Mode
        binding?.closeButton?.setOnClickListener {
            dismiss()
            onDismiss?.invoke()
        }
        binding?.bannerImage?.setOnClickListener {
            dismiss()
            onDismiss?.invoke()
        }
        when (mode) {
            Mode.PRIVATE_MOVIES -> {
                // getInt returns 0 when the count argument is absent, so the title would then show
                // 0.
                val count = requireArguments().getInt("ARG_KEY_PRIVATE_MOVIES_COUNT")
                binding?.title?.text = getString(R.string.dialog_title_private_movies, count)
                binding?.message?.setText(R.string.dialog_message_private_movies)
                binding?.postButton?.setOnClickListener {
                    dismiss()
                    onDismiss?.invoke()
                }
            }
            Mode.FOLLOWS_LIVE -> {
                binding?.title?.setText(R.string.dialog_title_follows_live)
                binding?.message?.setText(R.string.dialog_message_follows_live)
                // These modes have no post action, so the post button is hidden.
                binding?.postButton?.isVisible = false
            }
            Mode.MOVIE_EXPORT -> {
                binding?.title?.setText(R.string.dialog_title_movie_export)
                binding?.message?.setText(R.string.dialog_message_movie_export)
                binding?.postButton?.isVisible = false
            }
            else -> {}
        }
    }
}
