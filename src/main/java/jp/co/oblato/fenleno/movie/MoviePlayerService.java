package jp.co.oblato.fenleno.movie;

import android.content.Intent;

import playerservice.BaseCheerDialogFragment;

/**
 * Supplies the activity to reopen and the name "movie" for this player.
 */
public final class MoviePlayerService extends BaseCheerDialogFragment {
    @Override
    public final Intent getActivityIntent() {
        final Intent intent = new Intent(this, MovieActivity.class);
        return intent;
    }

    @Override
    public final String getServiceName() {
        return "movie";
    }
}
