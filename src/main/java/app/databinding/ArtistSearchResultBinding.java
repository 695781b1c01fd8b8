/*
 * Shows a title on a single TextView, chosen from the mCount field of ResultCountBaseBinding. A
 * count of zero or more gives a formatted result-count string, and a negative count gives a
 * recommended-artists label. setVariable with id 19 stores the count, sets bit 1 and requests a
 * rebind, while invalidateAll sets bit 2. executeBindings takes and clears the flags, resolves the
 * text from the view's resources and sets it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.oblato.fenleno.R;

public final class ArtistSearchResultBinding extends ResultCountBaseBinding {

    @NonNull
    public final TextView titleText;

    // Invalidate flag manager
    public long mDirtyFlags = -1L;

    public ArtistSearchResultBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // One slot, because the root view is the title text itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ArtistSearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
        );
        this.titleText = (TextView) bindings[0];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 marks a full rebind; mask 0x3 in executeBindings covers both it and the
                // count bit.
                mDirtyFlags =  2L;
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
        boolean variableSet = true;
        // Only id 19 is accepted; any other id leaves variableSet false and returns it.
        if (19 == variableId) {
            this.mCount = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(19);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean countGte0 = false;
        java.lang.String countToString = null;
        java.lang.String countGte0ArtistsearchresultsArtistText = null;
        // mCount defaults to 0, so before any count is set the title shows the count string for 0.
        int count = mCount;

        if ((dirtyFlags & 0x3L) != 0) {



                    // read count >= 0
                    countGte0 = (count) >= (0);
            // Bit 8 records the non-negative branch and bit 4 the negative one, so the format call
            // below runs only when its result is used; count 5 sets bit 8, count -1 sets bit 4.
            if((dirtyFlags & 0x3L) != 0) {
                if(countGte0) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Formats R.string.search_results_count with the count, for example 5, using the title
        // view's resources.
        if ((dirtyFlags & 0x8L) != 0) {



                    // read context.getResources().getString(R.string.search_results_count, count)
                    countToString = titleText.getResources().getString(R.string.search_results_count, count);
        }
        // A negative count such as -1 falls back to the R.string.recommended_artists text.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read countGte0 ? countToString : context.getResources().getString(R.string.recommended_artists)
                    countGte0ArtistsearchresultsArtistText = countGte0 ? countToString : titleText.getResources().getString(R.string.recommended_artists);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, countGte0ArtistsearchresultsArtistText);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing to react to.
        return false;
    }
}
