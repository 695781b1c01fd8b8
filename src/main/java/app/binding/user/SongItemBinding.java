/*
 * Binds a song row: artwork, an image shown only for exportable songs, title, artist, provider, a
 * songHead subtitle, a favorite container, and a click handler on the whole row. Each setVariable
 * id sets one dirty bit: visibleFlag 0x1, song 0x2, favoriteFlag 0x4, favorite listener 0x8, row
 * listener 0x10. invalidateAll sets 0x20. executeBindings snapshots the bits and runs each view
 * group only when one of its inputs is dirty. The song fills the text and image views,
 * favoriteFlag drives the container's visibility, and visibleFlag only decides whether the row is
 * clickable.
 */
package app.binding.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.ui.binding2.ViewExtensions;

import jp.co.oblato.fenleno.data.entity.response.Artist;
import jp.co.oblato.fenleno.data.entity.response.Provider;
import jp.co.oblato.fenleno.data.entity.response.Song;

public final class SongItemBinding extends SongItemBindingBase  {

    public final LinearLayout mboundView0;
    public final ImageView mboundView1;
    public final ImageView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;
    public final ImageView mboundView7;

    public SongItemBinding(View root, DataBindingComponent bindingComponent) {
        // Nine tag slots: 0 the row root, 1 the artwork, 2 the exportable image, 3 to 6 the title,
        // artist, provider and songHead texts, 7 the container, 8 the view that takes the favorite
        // listener.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    private SongItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is handed to the base class as container, which is why mboundView7 comes from
        // slot 8.
        super(bindingComponent, root, (LinearLayout) bindings[7]
        );
        ((LinearLayout) this.container).setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[8];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x20, which every mask in executeBindings
        // includes. The first pass therefore sets every view, and it is the only pass that calls
        // clipToOutline unless invalidateAll runs again.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean visFlag = (Boolean) this.visibleFlag;
        Song theSong = (Song) this.song;
        Boolean favFlag = (Boolean) this.favoriteFlag;
        View.OnClickListener fvCLickListener = (View.OnClickListener) this.favoriteClickListener;
        View.OnClickListener clkListener = this.clickListener;

        // Mask 0x31 covers visibleFlag, the row listener and full invalidation, which are the
        // inputs of the row click binding.
        long clickDirty = 0x31L & dirtyFlags;
        boolean visFlagNotNull;
        if (clickDirty != 0L) {
            visFlagNotNull = visFlag != null;
            if (clickDirty != 0L) {
                if (visFlagNotNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            visFlagNotNull = false;
        }

        // Mask 0x22 means the song changed or a full invalidation is pending. A null song yields
        // id 0, not exportable, and null texts.
        long songDirty = dirtyFlags & 0x22L;
        int stringSongVisible;
        String providerAtName;
        int songVisible;
        String stringSongStringConcatSongS;
        String songIntId;
        String songArtistName;
        String songTitle;
        String songImageUrl;
        if (songDirty != 0L) {
            Provider songProvider;
            Artist songArtist;
            boolean songIsExportable;
            int songIdx;
            String songHead;
                if (theSong != null) {
                    // read song.provider
                    songProvider = theSong.getProvider();
                    // read song.songHead
                    songHead = theSong.getSongHead();
                    // read song.artist
                    songArtist = theSong.getArtist();
                    // read song.isExportable()
                    songIsExportable = theSong.isExportable();
                    // read song.title
                    songTitle = theSong.getTitle();
                    // read song.imageUrl
                    songImageUrl = theSong.getImageUrl();
                    // read song.id
                    songIdx = theSong.getId();
                } else {
                    songIdx = 0;
                    songIsExportable = false;
                    songHead = null;
                    songProvider = null;
                    songArtist = null;
                    songTitle = null;
                    songImageUrl = null;
                }
            if (songDirty != 0L) {
                if (songIsExportable) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
                // read song.provider.name
                String providerName = (songProvider != null) ? songProvider.getName() : null;
                // read song.songHead.equals("")
                boolean stringSongSongHeadEmpty;
                // Only an empty string hides the songHead view. A null head is not counted as
                // empty, so the view stays visible.
                if (songHead != null) {
                    stringSongSongHeadEmpty = songHead.equals("");
                } else {
                    stringSongSongHeadEmpty = false;
                }
        if((dirtyFlags & 0x22L) != 0) {
            if(stringSongSongHeadEmpty) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
                // Example: head "Live" gives " / Live". With a null head, string concatenation
                // yields " / null".
                stringSongStringConcatSongS = " / " + songHead;
                // read song.isExportable() ? View.VISIBLE : View.GONE
                stringSongVisible = songIsExportable ? View.VISIBLE : View.GONE;
                // read Integer.toString(song.id)
                songIntId = Integer.toString(songIdx);
                // read song.artist.name
                songArtistName = (songArtist != null) ? songArtist.getName() : null;
                // A provider named abc shows "@abc". A null provider or null name gives "@null"
                // through the same concatenation.
                providerAtName = "@" + providerName;
                songVisible = stringSongSongHeadEmpty ? View.GONE : View.VISIBLE;
        } else {
            // These defaults are unused, since the song views are only updated under the same 0x22
            // mask.
            songVisible = 0;
            stringSongVisible = 0;
            songImageUrl = null;
            songArtistName = null;
            providerAtName = null;
            songIntId = null;
            stringSongStringConcatSongS = null;
            songTitle = null;
        }

        // Mask 0x24 means favoriteFlag changed or a full invalidation is pending.
        long favDirty = dirtyFlags & 0x24L;
        boolean favFlagIsNull;
        if (favDirty != 0L) {
            // read favoriteFlag == null
            favFlagIsNull = favFlag == null;
            if (favDirty != 0L) {
                if (favFlagIsNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            favFlagIsNull = false;
        }
        // clickable unless visibleFlag is set to false
        boolean booleanVisFlag = (dirtyFlags & 0x31L) != 0L
                ? ViewDataBinding.safeUnbox(Boolean.valueOf(visFlagNotNull ? visFlag.booleanValue() : true))
                : false;

        // Bit 0x100 is set just above only when favoriteFlag is non-null, so safeUnbox here reads
        // a real Boolean.
        long favNotNullDirty = dirtyFlags & 0x100L;
        int favFlagVisibility;
        if (favNotNullDirty != 0L) {
            boolean favFlagSafeUnbox = ViewDataBinding.safeUnbox(favFlag);
            if (favNotNullDirty != 0L) {
                if (favFlagSafeUnbox) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            favFlagVisibility = favFlagSafeUnbox ? View.VISIBLE : View.GONE;
        } else {
            favFlagVisibility = 0;
        }

        long containerDirty = dirtyFlags & 0x24L;
        // Container visibility: a null favoriteFlag shows it (0 is View.VISIBLE), true shows it,
        // and false hides it. Nothing is set when favoriteFlag is clean.
        int containerVisibleGone = containerDirty == 0L || favFlagIsNull ? 0 : favFlagVisibility;
        if (containerDirty != 0L) {
                ((LinearLayout) this.container).setVisibility(containerVisibleGone);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // setTransitionName exists from API 21. The name is the song id as text, so id 42
            // gives "42".
            if (getBuildSdkInt() >= 21) {
                this.mboundView0.setTransitionName(songIntId);
            }
            ViewExtensions.loadImage(this.mboundView1, songImageUrl);
            this.mboundView2.setVisibility(stringSongVisible);
            TextViewBindingAdapter.setText(this.mboundView3, songTitle);
            TextViewBindingAdapter.setText(this.mboundView4, songArtistName);
            TextViewBindingAdapter.setText(this.mboundView5, providerAtName);
            TextViewBindingAdapter.setText(this.mboundView6, stringSongStringConcatSongS);
            this.mboundView6.setVisibility(songVisible);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Passes booleanVisFlag as the clickable argument together with the row listener, so
            // the listener and the clickable state are updated in one call.
            ViewBindingAdapter.setOnClick(this.mboundView0, clkListener, booleanVisFlag);
        }
        // Runs only on full invalidation (0x20), normally once from the constructor, because this
        // call takes no bound variable.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewExtensions.clipToOutline(this.mboundView1);
        }
        // Mask 0x28 means the favorite listener changed or a full invalidation is pending.
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView7.setOnClickListener(fvCLickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only 0x20, and every view group in executeBindings tests that bit.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Ids 31, 71, 32, 70 and 37 set bits 0x1, 0x2, 0x4, 0x8 and 0x10, in that order. Any other id
     * returns false with no state change. Each value is cast to its expected type, so a wrong type
     * throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        if (31 == variableId) {
            this.visibleFlag = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(31);
            super.requestRebind();
        }
        else if (71 == variableId) {
            this.song = (Song) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(71);
            super.requestRebind();
        }
        else if (32 == variableId) {
            this.favoriteFlag = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(32);
            super.requestRebind();
        }
        else if (70 == variableId) {
            this.favoriteClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(70);
            super.requestRebind();
        }
        else {
            if (37 != variableId) {
                return false;
            }
            this.clickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(37);
            super.requestRebind();
        }
        return true;
    }

    /**
     * No observable fields are registered, so this never requests a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
