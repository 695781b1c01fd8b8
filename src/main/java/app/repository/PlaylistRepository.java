/*
 * Serves playlist data through the account API client, using the Account to decide whether any
 * remote call is made.
 */
package app.repository;

import jp.co.oblato.fenleno.data.api.client.AccountApiClient;
import jp.co.oblato.fenleno.data.api.client.UserApiClient;
import jp.co.oblato.fenleno.data.entity.Account;
import jp.co.oblato.fenleno.data.entity.response.PagingResponse;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;

public final class PlaylistRepository {
    public final Account account;
    public final AccountApiClient accountClient;
    public final UserApiClient userClient;

    public PlaylistRepository(AccountApiClient accountClient, UserApiClient userClient, Account account) {
        this.accountClient = accountClient;
        this.userClient = userClient;
        this.account = account;
    }

    /**
     * Each set bit of $mask replaces one parameter with null: 2 for name, 4 for description and 8
     * for isPublic. For example, mask 6 sends only isPublic. The id and continuation are always
     * passed through.
     */
    public static Object updatePlaylist$default(PlaylistRepository repository, int id, String name, String description, Boolean isPublic, Continuation $completion, int $mask) {
        String updatedName = (($mask & 2) != 0) ? null : name;
        String updatedDescription = (($mask & 4) != 0) ? null : description;
        Boolean updatedIsPublic = (($mask & 8) != 0) ? null : isPublic;
        AccountApiClient.UpdatePlaylistRequest body = new AccountApiClient.UpdatePlaylistRequest(updatedName, updatedDescription, updatedIsPublic);
        return repository.accountClient.updatePlaylist(id, body, $completion);
    }

    public final Object fetchPlaylists(Continuation<? super PagingResponse<jp.co.oblato.fenleno.data.entity.response.MoviePlaylist>> $completion) {
        // When logged out, returns without a call or suspension an empty PagingResponse built from
        // 0, null and an empty list.
        if (this.account.isLoggedIn()) {
            return this.accountClient.getPlaylists($completion);
        }
        return new PagingResponse(0, null, EmptyList.INSTANCE);
    }
}
