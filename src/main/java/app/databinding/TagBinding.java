/*
 * Binds a Tag and a click listener onto a row made of a root LinearLayout, a text view and an
 * image, with the last two handed to the ImageTextBinding base. The tag uses id 75 and bit 1, the
 * listener id 37 and bit 2, and invalidateAll sets bit 4. executeBindings copies and clears the
 * flags and sets the listener on the root. On a tag change it also sets the root's transition name
 * from the tag id and the text from the tag content. This class binds nothing to the image.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.Tag;

import app.databinding3.ImageTextBinding;

public final class TagBinding extends ImageTextBinding {
    // The bound variables and views under the names this class reads.
    public Tag mItem;
    public View.OnClickListener mClickListener;

    /**
     * Puts the view with id R.id.image into slot 2, so mapBindings collects it even though no
     * expression binds it.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
    }
    @NonNull
    public final LinearLayout root;

    // Invalidate flag manager
    public long mDirtyFlags = -1L;

    public TagBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: 0 the root, 1 the text, 2 the image found by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image comes from slot 2 and the text from slot 1, matching sViewsWithIds.
        super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[1]);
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
        if (75 == variableId) {
            this.mItem = (Tag) variable;
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(75);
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
            // Snapshot and clear under the lock so a value set during the pass schedules another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemContent = null;
        Tag item = mItem;
        java.lang.String idString = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        int itemId = 0;

        // Mask 0x5 matches a tag change or a full pass; a null tag gives null content and id 0.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read item.content
                    itemContent = (item) != (null) ? item.getContent() : null;
                    // read item.id
                    itemId = (item) != (null) ? item.getId() : 0;
            }
        // Mask 0x6 matches a listener change or a full pass.
        if ((dirtyFlags & 0x6L) != 0) {
            this.root.setOnClickListener(clickListener);
        }
        // Tag id 7 becomes "7", and a null tag becomes "0".
        if ((dirtyFlags & 0x5L) != 0) {
                    // read String.valueOf(item.id)
                    idString = java.lang.String.valueOf(itemId);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // View.setTransitionName exists only from API level 21, so older devices skip it.
            if (getBuildSdkInt() >= 21) {
                root.setTransitionName(idString);
            }
            TextViewBindingAdapter.setText((TextView) this.textView, itemContent);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields.
        return false;
    }
}
