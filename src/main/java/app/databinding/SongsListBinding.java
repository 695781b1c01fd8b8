/*
 * Declares the view fields and the view-model variable shared by the song-list layout bindings.
 * Concrete subclasses fill these fields from their own layouts and supply setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.checkbox.MaterialCheckBox;

import jp.co.oblato.fenleno.search.song.LegacySongsViewModel;

/**
 * mViewModel is written by the subclass setters and read during their binding passes.
 */
public abstract class SongsListBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT;
    static {
        DEFAULT = 0;
    }
    // variables
    @Nullable
    public LegacySongsViewModel mViewModel;
    // views
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final EpoxyRecyclerView categoryList;
    @NonNull
    public final MaterialCheckBox selectAllCheckBox;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final EpoxyRecyclerView songsRecyclerView;

    public SongsListBinding(Object _bindingComponent, View _root
        , AppBarLayout appBarLayout
        , EpoxyRecyclerView categoryList
        , MaterialCheckBox selectAllCheckBox
        , CoordinatorLayout coordinatorLayout
        , EpoxyRecyclerView songsRecyclerView
        ) {
        // The 2 sizes the base class's observer slots; subclasses register two LiveData objects in
        // slots 0 and 1.
        super(_bindingComponent, _root, 2);
        this.appBarLayout = appBarLayout;
        this.categoryList = categoryList;
        this.selectAllCheckBox = selectAllCheckBox;
        this.coordinatorLayout = coordinatorLayout;
        this.songsRecyclerView = songsRecyclerView;
    }
    /**
     * Subclasses store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable LegacySongsViewModel ViewModel);
}
