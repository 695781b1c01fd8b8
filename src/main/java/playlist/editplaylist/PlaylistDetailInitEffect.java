/*
 * Coroutine body that writes back a copy of the view model's current UI state with one field
 * cleared. It then seeds the title and description from the playlist in the captured state. Each
 * of the two values is applied only when both the playlist and that value are non-null.
 */
package playlist.editplaylist;

import app.playlist.ui.PlaylistDetailUiState;
import jp.co.oblato.fenleno.data.entity.response.MoviePlaylist;
import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel;
import kotlin.ResultKt;

public final class PlaylistDetailInitEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PlaylistDetailViewModel $model;
    public final PlaylistDetailUiState $state;

    public PlaylistDetailInitEffect(PlaylistDetailViewModel playlistDetailViewModel, PlaylistDetailUiState playlistDetailUiState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$model = playlistDetailViewModel;
        this.$state = playlistDetailUiState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PlaylistDetailInitEffect(this.$model, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaylistDetailInitEffect) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PlaylistDetailViewModel playlistDetailViewModel = this.$model;
        // Copies the current state with only the seventh field set (to null)
        PlaylistDetailUiState copiedState = PlaylistDetailUiState.copy(playlistDetailViewModel.getUiState(), null, null, null, null, null, null, null, null, null, null, null, false, null,
                null, 16319);
        // The mask 16319 is 16383 (all fourteen bits) minus 64, so only the seventh argument
        // replaces its field. The copy is stored before the title and description updates run.
        playlistDetailViewModel._uiState.setValue(copiedState);
        PlaylistDetailUiState playlistDetailUiState = this.$state;
        MoviePlaylist moviePlaylist = playlistDetailUiState.moviePlaylist;
        // A missing playlist or a null title skips updateTitle without stopping the description
        // step.
        if (moviePlaylist != null) {
            String str = moviePlaylist.getTitle();
            if (str != null) {
                playlistDetailViewModel.updateTitle(str);
            }
        }
        // The playlist is read again from the same captured state, so a null title never blocks a
        // non-null description.
        MoviePlaylist moviePlaylist2 = playlistDetailUiState.moviePlaylist;
        if (moviePlaylist2 != null) {
            String str2 = moviePlaylist2.getDescription();
            if (str2 != null) {
                playlistDetailViewModel.updateDescription(str2);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
