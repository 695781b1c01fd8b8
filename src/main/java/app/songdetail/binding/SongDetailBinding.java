/*
 * Base type for the song detail screen binding: it keeps the compose view, the toolbar and the
 * current view model, and leaves `setViewModel` to the subclass.
 */
package app.songdetail.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import jp.co.oblato.fenleno.songdetail.SongDetailViewModel;

public abstract class SongDetailBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public final ComposeView composeView;
    public final MaterialToolbar toolbar;

    /**
     * Null until `setViewModel` runs; `executeBindings` and `onClick` read it and handle null.
     */
    public SongDetailViewModel viewModel;

    public SongDetailBinding(Object component, View view, ComposeView composeView, MaterialToolbar toolbar) {
        // The third argument is the number of observed-field slots; the subclass registers flows
        // in slots 0 to 4.
        super(component, view, 5);
        this.composeView = composeView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(SongDetailViewModel viewModel);
}
