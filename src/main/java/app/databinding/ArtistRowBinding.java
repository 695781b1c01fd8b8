/*
 * Binds an Artist and a click listener onto a row made of a root LinearLayout plus an icon image
 * and a text view supplied through the ImageTextBinding base. setVariable records bit 1 for the
 * artist and bit 2 for the listener, then requests a rebind. invalidateAll sets bit 4, which
 * executeBindings treats as a change to every input. Each pass copies and clears the flags under
 * the lock, then loads the image, sets the name and wires the listener only where the matching
 * bits are set.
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

import app.databinding3.ImageTextBinding;
import app.ui.binding2.ViewExtensions;

import jp.co.oblato.fenleno.data.entity.response.Artist;

public final class ArtistRowBinding extends ImageTextBinding {
    // The bound variables and views under the names this class reads.
    public ImageView iconImage;
    public Artist mItem;
    public View.OnClickListener mClickListener;

    @NonNull
    public final LinearLayout root;

    // Invalidate flag manager
    public long mDirtyFlags = -1L;

    public ArtistRowBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: 0 the root, 1 the icon image, 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ArtistRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
        // Must follow super, which is where imageView gets its value.
        this.iconImage = (ImageView) this.imageView;
        this.iconImage.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        ((TextView) this.textView).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 4 alone satisfies every mask in executeBindings.
                mDirtyFlags =  4L;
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
        if (4 == variableId) {
            // Id 4 holds the artist and id 37 the listener; any other id returns false.
            this.mItem = (Artist) variable;
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else if (37 == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(37);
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
            // Snapshot and clear together so a bit set during the pass survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        Artist item = mItem;
        java.lang.String itemName = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        // Mask 0x5 matches an item change or a full invalidate; a null item gives a null url and a
        // null name.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read item.imageUrl
                    itemImageUrl = (item) != (null) ? item.getImageUrl() : null;
                    // read item.name
                    itemName = (item) != (null) ? item.getName() : null;
            }
        // Outline clipping happens only on a full invalidate, not on every item change.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewExtensions.clipToOutline(this.iconImage);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewExtensions.loadImage(this.iconImage, itemImageUrl);
            TextViewBindingAdapter.setText((TextView) this.textView, itemName);
        }
        // Mask 0x6 matches a listener change or a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {
            this.root.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change needs a rebind.
        return false;
    }
}
