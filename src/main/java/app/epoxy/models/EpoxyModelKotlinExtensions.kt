package app.epoxy.models

import com.airbnb.epoxy.ModelCollector

/** Builder of the paging footer, in the form Epoxy generates for Kotlin controllers. */
inline fun ModelCollector.footerPagingListModel(init: FooterPagingListModel.() -> Unit) = add(FooterPagingListModel().apply(init))
