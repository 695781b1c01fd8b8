package agreeterms.ui

import dagger.hilt.internal.GeneratedComponentManager
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.co.oblato.fenleno.auth.login.agreeterms.AgreeTermsDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * Hilt FragmentBase
 */
abstract class HiltFragmentBase : BottomSheetDialogFragment(), GeneratedComponentManager<Any> {
    var componentManager: ContextWrapper? = null
    var disableGetContextFix: Boolean = false
    @Volatile
    var componentSupplier: FragmentComponentManager?= null
    val componentLock = Any()
    var injected = false

    /**
     * キャッシュがなければ作成、あれば返す
     */
    final override fun generatedComponent(): Any {
        // Double-checked locking: the @Volatile field lets later calls skip the lock, and the
        // second null check under the lock keeps a racing thread from creating a second
        // FragmentComponentManager.
        if (componentSupplier==null){
            synchronized(componentLock){
                if (componentSupplier==null){
                    componentSupplier= FragmentComponentManager(this)
                }
            }
        }
        // This class only ever assigns a non-null value to the field, so the !! cannot fail after
        // the block above.
        return componentSupplier!!.generatedComponent()
    }

    /**
     * Gets the base {@link Context} for this Fragment. This calls super.getContext() but wraps
     * the result. If that result is null and the get-context fix is not disabled, a null Context
     * is returned.
     */
    final override fun getContext(): Context? {
        // With no base context yet, null is returned unless disableGetContextFix is set. Otherwise
        // the cached wrapper is returned instead of the raw context.
        if (super.getContext()== null && !disableGetContextFix){
            return null
        }
        ensureComponentManager()
        return componentManager
    }

    /**
     * The wrapper and disableGetContextFix are both computed once, on first call. Later calls keep
     * them even if super.getContext() changes.
     */
    fun ensureComponentManager(){
        if (componentManager==null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        // Shared with the deprecated onAttach overload, so this block runs once whichever overload
        // the framework calls.
        if (!injected) {
            injected = true
            // The casts are the only effect. They throw ClassCastException if the component or
            // this fragment has another type.
            val injector = generatedComponent() as agreeterms.AgreeTermsFragmentComponent
            val fragment = this as AgreeTermsDialogFragment
            injector.javaClass // nothing to inject beyond the type checks
        }
    }

    final override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater:LayoutInflater = super.onGetLayoutInflater(bundle)
        // The inflater is cloned so the caller gets one bound to a Hilt context wrapper built from it, not the
        // parent's inflater.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    @Deprecated("Deprecated in Java")
    final override fun onAttach(activity:Activity) {
        super.onAttach(activity)
        // Read before ensureComponentManager so the condition sees the manager left by an earlier
        // attach, not one made now.
        val componentManager: ContextWrapper?= componentManager
        dagger.hilt.internal.Preconditions.checkState(componentManager == null
                || FragmentComponentManager.findActivity(componentManager) === activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        +"should not be retained.")

        ensureComponentManager()
        if (!injected) {
            injected = true
            val injector = generatedComponent() as agreeterms.AgreeTermsFragmentComponent
            val fragment = this as AgreeTermsDialogFragment
            injector.javaClass // nothing to inject beyond the type checks
        }
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

}
