package com.android.billingclient.api

import app.data.dao.BaseDao
import app.event.SearchHistoryEntry
import jp.co.oblato.fenleno.data.entity.SearchCategory

/** The search history store the search view models read and write (the name is the callers'). */
class SearchHistoryRepository(private val dao: BaseDao) {
    suspend fun i(category: SearchCategory): List<SearchHistoryEntry> = dao.getHistories(category)

    suspend fun A(entry: SearchHistoryEntry) = dao.upsert(entry)

    /** Clears the whole history. */
    suspend fun f() = dao.deleteAll()
}
