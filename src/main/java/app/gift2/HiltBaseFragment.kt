/*
 * Gives the bottom sheet fragment its Hilt wiring: a lazily built FragmentComponentManager, a
 * context and layout inflater wrapped for it, and a view model factory taken from Hilt's fragment
 * factories. Both onAttach overloads wrap the context and then run a one-time step guarded by
 * injected. That step only fetches the component and casts it and the fragment, so a subclass
 * other than MovieGiftMenuDialog throws ClassCastException on first attach. The Activity overload
 * also checks that a re-attach comes from the activity already wrapped.
 */
package app.gift2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.dialog.followmessage.PlainBottomSheetFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import dagger.hilt.internal.GeneratedComponentManager
import moviegift.MovieGiftMenuFragmentComponent

/** Hilt の依存性注入をサポートするフラグメントの共通基底クラス。 */
abstract class HiltBaseFragment : PlainBottomSheetFragment(), GeneratedComponentManager<Any> {

    /**
     * Holds the wrapped context that getContext returns; initContext builds it once and nothing
     * here clears it.
     */
    var componentManager: ContextWrapper? = null

    /**
     * Set from FragmentGetContextFix; when true, getContext keeps returning the wrapper after
     * super.getContext() has become null.
     */
    var contextInitialized: Boolean = false

    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager.
     */
    @Volatile
    var componentHolder: FragmentComponentManager? = null

    val componentLock: Any = Any()

    var injected: Boolean = false

    /**
     * Double-checked locking builds the manager at most once, even when several threads call this
     * at the same time.
     */
    override fun generatedComponent(): Any {
        if (componentHolder == null) {
            synchronized(componentLock) {
                if (componentHolder == null) {
                    componentHolder = FragmentComponentManager(this)
                }
            }
        }
        return componentHolder!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Returns null only when there is no host context and the flag is false; otherwise it
        // returns the wrapper and creates it on first use.
        return if (super.getContext() == null && !this.contextInitialized) {
            null
        } else {
            this.initContext()
            this.componentManager
        }
    }

    /**
     * Later calls do nothing once a wrapper exists, so a new host context is never wrapped again.
     */
    fun initContext() {
        if (componentManager == null) {
            val superContext = super.getContext()
            componentManager = FragmentComponentManager.createContextWrapper(superContext, this)
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        if (!injected) {
            injected = true
            // 生成されたインジェクターを取得し、型のみ確認する
            generatedComponent() as MovieGiftMenuFragmentComponent
            this as MovieGiftMenuDialog
        }
    }

    /**
     * Clones the inflater with a context wrapped by the fragment's component manager, so views
     * inflated from it get that context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        var inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this)
        )
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = this.componentManager
        // The check passes on first attach, when no wrapper exists yet, or when the wrapper's
        // activity is the same instance as the new one.
        Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        this.initContext()
        if (!injected) {
            injected = true
            generatedComponent() as MovieGiftMenuFragmentComponent
            this as MovieGiftMenuDialog
        }
    }

    /**
     * Hilt's DefaultViewModelFactories wraps the default factory that the superclass supplies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
