/*
 * Abstract binding for a group list row. It keeps the avatar, action button, name and description
 * views as final fields set once in the constructor, and exposes the row's data and click
 * listeners as plain mutable fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.oblato.fenleno.data.entity.GroupRequestStatus;
import jp.co.oblato.fenleno.profile.group.GroupActionButton;
import app.profile.group.UserGroupItem;

public abstract class GroupItemBindingBase extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarImage;

    /**
     * isAdmin, requestStatus, the two listeners and groupViewModel have no setters here, so
     * assigning them does not by itself request a rebind.
     */
    public boolean isAdmin;

    @NonNull
    public final GroupActionButton actionButton;

    @NonNull
    public final TextView nameText;

    public GroupRequestStatus requestStatus;

    @NonNull
    public final TextView descriptionText;

    public View.OnClickListener secondaryClickListener;

    public View.OnClickListener primaryClickListener;

    public UserGroupItem groupViewModel;
    public GroupItemBindingBase(Object _bindingComponent, View _root,
        CircleImageView avatarImage,
        GroupActionButton actionButton,
        TextView nameText,
        TextView descriptionText) {
        // The 0 local field count means this base tracks no observable fields.
        super(_bindingComponent, _root,0);
        this.avatarImage = avatarImage;
        this.actionButton = actionButton;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
    }
}
