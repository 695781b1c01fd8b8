/*
 * Holds the views and variables shared by the call-item bindings. The two constructors fill
 * different view sets: the first sets overlayView and leaves matchView, thumbnailImage and
 * titleText null, while the second leaves overlayView null. Subclasses cast the Object-typed
 * fields, e.g. LiveCallItemBinding reads dataModel as HomeLiveListItem and titleText as TextView.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CallItemBindingBase extends ViewDataBinding {
    public Object dataModel;
    public View.OnClickListener clickListener;
    public View overlayView;
    public final TextView brireToText;
    public final ImageView matchUserImage;
    public final TextView matchUserNameText;
    public final ImageView matchBadgeIcon;
    public final ImageView badgeIcon;
    public final TextView ownerNameText;
    /**
     * Typed as Object, so each use needs a cast to the view type the subclass passed in.
     */
    public Object matchView;
    public Object thumbnailImage;
    public Object titleText;

    public CallItemBindingBase(Object bindingComponent, View root, View overlayView, TextView brireToText,
            ImageView matchUserImage, TextView matchUserNameText, ImageView matchBadgeIcon, ImageView badgeIcon,
            TextView ownerNameText) {
        super(bindingComponent, root, 0);
        this.overlayView = overlayView;
        this.brireToText = brireToText;
        this.matchUserImage = matchUserImage;
        this.matchUserNameText = matchUserNameText;
        this.matchBadgeIcon = matchBadgeIcon;
        this.badgeIcon = badgeIcon;
        this.ownerNameText = ownerNameText;
    }

    /**
     * Parameter order differs between constructors: here matchBadgeIcon comes before
     * matchUserNameText, in the other it comes after.
     */
    public CallItemBindingBase(Object bindingComponent, View root, TextView brireToText, ImageView matchUserImage,
            ImageView matchBadgeIcon, TextView matchUserNameText, LinearLayout matchView, ImageView badgeIcon,
            ImageView thumbnailImage, TextView ownerNameText, TextView titleText) {
        super(bindingComponent, root, 0);
        this.brireToText = brireToText;
        this.matchUserImage = matchUserImage;
        this.matchBadgeIcon = matchBadgeIcon;
        this.matchUserNameText = matchUserNameText;
        this.matchView = matchView;
        this.badgeIcon = badgeIcon;
        this.thumbnailImage = thumbnailImage;
        this.ownerNameText = ownerNameText;
        this.titleText = titleText;
    }
}
