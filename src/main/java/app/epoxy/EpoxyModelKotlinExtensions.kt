/*
 * Each builder creates a new model, runs init on it and only then adds it to the collector.
 * Everything set in init, including the id an Epoxy controller requires before add, is therefore
 * in place when the model is added. The order of the calls is the order of the rows.
 */
package app.epoxy

import com.airbnb.epoxy.ModelCollector

/** Builders for the feed list's models, in the form Epoxy generates for Kotlin controllers. */
inline fun ModelCollector.feedTitleModel(init: FeedTitleModel.() -> Unit) = add(FeedTitleModel().apply(init))

inline fun ModelCollector.itemFeedCommentModel(init: ItemFeedCommentModel.() -> Unit) = add(ItemFeedCommentModel().apply(init))

inline fun ModelCollector.feedReplyCommentFromMeModel(init: FeedReplyCommentFromMeModel.() -> Unit) =
    add(FeedReplyCommentFromMeModel().apply(init))

inline fun ModelCollector.feedReplyCommentModel(init: FeedReplyCommentModel.() -> Unit) = add(FeedReplyCommentModel().apply(init))

inline fun ModelCollector.feedMovieModel(init: FeedMovieModel.() -> Unit) = add(FeedMovieModel().apply(init))

inline fun ModelCollector.feedReplyButtonModel(init: FeedReplyButtonModel.() -> Unit) = add(FeedReplyButtonModel().apply(init))

inline fun ModelCollector.feedReplyButtonDisabledModel(init: FeedReplyButtonDisabledModel.() -> Unit) =
    add(FeedReplyButtonDisabledModel().apply(init))

inline fun ModelCollector.placeholderFeedsModel(init: PlaceholderFeedsModel.() -> Unit) = add(PlaceholderFeedsModel().apply(init))
