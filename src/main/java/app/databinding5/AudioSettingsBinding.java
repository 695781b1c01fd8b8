/*
 * Abstract data-binding base for the audio settings layout. It holds two view references plus
 * nullable controller and viewModel slots, and leaves it to a subclass to decide how setPresenter
 * and setViewModel store them and refresh the views. The superclass is told of 16 observable
 * slots, so any LiveData registration in a subclass must use local ids 0 to 15.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dialog2.AudioSettingsDialog;
import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel;

public abstract class AudioSettingsBinding extends ViewDataBinding {
    public static final int DEFAULT_PRESENTER = 0;
    public final View contentView;
    public final ImageView decreaseSelectedSourceButton;
    @Nullable
    public AudioSettingsDialog controller;
    @Nullable
    public AudioSettingsViewModel viewModel;
    public AudioSettingsBinding(Object bindingComponent, View root, View view1, ImageView imageView2) {
        super(bindingComponent, root, 16);
        // view1 becomes contentView and imageView2 becomes decreaseSelectedSourceButton, so subclasses must pass
        // them in that order.
        this.contentView = view1;
        this.decreaseSelectedSourceButton = imageView2;
    }
    public abstract void setPresenter(@Nullable AudioSettingsDialog arg1);
    public abstract void setViewModel(@Nullable AudioSettingsViewModel arg1);
}
