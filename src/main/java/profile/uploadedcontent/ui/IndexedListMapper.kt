/*
 * Turns a list index into the transformed item at that position.
 */
package profile.uploadedcontent.ui

class IndexedListMapper<T, R>(
	private val items: List<T>,
	private val transform: (T) -> R
) : (Int) -> R {
	override operator fun invoke(index: Int): R = transform(items[index])
}
