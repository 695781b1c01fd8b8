/*
 * Gives a fragment a context wrapped for dependency injection. The wrapper is built lazily from
 * the base context, returned by getContext and used for layout inflation. Each onAttach overload
 * builds it and runs the one-time injection step, and the Activity overload also rejects a wrapper
 * tied to another activity.
 */
package app.fragment.hilt

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import jp.co.oblato.fenleno.artistdetail.update.PelreRaFragment
import jp.co.oblato.fenleno.auth.artisit.ArtistRegisterSnsFragment

public abstract class HiltFragmentBase : PelreRaFragment() {
    public var componentManager2: ContextWrapper? = null

    public var disableContextFallback: Boolean = false

    public var injected2: Boolean = false

    private fun ensureComponentManager2() {
        if (componentManager2 == null) {
            componentManager2 = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // The flag is read only once, together with wrapper creation, and stays false until
            // then.
            disableContextFallback = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun getContext(): Context? {
        // Before attach, the base context is null and the flag is false, so null is returned; once
        // the flag is set, the existing wrapper comes back instead.
        if (super.getContext() == null && !disableContextFallback) {
            return null
        }
        ensureComponentManager2()
        return componentManager2
    }

    final override fun injectIfNeeded() {
        if (!injected2) {
            // Set first, so repeated attach calls run the checks only once.
            injected2 = true
            // Only the type checks of the component and of this fragment remain.
            generatedComponent() as app.di2.ActivityComponentImpl
            this as ArtistRegisterSnsFragment
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager2()
        injectIfNeeded()
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        var result: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentManager2
        // Throws when a wrapper already exists for a different activity.
        dagger.hilt.internal.Preconditions.checkState(
          contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )

        ensureComponentManager2()
        injectIfNeeded()
    }
}
