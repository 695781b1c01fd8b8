/*
 * Binds one flag to a label inside a LinearLayout: the inherited enabled value decides whether the
 * label is shown or removed, and a full invalidation also recolors part of the label text.
 * setVariable stores the flag and marks bit 1, and invalidateAll marks bit 2. executeBindings
 * reads and clears these bits under the object lock before it touches any view. invalidateAll
 * replaces the flags with 2, so the recoloring runs at construction and on each later full
 * invalidation, not when only the flag changes.
 */
package app.binding3;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.oblato.fenleno.R;

public final class ColoredVisibilityBinding extends FlagBaseBinding {
    public long dirtyFlags;
    public final TextView label;

    public ColoredVisibilityBinding(View view, DataBindingComponent component) {
        super(component, view);
        this.dirtyFlags = -1L;
        // Collects the two binding views from the layout tags: slot 0 is the root LinearLayout and
        // slot 1 is the label.
        Object[] bindings = mapBindings(component, view, 2, null, null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.label = textView;
        textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        int enabledViewVisibility;
        synchronized (this) {
            // Takes a snapshot of the pending bits and clears them in one locked step, so a flag
            // change that arrives during binding is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean z = this.enabled;
        if ((3 & dirtyFlags) != 0) {
            if ((3 & dirtyFlags) != 0) {
                dirtyFlags |= z ? 8L : 4L;
            }
            // Example: enabled true gives VISIBLE and false gives GONE; this runs when the flag
            // changed (bit 1) or a full invalidation is pending (bit 2).
            enabledViewVisibility = z ? View.VISIBLE : View.GONE;
        } else {
            enabledViewVisibility = 0;
        }
        if ((3 & dirtyFlags) != 0) {
            this.label.setVisibility(enabledViewVisibility);
        }
        if ((dirtyFlags & 2) != 0) {
            TextView textView = this.label;
            int colorFromResource = ViewDataBinding.getColorFromResource(textView, R.color.red_56);
            // Colors characters 3 to 9 of the label text
            SpannableString string = new SpannableString(textView.getText());
            // End index 9 is exclusive, so six characters (indices 3 to 8) are colored; the text
            // must be at least 9 long or setSpan throws.
            string.setSpan(new ForegroundColorSpan(colorFromResource), 3, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(string);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        if (27 == variableId) {
            // obj must be a non-null Boolean because it is unboxed here; any other variable id is
            // ignored and returns false.
            this.enabled = (Boolean) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(27);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
