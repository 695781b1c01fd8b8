/*
 * Opens a UserInfoDialogFragment for a chosen user through LiveMovieFragment, passing the user and
 * the button settings as arguments.
 */
package movie.ui;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import jp.co.oblato.fenleno.data.entity.response.PlaybackMovie;
import jp.co.oblato.fenleno.data.entity.response.User;
import jp.co.oblato.fenleno.data.entity.response.UserDetail;
import app.rennezo.UserInfoDialogFragment;

public final class UserDetailListener {
    public final LiveMovieFragment fragment;

    public UserDetailListener(LiveMovieFragment liveMovieFragment) {
        this.fragment = liveMovieFragment;
    }

    public final void showUserDetailSheet(UserDetail userDetail) {
        Intrinsics.checkNotNullParameter(userDetail, "user");
        PlaybackMovie playbackMovie = fragment.getMovieViewModel().playbackMovie.getValue();
        User owner;
        boolean z = false;
        // The block button shows only when the playing movie's owner is the current user. No
        // movie, or no owner, leaves it hidden.
        if (playbackMovie != null && (owner = playbackMovie.getOwner()) != null && owner.isMe()) {
            z = true;
        }
        UserInfoDialogFragment userInfoDialogFragment = new UserInfoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("user_detail", userDetail);
        bundle.putBoolean("ARG_KEY_BLOCK_BUTTON_VISIBLE", z);
        // From here the profile button is always shown and song selection is always off.
        bundle.putBoolean("ARG_KEY_NAVIGATE_TO_PROFILE_BUTTON_VISIBLE", true);
        bundle.putBoolean("ARG_KEY_ENABLE_SONG_SELECTION", false);
        userInfoDialogFragment.setArguments(bundle);
        fragment.showDialog(userInfoDialogFragment);
    }
}
