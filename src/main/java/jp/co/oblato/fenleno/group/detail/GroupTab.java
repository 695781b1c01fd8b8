/*
 * The three group detail tabs in display order, each holding its label string resource.
 */
package jp.co.oblato.fenleno.group.detail;

import androidx.annotation.StringRes;

import jp.co.oblato.fenleno.R;

public enum GroupTab {
    FEEDS(R.string.group_feeds),
    COMMENTS(R.string.group_comments),
    EVENTS(R.string.events);
    
    private final int labelResId;

    private GroupTab(@StringRes int labelResId2) {
        this.labelResId = labelResId2;
    }

    public final int getLabelResId() {
        return this.labelResId;
    }
}
