/*
 * Base for a profile tab that creates its fragment; two tabs are equal only when they have the
 * same concrete class and the same itemId.
 */
package app.tabs

import androidx.fragment.app.Fragment

abstract class ProfileTab {

    abstract fun createFragment(position: Int): Fragment

    abstract val itemId : Long

    abstract val itemCount: Int
    final override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other?.javaClass != javaClass)
            return false

        return itemId == (other as ProfileTab).itemId
    }

    /**
     * Hashes only itemId, which keeps it consistent with equals.
     */
    final override fun hashCode(): Int {
        return itemId.hashCode()
    }
}
