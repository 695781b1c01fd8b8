/*
 * Abstract binding base that holds four child views of an item layout: a title text, a subtitle
 * text, a frame container and a fading edge layout. They are set once by the constructor and left
 * to subclasses to bind.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;

public abstract class FadingEdgeItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final FadingEdgeLayout fadingEdgeLayout;

    public FadingEdgeItemBinding(Object _bindingComponent, View _root,
            TextView titleText, FrameLayout container, TextView subtitleText,
            FadingEdgeLayout fadingEdgeLayout) {
        // Passing 0 registers no observable local field slots, so this base tracks no LiveData or
        // observable fields of its own.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.container = container;
        this.subtitleText = subtitleText;
        this.fadingEdgeLayout = fadingEdgeLayout;
    }
}
