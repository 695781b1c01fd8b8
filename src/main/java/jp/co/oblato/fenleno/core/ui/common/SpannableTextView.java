/*
 * Text view that turns off emoji compatibility when built and installs a new LinkMovementHandler
 * as movement method every time text is set.
 */
package jp.co.oblato.fenleno.core.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.runtime.internal.StabilityInferred;

import jp.co.oblato.fenleno.core.ui.common.LinkMovementHandler;

@StabilityInferred(parameters = 0)
public final class SpannableTextView extends AppCompatTextView {
    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);

        // Runs after super.setText, so each text change also replaces the movement method with a
        // fresh handler.
        setMovementMethod(new LinkMovementHandler());
    }

    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // "Emoji Compat" を無効にする
        setEmojiCompatEnabled(false);
    }
}
