/*
 * Keeps the song header views in step with the `StateFlow`s of `SongDetailViewModel`.
 * `setViewModel`, `invalidateAll` and `onFieldChange` only OR bits into `dirtyFlags` under the
 * monitor and request a rebind. `executeBindings` then takes and clears those bits and updates
 * just the views whose bits were set. Each flow is watched through a numbered slot, and an
 * emission comes back to `onFieldChange` with that slot number. Clicks come back through
 * `onClick`, and checkbox toggles go out through `favoriteInverseListener`.
 */
package app.songdetail.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.datepicker.m0_2;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.Artist;
import jp.co.oblato.fenleno.data.entity.response.Provider;
import jp.co.oblato.fenleno.data.entity.response.Song;
import jp.co.oblato.fenleno.songdetail.SongDetailViewModel;

import app.callback.ClickCallback;
import app.listener.CheckedListener;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.ui.UrlOpener;
import app.ui.AndroidExtensionsKt;
import app.ui.binding2.ViewExtensions;

/**
 * Dirty bits are 1 isFavoriteEnabled, 2 isFavorite, 4 song, 8 isLiveWithMovieEnabled, 16 movieCount, 32
 * view model replaced and 64 full invalidation. Each block below tests its own bit together with
 * 32 and 64, e.g. 98 = 64 | 32 | 2.
 */
public final class SongDetailBindingImpl extends SongDetailBinding implements ClickCallback {
    /**
     * Gives indices 10 to 12 in the `mapBindings` array to views that have an id but no binding
     * expression; the other indices come from layout tags.
     */
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    /**
     * Source type 0 selects the song detail branch of `BindingChangeListener`.
     */
    public final BindingChangeListener favoriteInverseListener = new BindingChangeListener(this, 0);
    /**
     * Guarded by `synchronized (this)`; the constructor's `invalidateAll` replaces this start
     * value with 64.
     */
    public long dirtyFlags = -1L;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageView artwork;
    public final TextView titleView;
    public final TextView artistView;
    public final TextView movieCountView;
    public final MaterialCheckBox favoriteCheckBox;
    public final ImageView movieButton;
    public final ImageView favoriteButton;
    public final ImageView moreButton;
    public final CheckedListener favoriteChangeListener;
    public final m0_2 moreClickListener;
    public final m0_2 titleClickListener;
    public final m0_2 favoriteClickListener;
    public final m0_2 movieClickListener;

    static {
        viewIdIndices.put(R.id.app_bar_layout, 10);
        viewIdIndices.put(R.id.toolbar, 11);
        viewIdIndices.put(R.id.movies_grid, 12);
    }

    public SongDetailBindingImpl(View view, DataBindingComponent component) {
        // 13 is the array size, covering indices 0 to 12 used by the private constructor.
        this(view, component, ViewDataBinding.mapBindings(component, view, 13, null, viewIdIndices));
    }

