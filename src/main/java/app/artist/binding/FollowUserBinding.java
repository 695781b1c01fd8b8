/*
 * Abstract binding base for a layout with a shapeable user image and a name text; it holds both
 * views plus public fields for the last name and image URL, and subclasses implement the setters
 * that store them and refresh the views.
 */
package app.artist.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;

abstract public class FollowUserBinding extends androidx.databinding.ViewDataBinding {
    public String userName;
    public String imageUrl;
    /**
     * Passed to ViewDataBinding as the observed-field count, so no slots are reserved for
     * observable fields.
     */
    public static final int DEFAULT_BINDING_OPTION = 0;
    @NonNull
    public final ShapeableImageView userImage;
    @NonNull
    public final AppCompatTextView userNameText;

    public FollowUserBinding(Object _bindingComponent, View _root, ShapeableImageView userImage
        , AppCompatTextView userNameText
    ) {
        super(_bindingComponent, _root, DEFAULT_BINDING_OPTION);
        this.userImage = userImage;
        this.userNameText = userNameText;
    }
    public abstract void setUserName(@Nullable String userName);
    public abstract void setImageUrl(@Nullable String imageUrl);

}
