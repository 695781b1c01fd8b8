/*
 * Binds an Artist, a visibility flag and a click listener onto a card made of a root LinearLayout,
 * a primary image, a secondary image and a name text. setVariable stores each value in the fields
 * of ArtistItemBaseBinding, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later copies and clears those bits and updates only the views whose inputs changed. Bit 1 is
 * visible, bit 2 the artist, bit 4 the listener, and bit 8 means every input, which invalidateAll
 * sets from the constructor so the first pass fills every view.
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

import app.ui.binding2.ViewExtensions;

import jp.co.oblato.fenleno.data.entity.response.Artist;

public final class ArtistCardBinding extends ArtistItemBaseBinding {

    @NonNull
    public final LinearLayout root;

    // Invalidate flag manager
    public long mDirtyFlags = -1L;

    public ArtistCardBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects the layout's views into four slots: 0 the root, 1 the primary
        // image, 2 the name text, 3 the secondary image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ArtistCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
        );
        // Clears the view tags that mapBindings relied on to find these views.
        this.primaryImage.setTag(null);
        this.secondaryImage.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the views are filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 8 alone satisfies every mask in
                // executeBindings and the per-variable bits add nothing.
                mDirtyFlags =  8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Check for variable ID.
        if (89 == variableId) {
            // Each branch stores the value, marks its own bit and requests a rebind; an unknown id
            // returns false so the caller learns this layout does not take that variable.
            this.mVisible = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(89);
            super.requestRebind();
        }
        else if (4 == variableId) {
            this.mArtist = (Artist) variable;
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else if (37 == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 4L;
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
        // Copying and zeroing the flags under one lock means a setVariable call that lands during
        // this pass leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works from one consistent set of
        // values.
        boolean visible = mVisible;
        java.lang.String artistImageUrl = null;
        java.lang.String artistName = null;
        Artist artist = mArtist;
        int secondaryImageVISIBLEGONE = 0;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String idString = null;
        int artistId = 0;

        // Mask 0x9 matches a change of visible or a full invalidate.
        if ((dirtyFlags & 0x9L) != 0) {
                if((dirtyFlags & 0x9L) != 0) {
                    if(visible) {
                            dirtyFlags |= 0x20L;
                    } else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read visible ? VISIBLE : GONE
                    secondaryImageVISIBLEGONE = ((visible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // Mask 0xa matches an artist change or a full invalidate; a null artist gives a null url
        // and name and id 0, so the transition name becomes "0", while artist id 42 gives "42".
        if ((dirtyFlags & 0xaL) != 0) {



                    // read artist.imageUrl
                    artistImageUrl = (artist) != (null) ? artist.getImageUrl() : null;
                    // read artist.name
                    artistName = (artist) != (null) ? artist.getName() : null;
                    // read artist.id
                    artistId = (artist) != (null) ? artist.getId() : 0;


                    // read String.valueOf(artist.id)
                    idString = java.lang.String.valueOf(artistId);
            }
        // Runs only on a full invalidate, so the outline clipping is applied once and not on every
        // artist change.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewExtensions.clipToOutline(this.primaryImage);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewExtensions.loadImage(this.primaryImage, artistImageUrl);
            TextViewBindingAdapter.setText(this.nameText, artistName);
            // View.setTransitionName exists only from API level 21, so older devices skip it.
            if (getBuildSdkInt() >= 21) {
                root.setTransitionName(idString);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // visible true shows the secondary image; false hides it with GONE so it takes no
            // space.
            this.secondaryImage.setVisibility(secondaryImageVISIBLEGONE);
        }
        // Mask 0xc matches a listener change or a full invalidate; a null listener is passed
        // straight through.
        if ((dirtyFlags & 0xcL) != 0) {
            this.root.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change has to trigger a rebind.
        return false;
    }
}
