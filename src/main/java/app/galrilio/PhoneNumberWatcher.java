/*
 * Text watcher that normalises a phone number field as the user types, with kind selecting one of
 * two rules applied in afterTextChanged. The other two callbacks only check their argument for
 * null.
 */
package app.galrilio;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberWatcher implements TextWatcher {
    public final int kind;

    public PhoneNumberWatcher(int i) {
        this.kind = i;
    }

    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(editable, "s");
                // Kind 0 turns a leading "+81" into "0", so "+819012" becomes "09012". The edit
                // re-triggers afterTextChanged, which then stops because the text no longer starts
                // with "+81".
                if (StringsKt.startsWith(editable, "+81", false)) {
                    editable.replace(0, 3, "0");
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(editable, "s");
                // Other kinds prefix "0" to non-blank text that does not start with '0', so "9012"
                // becomes "09012". "0901", empty text and all-space text are left alone. The
                // re-triggered call sees '0' first and stops.
                if (!StringsKt.isBlank(editable)) {
                    Character ch = editable.length() == 0 ? null : Character.valueOf(editable.charAt(0));
                    if (ch == null || ch.charValue() != '0') {
                        editable.insert(0, "0");
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
        }
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
        }
    }
}
