package app.core

import androidx.fragment.app.Fragment
import app.dialog2.BeautyEffectsFragment
import app.dialog2.FilterEffectsFragment

/** The pages of the visual effects dialogs: each builds a new fragment of its effect list. */
enum class PageFactory : () -> Fragment {
    BEAUTY {
        override fun invoke(): Fragment = BeautyEffectsFragment()
    },
    FILTER {
        override fun invoke(): Fragment = FilterEffectsFragment()
    },
}
