package playlist.editplaylist;

import app.playlist.ui.PlaylistDetailUiState;
import jp.co.oblato.fenleno.data.entity.LoadState;

/**
 * Runs after a playlist deletion attempt. It checks the state it was constructed with, not any
 * state that arrives later.
 */
public final class LoadSuccessEffect extends rg.i_2 implements wg.e_2 {
    public final wg.a_2 $onDeleted;
    public final PlaylistDetailUiState $state;

    public LoadSuccessEffect(PlaylistDetailUiState playlistDetailUiState, wg.a_2 onDeleted, pg.e_2 continuation) {
        super(2, continuation);
        this.$state = playlistDetailUiState;
        this.$onDeleted = onDeleted;
    }

    @Override
    public final pg.e_2 create(Object obj, pg.e_2 continuation) {
        return new LoadSuccessEffect(this.$state, this.$onDeleted, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadSuccessEffect) create(obj, (pg.e_2) obj2)).invokeSuspend(lg.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qg.a_2 coroutineSingletons = qg.a_2.COROUTINE_SUSPENDED;
        s4.e_2.X(obj);
        // Any other delete state, including pending or failed, leaves the callback uncalled.
        if (this.$state.deleteLoadState == LoadState.SUCCESS) {
            this.$onDeleted.invoke();
        }
        return lg.x_2.a;
    }
}
