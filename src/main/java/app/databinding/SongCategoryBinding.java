/*
 * Renders a SongCategory as a selectable label on one AppCompatTextView, which is the layout root
 * and is passed to the PrivateBadgeBinding base as its badge. The listener uses id 12 and bit 1,
 * the category id 11 and bit 2, and the selected flag id 66 and bit 4; invalidateAll sets bit 8.
 * executeBindings copies and clears the flags, then sets the listener and the category's label
 * resource. It also uses the selected value to set the text colour and the activated state, each
 * only when its own bit or bit 8 is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.binding.PrivateBadgeBinding;
import app.ui.binding2.ViewExtensions;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.SongCategory;

public final class SongCategoryBinding extends PrivateBadgeBinding {
    // The bound variables and views under the names this class reads.
    public AppCompatTextView textView;
    public View.OnClickListener mClickListener;
    public SongCategory mCategory;
    public Boolean mSelected;

    // Invalidate flag manager
    public long mDirtyFlags = -1L;

    public SongCategoryBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings has one slot, the root text view, which goes straight to the base
        // constructor.
        super(bindingComponent, root, (AppCompatTextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.textView = (AppCompatTextView) this.badge;
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 8 alone selects every branch of executeBindings.
                mDirtyFlags =  8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Check for variable ID.
        if (12 == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        else if (11 == variableId) {
            this.mCategory = (SongCategory) variable;
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        else if (66 == variableId) {
            this.mSelected = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(66);
            super.requestRebind();
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so a value set during the pass schedules another
            // one.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Stays 0 when the category is null.
        int categoryLabelResId = 0;
        SongCategory category = mCategory;
        boolean selected = mSelected;
        int textViewColorGreyColorRedTextViewColorAlkaliRedTextViewColorGrey = 0;

        // Mask 0xa matches a category change or a full pass.
        if ((dirtyFlags & 0xaL) != 0) {


            if (category != null) {
                // read category.labelResId
                categoryLabelResId = category.getLabelResId();
            }
        }
        // Mask 0xc matches a selected change or a full pass; true picks R.color.red_56 and false
        // picks R.color.grey_60, both resolved against the text view.
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                if(selected) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }


                    // read selected ? @color/red_56 : @color/grey_60
                    textViewColorGreyColorRedTextViewColorAlkaliRedTextViewColorGrey = ((selected) ? (getColorFromResource(textView, R.color.red_56)) : (getColorFromResource(textView, R.color.grey_60)));
        }
        // Mask 0x9 matches a listener change or a full pass.
        if ((dirtyFlags & 0x9L) != 0) {
            this.textView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Passes a string resource id, not literal text.
            this.textView.setText(categoryLabelResId);
        }
        // Colour and activated state both follow the selected value, so they share one mask and
        // change together.
        if ((dirtyFlags & 0xcL) != 0) {
            this.textView.setTextColor(textViewColorGreyColorRedTextViewColorAlkaliRedTextViewColorGrey);
            ViewExtensions.setActivatedState(this.textView, selected);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields.
        return false;
    }
}
