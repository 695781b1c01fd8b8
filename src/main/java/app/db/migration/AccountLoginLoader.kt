package app.db.migration

import androidx.datastore.preferences.core.edit
import app.common.CardComposables
import app.image.EditEventSlotContent
import app.preferences.IndexedFlow
import app.preferences.PreferencesRepository
import app.preferences.WriteStringPrefC
import jp.co.oblato.fenleno.data.entity.Account
import java.util.UUID

/**
 * DataStore の保存値から [Account] を組み立てる。
 *
 * ID が未保存なら UUID を生成して保存する。ユーザ ID とトークンが揃っていればログイン状態にする。
 */
class AccountLoginLoader(
    private val repository: PreferencesRepository,
) {
    suspend operator fun invoke(): Account {
        val prefsFlow = repository.dataStore.data
        // When no ID is stored, a new UUID is written before it is used, so later loads return the
        // same ID.
        val sId = CardComposables.firstValue(IndexedFlow(prefsFlow, 12)) as String?
            ?: UUID.randomUUID().toString()
                .also { repository.dataStore.edit(WriteStringPrefC(it, null)) }
        val account = Account(sId)
        // Both values are needed to log in. If either one is missing, the account keeps the state
        // it was constructed with.
        val userId = CardComposables.firstValue(IndexedFlow(prefsFlow, 11)) as Int?
        val token = CardComposables.firstValue(EditEventSlotContent(prefsFlow, 6)) as String?
        if (token != null && userId != null) {
            account.login(userId, token)
        }
        return account
    }
}
