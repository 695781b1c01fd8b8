/*
 * Shows one background-music song row: cover image, title, a loading progress bar, a playing
 * animation and a selection overlay, all driven by a BGMSongUiModel. Tapping the row opens the
 * live screen. setSong and setViewModel store their value, set a dirty bit and request a rebind.
 * executeBindings reads every song property in one go whenever the song bit or the full-refresh
 * bit is set. The click listener is attached once, and onClick reads the current song and handler
 * at tap time.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;

import dalnobex.LiveSongHandler;
import app.ui.binding2.ViewExtensions;
import callback.BindingListener;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.BGMSongUiModel;
import jp.co.oblato.fenleno.live.LiveActivity;

public final class BgmSongItemBinding extends BgmSongBaseBinding implements BindingListener {

    //region Fields
    public static final android.util.SparseIntArray sViewIds;

    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.image, 6);
        sViewIds.put(R.id.title_container, 7);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.ImageView cover;
    public final com.google.android.material.datepicker.m0_2 containerClickListener;
    public final android.widget.ProgressBar progress;
    /**
     * Bits: 0x1 song, 0x2 view model, 0x4 full refresh. No view update tests 0x2, because the view
     * model is only read in onClick.
     */
    public long dirtyFlags = -1L;
    //endregion

    //region Constructor
    public BgmSongItemBinding(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // The 8-slot array holds the container at 0, the cover at 1 and the progress bar at 2.
        // Slots 3 to 5 go to the base class, and the id-found views sit at 6 and 7.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 8, (androidx.databinding.ViewDataBinding.IncludedLayouts) null, sViewIds));
    }

    private BgmSongItemBinding(View view, DataBindingComponent bindingComponent, Object[] viewsToBind) {
        super(bindingComponent, view, (ImageView) viewsToBind[5], (LottieAnimationView) viewsToBind[3], (TextView) viewsToBind[4]);

        //Mapping additional views
        final androidx.cardview.widget.CardView cardViewView6 = (androidx.cardview.widget.CardView) viewsToBind[6];
        final android.widget.LinearLayout linearLayoutView7 = (android.widget.LinearLayout) viewsToBind[7];

        //Assigning views
        this.mCover.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) viewsToBind[0];
        this.container.setTag(null);
        this.cover = (android.widget.ImageView) viewsToBind[1];
        this.cover.setTag(null);
        this.progress = (android.widget.ProgressBar) viewsToBind[2];
        this.progress.setTag(null);
        this.mAnimation.setTag(null);
        this.mTitle.setTag(null);

        //Setting variables and rooting the view
        setRootTag(view);

        //Assigning pending rebinds
        containerClickListener = new com.google.android.material.datepicker.m0_2(this, 1, 7);

        //Invalidating all
        invalidateAll();
    }
    //endregion

    @Override
    public void setViewModel(LiveSongHandler VM) {
        this.mViewModel = VM;
        synchronized (this) {
            dirtyFlags |= (1L << 1);
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    //region Variable Setters
    @Override
    public void setSong(BGMSongUiModel value) {
        this.mSong = value;
        synchronized (this) {
            dirtyFlags |= (1L << 0);
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    //endregion

    @Override
    public final void executeBindings() {

        //region Setting Data
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null song every derived value keeps its default: null title and image url, and
        // all three flags false. The overlay, progress bar and animation are then hidden and the
        // title is anchored to the image.
        BGMSongUiModel song = mSong;
        java.lang.String songTitle = null;
        java.lang.String songImageUrl = null;
        int songIsSelectedJava1LangTrueInt1024Int512 = 0;
        int songIsPlayingInt8Int0 = 0;
        int songIsPlayingInt16256int8 = 0;
        int songIsLoadingInt8Int0 = 0;

        // 0x5 means a new song or a full refresh. All song values are recomputed together, so any
        // song change redraws every song view.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean songIsPlaying = false;
            boolean songIsLoading = false;
            boolean songIsSelected = false;

            if (song != null) {
                // read song.title
                songTitle = song.getTitle();
                // read song.imageUrl
                songImageUrl = song.getImageUrl();
                // read song.isPlaying
                songIsPlaying = song.isPlaying();
                // read song.isLoading
                songIsLoading = song.isLoading();
                // read song.isSelected
                songIsSelected = song.isSelected();
            }

            if ((dirtyFlags & 0x5L) != 0) {
                if (songIsPlaying) {
                        dirtyFlags |= 0x10L | 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (songIsLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (songIsSelected) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // read song.isPlaying ? 0 : 8
            songIsPlayingInt8Int0 = songIsPlaying ? 0 : 8;
            // the title is anchored to the playing animation while playing, else to the image
            songIsPlayingInt16256int8 = songIsPlaying ? R.id.playing_view : R.id.image;
            // read song.isLoading ? 0 : 8
            songIsLoadingInt8Int0 = songIsLoading ? 0 : 8;
            // read song.isSelected ? 0 : 8
            songIsSelectedJava1LangTrueInt1024Int512 = songIsSelected ? 0 : 8;
        }
        //endregion

        //region Updating Views
        if((dirtyFlags & 0x5L) != 0) {
            // Values are 0 (VISIBLE) or 8 (GONE). For example, a song that is selected, not
            // loading and playing shows mCover and the animation and hides the progress bar.
            this.mCover.setVisibility(songIsSelectedJava1LangTrueInt1024Int512);

            // songImageUrl is passed as is, including null when there is no song.
            app.ui.binding2.ViewExtensions.loadImage(this.cover, songImageUrl);
            this.progress.setVisibility(songIsLoadingInt8Int0);
            this.mAnimation.setVisibility(songIsPlayingInt8Int0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, songTitle);
            ViewExtensions.setConstraintMargin(this.mTitle, 6, 7, songIsPlayingInt16256int8);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(containerClickListener);
        }
        //endregion
    }

    //region Listeners
    @Override
    public final void onClick(int sourceId) {

        // Both values are read at tap time, so a newly set song or handler is used even before the
        // next executeBindings.
        BGMSongUiModel song = mSong;
        LiveSongHandler handler = mViewModel;

        // if vm != null
        if ((handler != null)) {
            // Only the handler is checked; a null song is passed to LiveActivity.start unchanged.
            LiveActivity.start(handler.context, song);
        }

    }
    //endregion

    //region Internal
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x4, which is in both update masks, so the song views and the click
            // listener are all refreshed.
            dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Both ids go through the setters, so the dirty bit, the property notification and the
        // rebind request are handled in one place.
        if (71 == variableId) {
            setSong((BGMSongUiModel) variable);
        } else if (16 == variableId) {
            setViewModel((LiveSongHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    //endregion

    //region Properties
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The song object itself is not observed, so changes inside it show only after setSong is
        // called again.
        return false;
    }
    //endregion
}
