package app.data.dao

import app.event.SearchHistoryEntry
import jp.co.oblato.fenleno.data.entity.SearchCategory

/** The search history: one row per category and keyword, the latest search first. */
abstract class BaseDao {
    abstract suspend fun getHistories(category: SearchCategory): List<SearchHistoryEntry>

    abstract suspend fun upsert(entry: SearchHistoryEntry)

    abstract suspend fun deleteAll()
}
