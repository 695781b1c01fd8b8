/*
 * A numeric text field that limits input to digits, opts out of autofill on platforms that support
 * it, and passes every edit to a PhoneNumberWatcher.
 */
package jp.co.oblato.fenleno.auth;

import app.galrilio.PhoneNumberWatcher;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class PhoneNumberEditText extends AppCompatEditText {
    public PhoneNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setImportantForAutofill exists from API 26 onward, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setImportantForAutofill(IMPORTANT_FOR_AUTOFILL_NO);
        }
        addTextChangedListener(new PhoneNumberWatcher(0));
    }
}
