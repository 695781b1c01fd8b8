/*
 * Fills a setlist row for a movie item from the same three variables as the live row. It reads the
 * photo and username from the setlist's movie owner and has no match-id section. Dirty bits are
 * 0x1 showBadge, 0x2 setlist and 0x4 wrapHeight, with 0x8 set by invalidateAll. executeBindings
 * takes and clears them under the lock and updates each view group only when its bit or 0x8 is
 * set. Here the root LinearLayout in slot 0 is the view whose height follows wrapHeight.
 */
package app.binding4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding2.ViewExtensions;
import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.oblato.fenleno.data.entity.response.Setlist;
import jp.co.oblato.fenleno.data.entity.response.User;

public final class SetlistMovieItemBinding extends SetlistItemBinding {
    public long mDirtyFlags = -1L;
    public final CircleImageView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final LinearLayout mboundView4;
    public final TextView mboundView5;
    public final View thumbnailView;

    public SetlistMovieItemBinding(View root, DataBindingComponent bindingComponent) {
        // Six slots found through binding tags: slot 0 is the root, kept as mboundView4; slot 4 is
        // the avatar, kept as mboundView1; slot 1 is the thumbnail.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private SetlistMovieItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mboundView1 = (CircleImageView) bindings[4];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[0];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.thumbnailView = (View) bindings[1];
        this.thumbnailView.setTag(null);
        setRootTag(root);
        // Only 0x8 is set, and every mask below includes it, so the first pass writes all views:
        // thumbnail GONE, root height 0 and texts null.
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            // A null or non-Boolean value throws on unboxing, here and for wrapHeight below.
            this.showBadge = (boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        }
        else if (67 == variableId) {
            this.setlist = (Setlist) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(67);
            super.requestRebind();
        }
        else if (88 == variableId) {
            this.wrapHeight = (boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(88);
            super.requestRebind();
        }
        else {
            // Unknown ids return false and mark nothing dirty.
            variableSet = false;
        }
            return variableSet;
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
        String setlistOwnerSmallPhotoUrl = null;
        String setlistTitle = null;
        boolean showBadge = this.showBadge;
        String setlistOwnerUsername = null;
        Setlist setlist = this.setlist;
        int thumbnailViewVisibility = 0;
        boolean wrapHeight = this.wrapHeight;
        User setlistOwner = null;
        String setlistArtistName = null;
        int rootHeight = 0;

        // 0x9 means showBadge changed or a full refresh; true shows the thumbnail and false makes
        // it GONE.
        if ((dirtyFlags & 0x9L) != 0) {
                if((dirtyFlags & 0x9L) != 0) {
                    if(showBadge) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read showBadge ? View.VISIBLE : View.GONE
                    thumbnailViewVisibility = ((showBadge) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null setlist the owner, title and artist stay null, so both texts are
                // cleared and the owner reads are skipped.
                if (setlist != null) {
                    // read setlist.movieOwner
                    setlistOwner = setlist.getMovieOwner();
                    // read setlist.artistName
                    setlistArtistName = setlist.getArtistName();
                    // read setlist.title
                    setlistTitle = setlist.getTitle();
                }


                // A setlist without a movie owner still shows its title and artist; only the photo
                // and username fall back to null.
                if (setlistOwner != null) {
                    // read setlist.movieOwner.smallPhotoUrl
                    setlistOwnerSmallPhotoUrl = setlistOwner.getSmallPhotoUrl();
                    // read setlist.movieOwner.username
                    setlistOwnerUsername = setlistOwner.getUsername();
                }
        }
        // 0xc means wrapHeight changed or a full refresh; false gives a height of 0 pixels rather
        // than wrapping the content.
        if ((dirtyFlags & 0xcL) != 0) {
                if((dirtyFlags & 0xcL) != 0) {
                    if(wrapHeight) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read wrapHeight ? WRAP_CONTENT : 0
                    rootHeight = ((wrapHeight) ? (ViewGroup.LayoutParams.WRAP_CONTENT) : (0));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Writing the height into the existing params and handing them back through
            // setLayoutParams makes the root request a new layout.
            ViewGroup.LayoutParams layoutParams = this.mboundView4.getLayoutParams();
            layoutParams.height = rootHeight;
            this.mboundView4.setLayoutParams(layoutParams);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.thumbnailView.setVisibility(thumbnailViewVisibility);
        }
        // Example: after setVariable(8, true) the flags are 0x1, so only the 0x9 mask matches. The
        // thumbnail turns VISIBLE while texts, avatar and height stay as last bound.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, setlistTitle);
            TextViewBindingAdapter.setText(this.mboundView3, setlistArtistName);
            ViewExtensions.loadImage(this.mboundView1, setlistOwnerSmallPhotoUrl);
            TextViewBindingAdapter.setText(this.mboundView5, setlistOwnerUsername);
        }
    }
}
