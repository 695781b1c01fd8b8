/*
 * Turns an Enter press, or a go, send or done IME action on an edit field, into a call of a Kotlin
 * function with the field's current text. The function's Boolean result says whether the event was
 * handled.
 */
package app.ui.binding2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.internal.Intrinsics;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final EditText editText;
    public final kotlin.jvm.functions.Function1 onAction;

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i2, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(this.onAction, "$function");
        Intrinsics.checkNotNullParameter(this.editText, "$this_setOnEditorEnterAction");
        // IME action go, send or done, or release of the Enter key
        boolean isImeAction = i2 == EditorInfo.IME_ACTION_GO || i2 == EditorInfo.IME_ACTION_SEND || i2 == EditorInfo.IME_ACTION_DONE;
        // Only the key-up is matched, so a hardware Enter press fires the callback once rather
        // than on both down and up. The null check is needed because keyEvent is null when the
        // action did not come from an Enter key.
        boolean isEnterKeyUp = keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP;
        if (isImeAction | isEnterKeyUp) {
            return ((Boolean) this.onAction.invoke(this.editText.getText().toString())).booleanValue();
        }
        // Other actions, such as next or search, return false and keep the platform's default
        // handling.
        return false;
    }

    public EditorActionListener(AppCompatEditText appCompatEditText, kotlin.jvm.functions.Function1 function1) {
        this.onAction = function1;
        this.editText = appCompatEditText;
    }
}
