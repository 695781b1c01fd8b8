/*
 * Possible states of the group action button, each paired with the string resource for its label.
 * getTextResId returns that id.
 */
package jp.co.oblato.fenleno.group.detail;

import androidx.annotation.StringRes;

import jp.co.oblato.fenleno.R;

public enum GroupActionButton2 {
    GROUP_SETTINGS(R.string.group_settings),
    NO_REQUEST(R.string.action_join),
    ALREADY_MEMBER(R.string.already_member),
    REQUESTED(R.string.join_requested);
    
    @StringRes
    private final int textResId;

    private GroupActionButton2(@StringRes int textResId2) {
        this.textResId = textResId2;
    }

    @StringRes
    public final int getTextResId() {
        return this.textResId;
    }
}
