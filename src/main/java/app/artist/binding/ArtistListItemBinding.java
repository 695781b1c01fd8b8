/*
 * Abstract data-binding holder for a list item layout with an image, a title text and a nested
 * Epoxy list. It exposes two bindable variables, an ArtistSongsFragment item and an
 * ArtistDetailViewModel, which a subclass sets through the abstract setters. The 1 passed to the
 * superclass reserves a single observable local field.
 */
package app.artist.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import jp.co.oblato.fenleno.artistdetail.ArtistDetailViewModel;

import app.artist2.ArtistSongsFragment;

public abstract class ArtistListItemBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView titleView;
    public final EpoxyRecyclerView listView;
    /**
     * Both variables are plain fields. They stay null until a subclass setter assigns them.
     */
    public ArtistSongsFragment item;
    public ArtistDetailViewModel viewModel3;
    public static final int DEFAULT_FLAGS = 0;

    public ArtistListItemBinding(Object observerMarker, View rootView, ImageView imageView, TextView titleView, EpoxyRecyclerView listView) {
        super(observerMarker, rootView, 1);
        this.imageView = imageView;
        this.titleView = titleView;
        this.listView = listView;
    }

    public abstract void setItem(ArtistSongsFragment item);

    public abstract void setViewModel3(ArtistDetailViewModel viewModel);
}
