/*
 * Fills a setlist row for a live item. It shows the title, the artist name, and the user's photo
 * and username. A section is shown only when the setlist has a live match id, a thumbnail is
 * toggled by showBadge, and the root height is chosen by wrapHeight. setVariable records each
 * change as one dirty bit (0x1 showBadge, 0x2 setlist, 0x4 wrapHeight) and invalidateAll sets 0x8.
 * executeBindings takes and clears the bits under the lock and updates each view group only if its
 * own bit or 0x8 is set, so changing one variable leaves the other groups untouched.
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

public final class SetlistLiveItemBinding extends SetlistItemBinding {
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final CircleImageView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final LinearLayout mboundView4;
    public final TextView mboundView5;
    public final View thumbnailView;

    public SetlistLiveItemBinding(View root, DataBindingComponent bindingComponent) {
        // Seven slots found through binding tags. Field names do not follow slot numbers:
        // mboundView1 comes from slot 5, mboundView5 from slot 6 and thumbnailView from slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private SetlistLiveItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CircleImageView) bindings[5];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[6];
        this.mboundView5.setTag(null);
        this.thumbnailView = (View) bindings[1];
        this.thumbnailView.setTag(null);
        setRootTag(root);
        // Sets only 0x8, which matches all three masks in executeBindings. The first pass
        // therefore writes every view before any variable is set: thumbnail GONE, root height 0,
        // texts null and the match section GONE.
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
            // Unboxing throws NullPointerException for a null value and ClassCastException for a
            // non-Boolean; the same holds for wrapHeight.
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
            // Ids other than 8, 67 and 88 return false without changing any state.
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
        String setlistTitle = null;
        int mboundView4MboundView4AndroidGoneSetlistLiveMatchIdNull = 0;
        boolean showBadge = this.showBadge;
        Setlist setlist = this.setlist;
        boolean booleanLiveMatchIdNull = false;
        boolean wrapHeight = this.wrapHeight;
        String setlistUserSmallPhotoUrl = null;
        int thumbnailViewVisibility = 0;
        String setlistArtistName = null;
        String setlistUserUsername = null;
        User setlistUser = null;
        Integer setlistLiveMatchId = null;
        int rootHeight = 0;

        // 0x9 is the showBadge bit or the refresh bit. True shows the thumbnail and false removes
        // it from layout with GONE.
        if ((dirtyFlags & 0x9L) != 0) {
                if((dirtyFlags & 0x9L) != 0) {
                    if(showBadge) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read showBadge ? View.VISIBLE : View.GONE
                    thumbnailViewVisibility = ((showBadge) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // A null setlist leaves the title, artist, user and match id null, so the texts
                // are cleared and the match section is hidden.
                if (setlist != null) {
                    // read setlist.liveMatchId
                    setlistLiveMatchId = setlist.getLiveMatchId();
                    // read setlist.user
                    setlistUser = setlist.getUser();
                    // read setlist.artistName
                    setlistArtistName = setlist.getArtistName();
                    // read setlist.title
                    setlistTitle = setlist.getTitle();
                }


                // read setlist.liveMatchId == null
                booleanLiveMatchIdNull = (setlistLiveMatchId) == (null);
                if((dirtyFlags & 0xaL) != 0) {
                    if(booleanLiveMatchIdNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // Photo and username are read only when the user is present; otherwise both stay
                // null and null is what loadImage and setText receive.
                if (setlistUser != null) {
                    // read setlist.user.smallPhotoUrl
                    setlistUserSmallPhotoUrl = setlistUser.getSmallPhotoUrl();
                    // read setlist.user.username
                    setlistUserUsername = setlistUser.getUsername();
                }


                    // read setlist.liveMatchId == null ? View.GONE : View.VISIBLE
                    mboundView4MboundView4AndroidGoneSetlistLiveMatchIdNull = ((booleanLiveMatchIdNull) ? (View.GONE) : (View.VISIBLE));
        }
        // 0xc is the wrapHeight bit or the refresh bit. True gives WRAP_CONTENT and false gives a
        // fixed height of 0 pixels.
        if ((dirtyFlags & 0xcL) != 0) {
                if((dirtyFlags & 0xcL) != 0) {
                    if(wrapHeight) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read wrapHeight ? WRAP_CONTENT : 0
                    rootHeight = ((wrapHeight) ? (ViewGroup.LayoutParams.WRAP_CONTENT) : (0));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The params are changed in place and then handed back through setLayoutParams, which
            // makes the view request a new layout; editing the height field alone would not.
            ViewGroup.LayoutParams layoutParams = this.mboundView0.getLayoutParams();
            layoutParams.height = rootHeight;
            this.mboundView0.setLayoutParams(layoutParams);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.thumbnailView.setVisibility(thumbnailViewVisibility);
        }
        // Example: setVariable(67, s) where s has a live match id of 12 leaves the flags at 0x2.
        // Since 0x2 & 0xa is nonzero, the texts, photo and section (VISIBLE) update. Since 0x2 &
        // 0x9 and 0x2 & 0xc are zero, the thumbnail and height stay as last bound.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, setlistTitle);
            TextViewBindingAdapter.setText(this.mboundView3, setlistArtistName);
            this.mboundView4.setVisibility(mboundView4MboundView4AndroidGoneSetlistLiveMatchIdNull);
            ViewExtensions.loadImage(this.mboundView1, setlistUserSmallPhotoUrl);
            TextViewBindingAdapter.setText(this.mboundView5, setlistUserUsername);
        }
    }
}
