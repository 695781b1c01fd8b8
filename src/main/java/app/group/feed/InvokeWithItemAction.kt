/*
 * Binds a feed item to its callback as a no-argument action that calls callback(item).
 */
package app.group.feed

internal class InvokeWithItemAction(val callback: (GroupFeedItem) -> Unit, val item: GroupFeedItem,  val mode: Int) : () -> Unit { override fun invoke() = callback(item) }
