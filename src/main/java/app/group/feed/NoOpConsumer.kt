package app.group.feed

/** A no-op item callback, the default for [GroupFeedList]'s onClick. */
internal object NoOpConsumer : (GroupFeedItem) -> Unit { override fun invoke(item: GroupFeedItem) = Unit }
