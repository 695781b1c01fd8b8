/*
 * Maps each join-button state to the string resource used as its label; getTextResId returns the
 * id fixed for that constant when it was constructed.
 */
package app.profile.group;

import androidx.annotation.StringRes;

import jp.co.oblato.fenleno.R;

public enum JoinButtonState {
    NO_REQUEST(R.string.action_join),
    ALREADY_MEMBER(R.string.already_member),
    REQUESTED(R.string.join_requested);

    private final int textResId;

    JoinButtonState(@StringRes int textResId) {
        this.textResId = textResId;
    }

    public final int getTextResId() {
        return this.textResId;
    }
}
