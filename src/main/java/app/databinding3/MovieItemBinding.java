/*
 * Binds a Movie and a row click listener onto a list row with an artist label, a thumbnail, a
 * circular owner avatar, a photo container and a title. setVariable stores the movie as avatar
 * under id 50 (dirty bit 1) or the listener under id 16 (bit 2), and invalidateAll sets bit 4.
 * executeBindings snapshots and clears the bits. It derives text, image URLs and visibilities from
 * the movie only when bit 1 or 4 is set, applies outline clipping on bit 4, and sets the listener
 * when bit 2 or 4 is set.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.user.RankingUserBinding;
import app.ui.binding2.ViewExtensions;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.oblato.fenleno.data.entity.response.Artist;
import jp.co.oblato.fenleno.data.entity.response.Movie;
import jp.co.oblato.fenleno.data.entity.response.Song;
import jp.co.oblato.fenleno.data.entity.response.User;

public final class MovieItemBinding extends RankingUserBinding {
    public long dirtyFlags = -1L;
    public final FrameLayout photoContainer;
    public final CircleImageView avatarImage;
    public final ConstraintLayout rootLayout;
    // The bound click listener of the row.
    public View.OnClickListener clickListener;

    public MovieItemBinding(View view, DataBindingComponent parent) {
        // Six slots: indices 1, 4 and 5 go to the base constructor, while 0, 2 and 3 are kept
        // here.
        this(view, parent, ViewDataBinding.mapBindings(parent, view, 6, null, null));
    }

    private MovieItemBinding(View view, DataBindingComponent parent, Object[] bindings) {
        super(parent, view, (TextView) bindings[5], (ImageView) bindings[1], (TextView) bindings[4]);
        this.scoreText.setTag(null);
        this.giftIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.photoContainer = (FrameLayout) bindings[2];
        this.photoContainer.setTag(null);
        this.avatarImage = (CircleImageView) bindings[3];
        this.avatarImage.setTag(null);
        this.username.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        // Snapshotting and clearing under the lock lets a concurrent setVariable set a new bit and
        // request another pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Movie movie = (Movie) this.avatar;
        View.OnClickListener clickListener = this.clickListener;
        // Bit 1 (movie set) or bit 4 (full invalidate) means the movie-derived values must be
        // recomputed.
        long movieDirty = j & 5L;
        int score = 0;
        String artistName = null;
        String smallImageUrl;
        String title;
        String avatarUrl;
        int photoVisibility;
        if (movieDirty != 0L) {
            boolean audioOnly;
            Song song;
            User owner;
            // A null movie yields audioOnly false with null texts and URLs, so the row gets the
            // non-audio visibilities.
            if (movie != null) {
                smallImageUrl = movie.getSmallImageUrl();
                audioOnly = movie.isAudioOnly();
                title = movie.getTitle();
                song = movie.getSong();
                owner = movie.getOwner();
            } else {
                audioOnly = false;
                owner = null;
                smallImageUrl = null;
                title = null;
                song = null;
            }
            if (movieDirty != 0L) {
                j |= audioOnly ? 16L : 8L;
            }
            // Visibilities use View.VISIBLE = 0 and View.INVISIBLE = 4. An audio-only movie gives
            // photoContainer 0 and giftIcon 4 (score = 4), while a movie with video gives
            // photoContainer 4 and giftIcon 0.
            photoVisibility = audioOnly ? View.VISIBLE : View.INVISIBLE;
            boolean hasVideo = !audioOnly;
            if ((j & 5L) != 0L) {
                j |= hasVideo ? 64L : 32L;
            }
            Artist artist;
            if (song != null) {
                artist = song.getArtist();
            } else {
                artist = null;
            }
            avatarUrl = owner != null ? owner.getSmallPhotoUrl() : null;
            if (!hasVideo) {
                score = 4;
            }
            if (artist != null) {
                artistName = artist.getName();
            }
        } else {
            // These placeholders are never applied, because the view updates below run only under
            // the same bit 1 or 4 test.
            photoVisibility = 0;
            avatarUrl = null;
            smallImageUrl = null;
            title = null;
        }
        // Bit 2 (listener set) or bit 4 means the row listener must be reattached.
        long listenerDirty = 6L & j;
        if ((5L & j) != 0L) {
            TextViewBindingAdapter.setText(this.scoreText, artistName);
            this.giftIcon.setVisibility(score);
            ViewExtensions.loadImage(this.giftIcon, smallImageUrl);
            this.photoContainer.setVisibility(photoVisibility);
            ViewExtensions.loadImageUrl(this.avatarImage, avatarUrl);
            TextViewBindingAdapter.setText(this.username, title);
        }
        // Bit 4 is only set by invalidateAll, so clipping is applied on the first bind
        if ((j & 4L) != 0L) {
            ViewExtensions.clipToOutline(this.giftIcon);
            ViewExtensions.clipToOutline(this.photoContainer);
        }
        if (listenerDirty != 0L) {
            this.rootLayout.setOnClickListener(clickListener);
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
            // Assigns rather than ORs, which drops pending bits 1 and 2, but bit 4 alone still
            // triggers every update block in executeBindings.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 50 carries the Movie and id 16 the listener; any other id returns false without
        // touching the flags.
        if (50 == variableId) {
            this.avatar = (Movie) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(50);
            super.requestRebind();
        } else if (16 != variableId) {
            return false;
        } else {
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
