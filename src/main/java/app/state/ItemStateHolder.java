/*
 * Declares how per-position GroupCommentUiModel state is read, stored and removed.
 */
package app.state;

import app.group.comments.GroupCommentUiModel;

public interface ItemStateHolder {

    GroupCommentUiModel getItemState(int position);

    void setItemState(GroupCommentUiModel state);

    void removeItem(int position);
}
