/*
 * A dialog fragment that shows the song list as a child fragment and wires itself into Hilt.
 * onCreateView builds a FrameLayout and puts a SongsFragment in it. That child reads its flags
 * from this dialog and sends its back and sing actions to the abstract methods a subclass
 * implements. The Hilt context wrapper is made on attach, then returned by getContext and used by
 * the layout inflater. The component manager is built on first request.
 */
package artist

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.artist2.ArtistDetailFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.response.Song
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * A dialog that shows an artist's songs (its "artist" argument) in an [ArtistDetailFragment]
 * whose back navigation, sing button and list flags are this dialog's.
 */
abstract class BaseLiveSongsDialogFragment : DialogFragment(), GeneratedComponentManager<Any> {
    /**
     * Made once, on the first attach or getContext call, then reused for the fragment's life.
     */
    private var componentContext: ContextWrapper? = null
    /**
     * Read from the base context when the wrapper is made. While detached, getContext returns null
     * only if this is false.
     */
    private var disableGetContextFix = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    /**
     * Guards the one-time creation of componentManager. The volatile read above skips the lock
     * once the manager is set.
     */
    private val componentLock = Any()

    /**
     * SongsFragment calls these four on each tap or flag read, so a subclass decides what singing,
     * dismissing and selection do.
     */
    abstract fun onSongClicked(song: Song)
    abstract fun dismissDialog()
    abstract fun isSingEnabled(): Boolean
    abstract fun isSongSelectionEnabled(): Boolean

    /** The song list inside the dialog. */
    class SongsFragment : ArtistDetailFragment() {
        /**
         * The child works only when this dialog hosts it; any other parent fails the cast.
         */
        private val dialog get() = parentFragment as BaseLiveSongsDialogFragment
        override val enableItemClicked get() = dialog.isSongSelectionEnabled()
        override val microIconVisible get() = dialog.isSingEnabled()
        override fun navigateUp() = dialog.dismissDialog()
        override fun startSing(song: Song) = dialog.onSongClicked(song)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // On recreation the child fragment manager restores SongsFragment itself, so the fragment
        // is only added on first creation.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.content, SongsFragment().apply { arguments = this@BaseLiveSongsDialogFragment.arguments })
                .commit()
        }
        // The commit is asynchronous, so it runs after this R.id.content container has been
        // returned and attached.
        return FrameLayout(inflater.context).apply { id = R.id.content }
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = FragmentComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // A detached fragment with the fix flag set still gets the wrapper that was made earlier.
        if (super.getContext() == null && !disableGetContextFix) return null
        ensureComponentContext()
        return componentContext
    }

    private fun ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentContext()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        ensureComponentContext()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated for this dialog get a context that wraps the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * View models are created through Hilt's factory, which wraps the default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
