/*
 * Abstract base for a dialog binding that exposes five views as final fields, set once by the
 * constructor: banner image, title, message, post button and close button. It passes 0 as the
 * count of observed local fields, so no observable is tracked.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final ImageView bannerImage;
    public final MaterialButton closeButton;
    public final TextView message;
    public final MaterialButton postButton;
    public final TextView title;

    public DialogBaseBinding(Object _bindingComponent, View _root, ImageView bannerImage, MaterialButton closeButton, TextView message, MaterialButton postButton, TextView title) {
        super(_bindingComponent, _root, 0);
        this.bannerImage = bannerImage;
        this.closeButton = closeButton;
        this.message = message;
        this.postButton = postButton;
        this.title = title;
    }
}
