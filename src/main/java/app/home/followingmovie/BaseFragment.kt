/*
 * Wires FollowingMoviesFragment's dependencies by hand. A FragmentComponentManager, created on
 * first use, supplies the component, and its context wrapper stands in for the fragment's context
 * and its inflater's context. On the first attach, the component is read as ActivityComponentImpl
 * and coreNavigator is filled from the singleton component's historyProvider. View models come
 * from the Hilt fragment factory wrapped around the default one.
 */
package app.home.followingmovie

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentImpl
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/** Hilt base of FollowingMoviesFragment, the same shape as the tree's other fragment bases. */
abstract class BaseFragment : Fragment(), GeneratedComponentManager<Any> {
    private var contextWrapper: ContextWrapper? = null
    private var componentManager: FragmentComponentManager? = null
    private var injected = false

    final override fun generatedComponent(): Any {
        val manager = componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        return manager.generatedComponent()
    }

    override fun getContext(): Context? {
        // While detached this returns null without building a wrapper; a wrapper built on an
        // earlier attach is kept and returned again.
        if (super.getContext() == null) return null
        if (contextWrapper == null) contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
        return contextWrapper
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag keeps injection to the first attach of this instance, so a re-attach does not
        // replace coreNavigator.
        if (!injected) {
            injected = true
            val component = generatedComponent() as ActivityComponentImpl
            (this as FollowingMoviesFragment).coreNavigator = component.singletonComponent.historyProvider.get()
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
