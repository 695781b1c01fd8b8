/*
 * Gives fragments their Hilt component wiring. getContext and the layout inflater are wrapped in
 * FragmentComponentManager context wrappers, and the component manager is created lazily with
 * double-checked locking. Both onAttach overloads create the wrapper and run a one-time type check
 * of the component and the fragment. The Activity overload also rejects a second attach to a
 * different activity.
 */
package app.elrerio

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import android.content.ContextWrapper
import app.di2.ActivityComponentImpl
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * Hilt base class for fragments.
 *
 * Fragment の Hilt ベースクラス。
 */
abstract class HiltBaseFragment :
    Fragment(),
    GeneratedComponentManager<Any> {
    // Context wrapper returned from getContext()
    // getContext() が返すコンテキストラッパー
    private var componentManager: ContextWrapper? = null

    // When set, getContext() keeps returning the wrapper even if the fragment has no context
    // 設定時はフラグメントにコンテキストがなくてもラッパーを返す
    private var contextAttached: Boolean = false

    override fun getContext(): Context? {
        // Returns null while the fragment has no context, unless contextAttached was set when the
        // wrapper was built, in which case the cached wrapper is still returned.
        if (super.getContext() == null && !contextAttached) {
            return null
        }
        ensureComponentManager()
        return componentManager
    }

    private fun ensureComponentManager() {
        // The wrapper is built once, from the context present at that moment, and later calls
        // reuse it.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // Reads the Hilt flag from the same context; when it is true, getContext keeps
            // returning the wrapper after detach.
            contextAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager that was published
     * under the lock.
     */
    @Volatile
    private var generatedComponentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    /**
     * Limits the type check to one run per instance, even when both onAttach overloads are called.
     */
    private var injected = false

    override fun generatedComponent(): Any {
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        // The non-null assertion holds because the field was set above and is never cleared.
        return generatedComponentManager!!.generatedComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        if (!injected) {
            injected = true
            // The component and this fragment must have the expected types
            // コンポーネントとこのフラグメントが想定した型であることを確認する
            generatedComponent() as ActivityComponentImpl
            // The cast results are discarded; only a ClassCastException on a mismatch has any
            // effect.
            this as ElreRioFragment
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // The cloned inflater carries the Hilt wrapper context, so views inflated for this
        // fragment see it.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    /**
     * Checks that the fragment is not attached again to a different activity.
     */
    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentManager
        // Passes when no wrapper exists yet, or when the wrapper's activity is this same instance;
        // otherwise it fails with the message below.
        dagger.hilt.internal.Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.",
        )
        ensureComponentManager()
        if (!injected) {
            injected = true
            // The component and this fragment must have the expected types
            // コンポーネントとこのフラグメントが想定した型であることを確認する
            generatedComponent() as ActivityComponentImpl
            this as ElreRioFragment
        }
    }

    /**
     * Hilt's fragment factory is built around the default factory, which it receives as the
     * fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
