/*
 * Makes each subclass print as its simple class name and hash on that same name.
 */
package app.base2

abstract class NamedObject {
    final override fun toString(): String = this::class.simpleName!!
    final override fun hashCode(): Int = toString().hashCode()
}
