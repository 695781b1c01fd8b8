package com.google.android.material.datepicker;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The focus listeners of the app's text fields, merged into one class: kind picks the field.
 * Kind 6 is the feed's reply form (an EditReplyCommentHolder): leaving it hides the keyboard.
 */
public final class TextFieldFocusListener implements View.OnFocusChangeListener {
    private final Object target;
    private final int kind;

    public TextFieldFocusListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (kind == 6 && !hasFocus) {
            InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
