/*
 * An EditText that drops its focus when the back key is released before the input method sees the
 * key, then lets the normal pre-IME handling run.
 */
package jp.co.oblato.fenleno.core.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class UnFocusableEditText extends AppCompatEditText {
    public UnFocusableEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final boolean onKeyPreIme(int i, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        // Drop focus when the back key is released while the IME is shown
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            clearFocus();
        }
        // The key still goes to super and its result is returned, so clearing focus does not
        // consume the back press.
        return super.onKeyPreIme(i, keyEvent);
    }
}
