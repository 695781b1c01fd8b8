/*
 * Binds a row with an avatar image and a name text, both found by layout tag. setTitle and
 * setSubtitle store their value in the base class field, set a dirty bit and request a rebind.
 * executeBindings loads the avatar from the title string and shows the subtitle string in the name
 * text, each only when its own bit or the invalidate bit is set.
 */
package app.binding.user;

import android.view.View;

import androidx.annotation.Nullable;

import app.ui.binding2.ViewExtensions;

public final class ArtistCardBindingImpl extends app.binding.user.UserRowBindingBase {

    public ArtistCardBindingImpl(@androidx.annotation.NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // With a null id map, all three views (root, avatar and name) are found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ArtistCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        this.avatarView.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both masks below, so the first pass sets both the image and the
                // text.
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
        // Id 34 goes to title and 52 to subtitle; other ids return false.
        if (34 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (52 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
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
        java.lang.String subtitle = this.subtitle;
        java.lang.String title = this.title;

        // 0x6 means title or invalidate. For example, setTitle gives a snapshot of 0x2: 0x2 & 0x6
        // is 2, so the avatar reloads, while 0x2 & 0x5 is 0, so the name text is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

            // The title value is used as the image source.
            ViewExtensions.loadImage(this.avatarView, title);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The name text shows the subtitle, not the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, subtitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): subtitle
        flag 1 (0x2L): title
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
    public long mDirtyFlags = 0xffffffffffffffffL;
}
