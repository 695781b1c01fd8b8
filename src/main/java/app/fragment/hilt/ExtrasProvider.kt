/*
 * Supplies the hosting activity's default view model creation extras at call time; requireActivity
 * throws if the fragment is not attached.
 */
package app.fragment.hilt

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ExtrasProvider(val fragment: Fragment, val index: Int) :
    Function0<CreationExtras>,
    Lambda<CreationExtras>(0) {

    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
