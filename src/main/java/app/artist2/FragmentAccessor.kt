/*
 * Acts as a zero-argument function that lazily yields one object tied to a fragment, chosen by
 * Tier. It can yield the fragment's arguments, the hosting activity's ViewModelStore, the
 * activity's default factory, or the fragment itself.
 */
package app.artist2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentAccessor(@JvmField val fragment: Fragment, @JvmField val Tier: Int) : Lambda<Any?>(0), Function0<Any?> {
    fun getFragmentArguments(): Bundle {
        val arguments: Bundle? = this.fragment.getArguments()
        // Throws IllegalStateException rather than returning null, so callers never get a missing
        // Bundle.
        if (arguments == null) {
            throw IllegalStateException("Fragment " + this.fragment + " has null arguments")
        } else {
            return arguments
        }
    }

    fun getViewModelStore(): ViewModelStore {
        // requireActivity throws when the fragment is detached. The store belongs to the activity,
        // so view models made from it are shared beyond this fragment.
        val store: ViewModelStore = this.fragment.requireActivity().viewModelStore
        return store
    }

    fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val factory: ViewModelProvider.Factory = this.fragment.requireActivity().defaultViewModelProviderFactory
        return factory
    }

    override fun invoke(): Any {
        // For example, Tier 8 yields the activity's store, 9 its factory and 6 the arguments. Tier
        // 10, and any value outside 6 to 28, yields the fragment.
        when (this.Tier) {
            6 -> return this.getFragmentArguments()
            7 -> return this.getFragmentArguments()
            8 -> return this.getViewModelStore()
            9 -> return this.getDefaultViewModelProviderFactory()
            10 -> return this.fragment
            11 -> return this.getViewModelStore()
            12 -> return this.getDefaultViewModelProviderFactory()
            13 -> return this.fragment
            14 -> return this.getViewModelStore()
            15 -> return this.getDefaultViewModelProviderFactory()
            16 -> return this.getFragmentArguments()
            17 -> return this.fragment
            18 -> return this.getFragmentArguments()
            19 -> return this.fragment
            20 -> return this.getFragmentArguments()
            21 -> return this.fragment
            22 -> return this.getFragmentArguments()
            23, 24 -> return this.fragment
            25 -> return this.getViewModelStore()
            26 -> return this.getDefaultViewModelProviderFactory()
            27 -> return this.fragment
            28 -> return this.getFragmentArguments()
            else -> return this.fragment
        }
    }
}
