/*
 * Holds the list and toolbar views shared by a recycler-with-toolbar layout. It registers no
 * observable fields, and its constructor takes the root view first and the binding component last.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {

    @NonNull
    public final EpoxyRecyclerView recyclerView;
    @NonNull
    public final MaterialToolbar toolbar;

    public RecyclerToolbarBinding(View view, EpoxyRecyclerView recyclerView, MaterialToolbar toolbar, Object obj) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
