/*
 * Binds a user name text and a user image loaded from a URL. Each setter stores its value, sets a
 * dirty bit under the lock and requests a rebind. executeBindings takes the bits and redraws only
 * the view whose input changed, and bit 0x4 from invalidateAll forces both. The constructor
 * locates four views, three by tag and the close button by id, then invalidates so the first pass
 * fills both views.
 */
package app.artist.binding;

import android.view.View;

import androidx.annotation.Nullable;

import app.ui.binding2.ViewExtensions;
import jp.co.oblato.fenleno.R;

public final class FollowUserBindingImpl extends app.artist.binding.FollowUserBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // btClose goes into slot 3 of the four-slot bindings array; slots 0 to 2 hold the root,
        // the image and the name text.
        sViewsWithIds.put(R.id.btClose, 3);
    }

    public FollowUserBindingImpl(@androidx.annotation.NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FollowUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        android.widget.ImageView closeButton = (android.widget.ImageView) bindings[3];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.userImage.setTag(null);
        this.userNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both masks, 0x6 and 0x5, in executeBindings.
                mDirtyFlags = 0x4L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 52 goes to the name setter and 34 to the URL setter; any other id returns false.
        if (52 == variableId) {
            setUserName((java.lang.String) variable);
        }
        else if (34 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUserName(@Nullable java.lang.String UserName) {
        this.userName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public final void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userName = this.userName;
        java.lang.String imageUrl = this.imageUrl;

        // 0x6 means imageUrl or invalidateAll. For example, after only setUserName the snapshot is
        // 0x1: 0x1 & 0x6 is 0, so the image is not reloaded, while 0x1 & 0x5 is 1, so the name
        // text is set.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewExtensions.loadImage(this.userImage, imageUrl);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, userName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): userName
        flag 1 (0x2L): imageUrl
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
    public long mDirtyFlags = 0xffffffffffffffffL;
}
