/*
 * Binds a click listener, a User and two Strings onto a card with a circular avatar and two
 * TextViews. setVariable routes ids 16, 81, 78 and 20 to the inherited fields clickListener,
 * secondIcon, firstIcon and extra, giving each its own dirty bit 1, 2, 4 or 8, while invalidateAll
 * sets bit 16. executeBindings snapshots and clears the bits, and each view is refreshed only when
 * its own bit or bit 16 is set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.binding2.ViewExtensions;

import app.databinding4.UserProfileBinding;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.User;

public final class UserCardBinding extends UserProfileBinding {
    /**
     * Maps the border view, which has an id but no binding expression, to slot 4 so that
     * mapBindings still places it in the array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.border, 4);
    }

    public UserCardBinding(View view, DataBindingComponent parent) {
        // Five slots: 0 is the ConstraintLayout root, and slots 1 to 4 go to the base constructor,
        // with 4 being the border from sViewsWithIds.
        this(view, parent, ViewDataBinding.mapBindings(parent, view, 5, null, sViewsWithIds));
    }

    private UserCardBinding(View view, DataBindingComponent parent, Object[] bindings) {
        super(parent, view, (View) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (CircleImageView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        ((CircleImageView) this.avatarView).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        String avatarUrl;
        User secondIcon;
        String firstIcon;
        String extra;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;
        secondIcon = (User) this.secondIcon;
        firstIcon = (String) this.firstIcon;
        extra = (String) this.extra;
        // The avatar URL is read only when the User bit or the full-invalidate bit is set. A null
        // User gives a null URL, which is still passed to loadImage.
        if ((18L & j) != 0L && secondIcon != null) {
            avatarUrl = secondIcon.getSmallPhotoUrl();
        } else {
            avatarUrl = null;
        }
        // Each mask is one variable bit plus bit 16: 17 for the listener, 18 for the user, 20 for
        // firstIcon and 24 for extra. For example, setting only id 20 leaves j = 8, so only the 24
        // test passes and only countText changes.
        if ((j & 17L) != 0L) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((j & 20L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, firstIcon);
        }
        if ((24L & j) != 0L) {
            TextViewBindingAdapter.setText(this.countText, extra);
        }
        if ((j & 18L) != 0L) {
            ViewExtensions.loadImage((CircleImageView) this.avatarView, avatarUrl);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 passes all four masks, so the first bind after construction sets every view.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (16 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        } else if (81 == variableId) {
            this.secondIcon = (User) variable;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(81);
            super.requestRebind();
        } else if (78 == variableId) {
            this.firstIcon = (String) variable;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(78);
            super.requestRebind();
        } else if (20 != variableId) {
            return false;
        } else {
            this.extra = (String) variable;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            notifyPropertyChanged(20);
            super.requestRebind();
        }
        return true;
    }
}
