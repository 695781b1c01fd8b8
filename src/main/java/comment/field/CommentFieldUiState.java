/*
 * Immutable state for the comment input: the current text value, mentioned and suggested users,
 * whether posting is enabled, a post-click event and an optional error. Changes are made through
 * copy, whose bitmask picks which fields carry over. equals and hashCode cover all six fields, so
 * unchanged states compare equal.
 */
package comment.field;

import androidx.compose.ui.text.input.TextFieldValue;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * UI state of the comment input field.
 */
public final class CommentFieldUiState {
    public final TextFieldValue inputContent;
    public final List mentionUsers;
    public final boolean postButtonEnabled;
    public final List suggestedUsers;
    public final String postButtonClickedEvent;
    public final Throwable error;

    /**
     * inputContent, mentionUsers and suggestedUsers must be non-null; postButtonClickedEvent and
     * error may be null.
     */
    public CommentFieldUiState(TextFieldValue inputContent, List mentionUsers, boolean postButtonEnabled, List suggestedUsers, String postButtonClickedEvent, Throwable error) {
        Intrinsics.checkNotNullParameter(inputContent, "inputContent");
        Intrinsics.checkNotNullParameter(mentionUsers, "mentionUsers");
        Intrinsics.checkNotNullParameter(suggestedUsers, "suggestedUsers");
        this.inputContent = inputContent;
        this.mentionUsers = mentionUsers;
        this.postButtonEnabled = postButtonEnabled;
        this.suggestedUsers = suggestedUsers;
        this.postButtonClickedEvent = postButtonClickedEvent;
        this.error = error;
    }

    /**
     * A set bit keeps the source's field and a clear bit uses the argument: 1 inputContent, 2
     * mentionUsers, 4 postButtonEnabled, 8 suggestedUsers, 16 postButtonClickedEvent, 32 error.
     * For example, mask 62 keeps everything except inputContent, so only the text value is
     * replaced.
     */
    public static CommentFieldUiState copy(CommentFieldUiState source, TextFieldValue tfv, List mentionUsers, boolean postButtonEnabled, List suggestedUsers, String postButtonClickedEvent, Throwable error, int mask) {
        if ((mask & 1) != 0) {
            tfv = source.inputContent;
        }
        if ((mask & 2) != 0) {
            mentionUsers = source.mentionUsers;
        }
        if ((mask & 4) != 0) {
            postButtonEnabled = source.postButtonEnabled;
        }
        if ((mask & 8) != 0) {
            suggestedUsers = source.suggestedUsers;
        }
        if ((mask & 16) != 0) {
            postButtonClickedEvent = source.postButtonClickedEvent;
        }
        if ((mask & 32) != 0) {
            error = source.error;
        }
        source.getClass();
        // Checked after merging, so a null argument whose bit is clear fails here before the
        // constructor runs.
        Intrinsics.checkNotNullParameter(tfv, "inputContent");
        Intrinsics.checkNotNullParameter(mentionUsers, "mentionUsers");
        Intrinsics.checkNotNullParameter(suggestedUsers, "suggestedUsers");
        return new CommentFieldUiState(tfv, mentionUsers, postButtonEnabled, suggestedUsers, postButtonClickedEvent, error);
    }

    @Override
    public final int hashCode() {
        // Standard multiply-by-31 chain in field order, where the nullable event and error hash as
        // 0 when absent.
        int result = this.inputContent.hashCode();
        result = result * 31;
        result = (this.mentionUsers.hashCode() + result) * 31;
        // Worked example: with every field hash 0 and postButtonEnabled true, the result is 1
        // after this step, and the remaining steps scale it to 1*31*31*31 = 29791.
        result = result + (this.postButtonEnabled ? 1 : 0);
        result = result * 31;
        result = (this.suggestedUsers.hashCode() + result) * 31;

        result = result + (postButtonClickedEvent == null ? 0 : postButtonClickedEvent.hashCode());

        result = result * 31;
        return result + (this.error != null ? this.error.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CommentFieldUiState)) {
            return false;
        }
        CommentFieldUiState other = (CommentFieldUiState) object;
        // Fields are compared in declaration order with areEqual, so a null event or error matches
        // another null.
        if (!Intrinsics.areEqual(this.inputContent, other.inputContent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mentionUsers, other.mentionUsers)) {
            return false;
        }
        if (this.postButtonEnabled != other.postButtonEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suggestedUsers, other.suggestedUsers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postButtonClickedEvent, other.postButtonClickedEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, other.error);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CommentFieldUiState(inputContent=");
        sb.append(this.inputContent);
        sb.append(", mentionUsers=");
        sb.append(this.mentionUsers);
        sb.append(", postButtonEnabled=");
        sb.append(this.postButtonEnabled);
        sb.append(", suggestedUsers=");
        sb.append(this.suggestedUsers);
        sb.append(", postButtonClickedEvent=");
        sb.append(this.postButtonClickedEvent);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(")");
        return sb.toString();
    }
}
