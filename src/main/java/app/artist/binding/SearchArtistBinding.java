/*
 * Abstract binding base that holds the five views of an artist search layout (a save button, a
 * search field, a clear image and two lists) as final public fields. It has no bound variables;
 * subclasses locate the views and pass them in.
 */
package app.artist.binding;

import android.view.View;

import androidx.annotation.NonNull;

abstract public class SearchArtistBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton saveButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText searchEditText;
    @NonNull
    public final android.widget.ImageView removeSearchTextImage;
    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView artistRecyclerView;
    /**
     * Passed as the observed-field count, so no slots are reserved for observable fields.
     */
    public static final int DEFAULT_BINDING_OPTION = 0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView selectedArtistRecyclerView;

    /**
     * The argument order differs from the layout's slot order; each subclass picks every view from
     * its own index.
     */
    public SearchArtistBinding(Object _bindingComponent, View _root, com.google.android.material.button.MaterialButton saveButton
        , androidx.appcompat.widget.AppCompatEditText searchEditText
        , android.widget.ImageView removeSearchTextImage
        , com.airbnb.epoxy.EpoxyRecyclerView artistRecyclerView
        , androidx.recyclerview.widget.RecyclerView selectedArtistRecyclerView
    ) {
        super(_bindingComponent, _root, DEFAULT_BINDING_OPTION);
        this.saveButton = saveButton;
        this.searchEditText = searchEditText;
        this.removeSearchTextImage = removeSearchTextImage;
        this.artistRecyclerView = artistRecyclerView;
        this.selectedArtistRecyclerView = selectedArtistRecyclerView;
    }

}
