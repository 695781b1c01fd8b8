/*
 * Makes the username range clickable and runs the builder's onUsernameClick on each click if one
 * is set. The field is read at click time, so later assignments take effect.
 */
package app.dialog.followmessage;

import android.text.style.ClickableSpan;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class UsernameClickSpan extends ClickableSpan {

    public final CommentBuilder builder;

    public UsernameClickSpan(CommentBuilder commentBuilder) {
        this.builder = commentBuilder;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.functions.Function0 actionCallback = this.builder.onUsernameClick;
        if (actionCallback != null) {
            actionCallback.invoke();
        }
    }
}
