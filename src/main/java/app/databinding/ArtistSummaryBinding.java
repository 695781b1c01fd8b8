/*
 * Binds one Artist onto a summary made of an icon image and a text view, which are handed to the
 * BindingBase base as its primary and secondary views. setVariable with id 4 stores the artist,
 * sets bit 1 and requests a rebind; invalidateAll sets bit 2 for a full pass. executeBindings
 * copies and clears the flags under the lock. It clips the icon on a full pass, and loads the
 * image and name when either the artist or every input changed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding2.BindingBase;
import app.ui.binding2.ViewExtensions;

import jp.co.oblato.fenleno.data.entity.response.Artist;

public final class ArtistSummaryBinding extends BindingBase {
    // The bound variables and views under the names this class reads.
    public ImageView iconImage;
    public TextView textView;
    public Artist mItem;

    // Invalidate flag manager
    public long mDirtyFlags = -1L;

    public ArtistSummaryBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: 0 the root LinearLayout, 1 the icon image, 2 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ArtistSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
        this.iconImage = (ImageView) this.primaryView;
        this.textView = (TextView) this.secondaryView;
        this.iconImage.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone selects every branch of executeBindings.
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
            // Only id 4 is accepted; others return false.
            if (4 == variableId) {
                this.mItem = (Artist) variable;
                synchronized(this) {
                    mDirtyFlags |= 1L;
                }
                notifyPropertyChanged(4);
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
            // Snapshot and clear under the lock so an artist set during the pass schedules another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        Artist item = mItem;
        java.lang.String itemName = null;

        // Mask 0x3 matches an artist change or a full invalidate; a null artist sets both the
        // image url and the name to null.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read item.imageUrl
                    itemImageUrl = (item) != (null) ? item.getImageUrl() : null;
                    // read item.name
                    itemName = (item) != (null) ? item.getName() : null;
            }
        // Outline clipping only on a full pass.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewExtensions.clipToOutline(this.iconImage);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtensions.loadImage(this.iconImage, itemImageUrl);
            TextViewBindingAdapter.setText(this.textView, itemName);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields.
        return false;
    }
}
