/*
 * Builds an Account from DataStore values: a stored ID, replaced by a newly saved random UUID when
 * absent, plus login data applied only when it is complete.
 */
package app.db.migration

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.preferences.IndexedFlow
import app.preferences.PreferencesRepository
import app.preferences.WriteStringPrefC
import jp.co.oblato.fenleno.data.entity.Account
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * DataStore の保存値から [Account] を組み立てる。
 *
 * ID が未保存なら UUID を生成して保存する。ユーザ ID とトークンが揃っていればログイン状態にする。
 */
class AccountLoginLoader(
    private val repository: PreferencesRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Account {
    override suspend fun invoke(scope: CoroutineScope): Account {
        val prefsFlow = repository.dataStore.data
        // Through also, the generated UUID is written to the store first and the same string is
        // then returned, so the saved ID and the Account's ID always match.
        val sId = IndexedFlow(prefsFlow, 12).first() as String?
            ?: UUID.randomUUID().toString()
                .also { repository.dataStore.edit(WriteStringPrefC(it, null) as suspend (MutablePreferences) -> Unit) }
        val account = Account(sId)
        val userId = IndexedFlow(prefsFlow, 11).first() as Int?
        val token = prefsFlow.map { it[PreferencesRepository.accessTokenKey] }.first()
        // If either value is missing, for example a token stored without a user ID, the account is
        // returned without login.
        if (token != null && userId != null) {
            account.login(userId, token)
        }
        return account
    }
}
