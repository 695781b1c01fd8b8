/*
 * Abstract binding shared by several profile row layouts. Each of its three constructors takes a
 * different set and type of views, such as a CircleImageView or a TextView as avatarView and a
 * View, TextView or FollowButton as followButton. Every constructor assigns the same four final
 * fields, and none of them sets clickListener or extra.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.oblato.fenleno.core.ui.common.FollowButton;

public abstract class UserProfileBinding extends ViewDataBinding {
  public final View followButton;

  public final TextView nameText;

  public final TextView countText;

  public final View avatarView;

  public View.OnClickListener clickListener;

  /**
   * firstIcon is set only by the second and third constructors, and secondIcon only by the second,
   * so either one may be null depending on which constructor built the binding.
   */
  public Object firstIcon;

  public Object extra;

  public Object secondIcon;

  public UserProfileBinding(Object _bindingComponent, View _root, View followButton,
      TextView nameText, TextView countText, CircleImageView avatarView) {
    super(_bindingComponent, _root, 0);
    this.followButton = followButton;
    this.nameText = nameText;
    this.countText = countText;
    this.avatarView = avatarView;
  }

  public UserProfileBinding(Object _bindingComponent, View _root, TextView nameText,
      ImageView firstIcon, ImageView secondIcon, TextView countText, TextView followButton,
      TextView avatarView) {
    super(_bindingComponent, _root, 0);
    this.nameText = nameText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.countText = countText;
    this.followButton = followButton;
    this.avatarView = avatarView;
  }

  public UserProfileBinding(Object _bindingComponent, View _root, FollowButton followButton,
      TextView nameText, ImageView firstIcon, CircleImageView avatarView, TextView countText) {
    super(_bindingComponent, _root, 0);
    this.followButton = followButton;
    this.nameText = nameText;
    this.firstIcon = firstIcon;
    this.avatarView = avatarView;
    this.countText = countText;
  }
}
