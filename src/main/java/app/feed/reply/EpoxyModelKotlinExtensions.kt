package app.feed.reply

import com.airbnb.epoxy.ModelCollector

/** Builder of the reply field, in the form Epoxy generates for Kotlin controllers. */
inline fun ModelCollector.editReplyCommentModel(init: EditReplyCommentModel.() -> Unit) = add(EditReplyCommentModel().apply(init))
