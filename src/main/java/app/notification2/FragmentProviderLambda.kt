/*
 * A zero-argument function whose result is chosen by kind: the fragment, its arguments, or the
 * host activity's ViewModelStore or default ViewModelProvider factory.
 */
package app.notification2

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProviderLambda(
        private val fragment: Fragment,
        private val kind: Int,
    ) : Lambda<Any>(0), () -> Any {
        override fun invoke(): Any {
            return when (kind) {
                // Unlisted kinds, for example 25, 27 or 29, fall through to the factory branch.
                0, 2, in 4..23 -> fragment
                24, 26, 28 -> fragment.requireActivity().viewModelStore
                1, 3 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
                else -> fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