    private SongDetailBindingImpl(View view, DataBindingComponent component, Object[] views) {
        super(component, view, (ComposeView) views[12], (MaterialToolbar) views[11]);
        AppBarLayout appBarLayout = (AppBarLayout) views[10];
        ((CoordinatorLayout) views[0]).setTag(null);
        this.collapsingToolbar = (CollapsingToolbarLayout) views[1];
        this.collapsingToolbar.setTag(null);
        this.artwork = (ImageView) views[2];
        this.artwork.setTag(null);
        this.titleView = (TextView) views[3];
        this.titleView.setTag(null);
        this.artistView = (TextView) views[4];
        this.artistView.setTag(null);
        this.movieCountView = (TextView) views[5];
        this.movieCountView.setTag(null);
        this.favoriteCheckBox = (MaterialCheckBox) views[6];
        this.favoriteCheckBox.setTag(null);
        this.movieButton = (ImageView) views[7];
        this.movieButton.setTag(null);
        this.favoriteButton = (ImageView) views[8];
        this.favoriteButton.setTag(null);
        this.moreButton = (ImageView) views[9];
        this.moreButton.setTag(null);
        setRootTag(view);
        // The listeners are created before `invalidateAll` because the first pass attaches them
        // under bit 64 and would otherwise attach null.
        this.favoriteChangeListener = new CheckedListener(this, 2, 2);
        this.moreClickListener = new m0_2(this, 5, 18);
        this.titleClickListener = new m0_2(this, 1, 18);
        this.favoriteClickListener = new m0_2(this, 4, 18);
        this.movieClickListener = new m0_2(this, 3, 18);
        // Sets bit 64 so the first `executeBindings` fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public final void setViewModel(SongDetailViewModel songDetailViewModel) {
        // The field is assigned before the bit is set, so a pass started by this call reads the
        // new model. Bit 32 then makes each block re-read and re-register its flow.
        this.viewModel = songDetailViewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        // 85 is the same variable id that `setVariable` accepts.
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Flags are taken and cleared in one locked step. A change that arrives during the
            // pass sets fresh bits and gets its own later pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SongDetailViewModel songDetailViewModel = this.viewModel;
        boolean safeUnbox = false;
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str8 = null;
        Drawable drawable = null;
        boolean safeUnbox3 = false;
        // 127 is every bit from 1 to 64, so this skips all reads when nothing is dirty.
        if ((j & 127) != 0) {
            // After `setViewModel` alone, j is 32 and every block runs. After only `isFavorite`
            // emits, j is 2, so only the 98 block and the favourite button updates at the end run.
            if ((j & 97) != 0) {
                MutableStateFlow enabledState;
                if (songDetailViewModel != null) {
                    enabledState = songDetailViewModel.isFavoriteEnabled;
                } else {
                    enabledState = null;
                }
                // Registering another flow in slot 0 replaces the one watched before, and passing
                // null stops watching.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, enabledState);
                // `safeUnbox` turns null into false, so with no view model the favourite button
                // ends up disabled.
                safeUnbox = ViewDataBinding.safeUnbox(enabledState != null ? (Boolean) enabledState.getValue() : null);
            }
            if ((j & 98) != 0) {
                MutableStateFlow favoriteState;
                if (songDetailViewModel != null) {
                    favoriteState = songDetailViewModel.isFavorite;
                } else {
                    favoriteState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, favoriteState);
                boolean safeUnbox2 = ViewDataBinding.safeUnbox(favoriteState != null ? (Boolean) favoriteState.getValue() : null);
                if ((j & 98) != 0) {
                    long j2;
                    long j3;
                    if (safeUnbox2) {
                        j2 = j | 256;
                        j3 = 1024;
                    } else {
                        j2 = j | 128;
                        j3 = 512;
                    }
                    j = j2 | j3;
                }
                // When `isFavorite` is true, the button gets `action_unfavorite` text and
                // `ic_favorite`; when false, `action_favorite` and `ic_unfavorite`. The text names
                // what a tap would do.
                str5 = this.favoriteButton.getResources().getString(safeUnbox2 ? R.string.action_unfavorite : R.string.action_favorite);
                if (safeUnbox2) {
                    drawable = AppCompatResources.getDrawable(this.favoriteButton.getContext(), R.drawable.ic_favorite);
                } else {
                    drawable = AppCompatResources.getDrawable(this.favoriteButton.getContext(), R.drawable.ic_unfavorite);
                }
            }
            if ((j & 100) != 0) {
                MutableStateFlow songState;
                if (songDetailViewModel != null) {
                    songState = songDetailViewModel.song;
                } else {
                    songState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, songState);
                Song song = null;
                if (songState != null) {
                    song = (Song) songState.getValue();
                }
                Provider provider = null;
                String str6 = null;
                Artist artist = null;
                // With no song yet, title, image URL and iTunes URL stay null and are bound as
                // null.
                if (song != null) {
                    provider = song.getProvider();
                    str8 = song.getImageUrl();
                    str4 = song.getTitle();
                    str6 = song.getItunesUrl();
                    artist = song.getArtist();
                }
                String str7 = provider != null ? provider.getName() : null;
                boolean z = str6 != null;
                if ((j & 100) != 0) {
                    if (z) {
                        j |= 4096;
                    } else {
                        j |= 2048;
                    }
                }
                if (artist != null) {
                    str3 = artist.getName();
                }
                // With no provider, `str7` is null and Java concatenation gives "@null".
                str2 = "@" + str7;
                // 8 is `View.GONE` and 0 is `View.VISIBLE`: the movie button is hidden when the
                // song has no iTunes URL, the same condition `onClick` case 3 checks.
                i = z ? 0 : 8;
            }
            if ((j & 104) != 0) {
                MutableStateFlow checkedState;
                if (songDetailViewModel != null) {
                    checkedState = songDetailViewModel.isLiveWithMovieEnabled;
                } else {
                    checkedState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, checkedState);
                safeUnbox3 = ViewDataBinding.safeUnbox(checkedState != null ? (Boolean) checkedState.getValue() : null);
            }
            if ((j & 112) != 0) {
                MutableStateFlow countState;
                if (songDetailViewModel != null) {
                    countState = songDetailViewModel.movieCount;
                } else {
                    countState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, countState);
                // A null count unboxes to 0, which is then formatted and placed into the
                // `movie_count` string.
                String count = AndroidExtensionsKt.formatNumber(ViewDataBinding.safeUnbox(countState != null ? (Integer) countState.getValue() : null));
                str = this.movieCountView.getResources().getString(R.string.movie_count, count);
            }
        }
        if ((j & 100) != 0) {
            // The toolbar title gets the song title; `titleView` gets the artist name and
            // `artistView` the "@"-prefixed provider name.
            this.collapsingToolbar.setTitle(str4);
            ViewExtensions.loadImage(this.artwork, str8);
            TextViewBindingAdapter.setText(this.titleView, str3);
            TextViewBindingAdapter.setText(this.artistView, str2);
            this.movieButton.setVisibility(i);
        }
        // Bit 64 is set only by `invalidateAll`, so outline clipping and listeners are set once
        // per full invalidation. Replacing the view model (bit 32) does not re-attach them.
        if ((64 & j) != 0) {
            ViewExtensions.clipToOutline(this.artwork);
            this.titleView.setOnClickListener(this.titleClickListener);
            // favoriteInverseListener writes user toggles back to isLiveWithMovieEnabled. setChecked
            // below skips when the box already holds the value, so the write-back does not loop.
            CompoundButtonBindingAdapter.setListeners(this.favoriteCheckBox, this.favoriteChangeListener, this.favoriteInverseListener);
            this.movieButton.setOnClickListener(this.movieClickListener);
            this.favoriteButton.setOnClickListener(this.favoriteClickListener);
            this.moreButton.setOnClickListener(this.moreClickListener);
        }
        if ((j & 112) != 0) {
            TextViewBindingAdapter.setText(this.movieCountView, str);
        }
        if ((j & 104) != 0) {
            // The checkbox follows `isLiveWithMovieEnabled`, and `favoriteInverseListener` writes
            // toggles back to that same flow.
            CompoundButtonBindingAdapter.setChecked(this.favoriteCheckBox, safeUnbox3);
        }
        if ((j & 98) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.favoriteButton.setContentDescription(str5);
            }
            ImageViewBindingAdapter.setImageDrawable(this.favoriteButton, drawable);
        }
        // Enabled follows `isFavoriteEnabled`, so the button cannot be tapped while that flow, or
        // the view model, is absent.
        if ((j & 97) != 0) {
            this.favoriteButton.setEnabled(safeUnbox);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the 64 set at construction, until the first
            // `executeBindings` clears it.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops other pending bits, which is harmless because 64 alone makes
            // every block run.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // `i` is the slot used in `updateStateFlowRegistration`: 0 `isFavoriteEnabled` to bit 1, 1
        // `isFavorite` to 2, 2 `song` to 4, 3 `isLiveWithMovieEnabled` to 8, 4 `movieCount` to 16.
        // Returning true lets the library schedule a rebind.
        switch (i) {
            case 0:
                StateFlow state1 = (StateFlow) obj;
                // A nonzero field id refers to a property inside the value rather than the flow's
                // own value, so it is ignored.
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                StateFlow state2 = (StateFlow) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 2:
                StateFlow state3 = (StateFlow) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 3:
                StateFlow state4 = (StateFlow) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 4:
                StateFlow state5 = (StateFlow) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only id 85 belongs to this layout. Returning false for any other id tells the caller the
        // variable was not taken.
        if (85 != i) {
            return false;
        }
        setViewModel((SongDetailViewModel) obj);
        return true;
    }

    /**
     * Clicks of the song header: 3 is the iTunes button, shown only when the song has its link,
     * and 4 toggles the favourite.
     */
    @Override
    public final void onClick(int sourceId) {
        // The model is read once into a local so both cases act on the same instance; with no
        // model, a click does nothing.
        SongDetailViewModel songDetailViewModel = this.viewModel;
        if (songDetailViewModel == null) {
            return;
        }
        switch (sourceId) {
            case 3: {
                // `song` may still hold null before a song is loaded, and a song may lack an
                // iTunes URL; in either case nothing opens.
                Song song = songDetailViewModel.song.getValue();
                if (song != null && song.getItunesUrl() != null) {
                    UrlOpener.openUrl(this.movieButton.getContext(), song.getItunesUrl(), null);
                }
                return;
            }
            case 4:
                songDetailViewModel.toggleFavorite();
                return;
            // Any other id, such as 1 or 5 given to the title and more listeners, returns without
            // action.
            default:
                return;
        }
    }
}
