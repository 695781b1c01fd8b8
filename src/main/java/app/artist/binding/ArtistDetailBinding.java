/*
 * Abstract data-binding holder for the artist detail screen. It keeps final references to the
 * collapsing toolbar, the coordinator root, the round avatar, the title text, the song list and
 * the toolbar, plus a view model slot that a subclass fills through setViewModel. The subclass
 * turns that view model into view updates.
 */
package app.artist.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.oblato.fenleno.artistdetail.ArtistDetailViewModel;

public abstract class ArtistDetailBinding extends ViewDataBinding {
    public final CollapsingToolbarLayout toolbarLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final CircleImageView avatarImage;
    public final TextView titleText;
    public final EpoxyRecyclerView songList;
    public final MaterialToolbar toolbar;
    /**
     * Left non-final because setViewModel replaces it at any time. It stays null until the first
     * call, so readers must null-check it.
     */
    public ArtistDetailViewModel viewModel;
    public static final int DEFAULT_FLAGS = 0;

    public ArtistDetailBinding(Object observerMarker, View rootView, CollapsingToolbarLayout toolbarLayout, CoordinatorLayout coordinatorLayout, CircleImageView avatarImage, TextView titleText, EpoxyRecyclerView songList, MaterialToolbar toolbar) {
        // The 2 is the number of observable local fields this binding may register. The subclass
        // uses slot 0 for the loading StateFlow and slot 1 for the page-info LiveData.
        super(observerMarker, rootView, 2);
        this.toolbarLayout = toolbarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.songList = songList;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ArtistDetailViewModel viewModel);
}
