package playlist.editplaylist;

import androidx.compose.runtime.State;

import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel;

/**
 * Saves the title and then the description through the model, but only while the loaded flag is
 * false.
 */
public final class PlaylistDetailLoadEffect extends rg.i_2 implements wg.e_2 {
    public final State<Boolean> $loaded$delegate;
    public final PlaylistDetailViewModel $model;

    public PlaylistDetailLoadEffect(PlaylistDetailViewModel playlistDetailViewModel, State state, pg.e_2 continuation) {
        super(2, continuation);
        this.$model = playlistDetailViewModel;
        this.$loaded$delegate = state;
    }

    @Override
    public final pg.e_2 create(Object obj, pg.e_2 continuation) {
        return new PlaylistDetailLoadEffect(this.$model, this.$loaded$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaylistDetailLoadEffect) create(obj, (pg.e_2) obj2)).invokeSuspend(lg.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qg.a_2 coroutineSingletons = qg.a_2.COROUTINE_SUSPENDED;
        s4.e_2.X(obj);
        // The flag is read once per run. If it is true, nothing is saved on this run.
        boolean booleanValue = ((Boolean) this.$loaded$delegate.getValue()).booleanValue();
        if (!booleanValue) {
            this.$model.saveTitle();
            this.$model.saveDescription();
        }
        return lg.x_2.a;
    }
}
