/*
 * Declares the abstract data binding for the export confirmation screen. It holds the title field,
 * five share-platform buttons, and the progress bar and label, which a generated subclass fills
 * from the inflated layout. It also holds the fragment and view model variables that the subclass
 * reads. Callers set both variables through the abstract setters, so that the subclass can mark
 * them dirty and rebind.
 */
package jalvevel.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import jp.co.oblato.fenleno.jalvevel.JalveVelViewModel;
import jp.co.oblato.fenleno.jalvevel.confirmation.ExportConfirmationFragment;

public abstract class ExportConfirmationBinding extends ViewDataBinding {

    public ExportConfirmationFragment exportFragment;
    public JalveVelViewModel viewModel;
    public final EditText titleInput;
    public final ImageView facebookButton;
    public final ImageView instagramButton;
    public final ImageView lineButton;
    public final ImageView tiktokButton;
    public final ImageView youtubeButton;
    public final LinearProgressIndicator progressIndicator;
    public final TextView progressLabel;

    /**
     * Views arrive already resolved from the inflated layout, and the constructor only stores
     * them, so they stay fixed for the binding's lifetime.
     */
    public ExportConfirmationBinding(Object _bindingComponent, View _root, EditText titleInput,
            ImageView facebookButton, ImageView instagramButton, ImageView lineButton,
            ImageView tiktokButton, ImageView youtubeButton, LinearProgressIndicator progressIndicator,
            TextView progressLabel) {
        // The 4 is the number of observable slots ViewDataBinding reserves for this binding; the
        // subclass registers LiveData in slots 0 to 3.
        super(_bindingComponent, _root, 4);
        this.titleInput = titleInput;
        this.facebookButton = facebookButton;
        this.instagramButton = instagramButton;
        this.lineButton = lineButton;
        this.tiktokButton = tiktokButton;
        this.youtubeButton = youtubeButton;
        this.progressIndicator = progressIndicator;
        this.progressLabel = progressLabel;
    }

    public abstract void setExportFragment(ExportConfirmationFragment exportFragment);
    public abstract void setViewModel(JalveVelViewModel viewModel);
}
