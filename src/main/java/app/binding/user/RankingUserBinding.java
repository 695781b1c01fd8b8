/*
 * Abstract base for a ranking row binding that keeps the score text, gift icon and username views.
 * It also holds an item and an avatar typed as Object, which a subclass casts. Only the second
 * constructor fills avatar; the first leaves it null.
 */
package app.binding.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RankingUserBinding extends ViewDataBinding {
  public Object item;
  public final TextView scoreText;
  public final ImageView giftIcon;
  public final TextView username;
  public Object avatar;

  public RankingUserBinding(Object _bindingComponent, View _root,
      TextView scoreText, ImageView giftIcon, TextView username) {
    super(_bindingComponent, _root, 0);
    this.scoreText = scoreText;
    this.giftIcon = giftIcon;
    this.username = username;
  }

  public RankingUserBinding(Object _bindingComponent, View _root,
      TextView scoreText, ImageView giftIcon, CircleImageView avatar, TextView username) {
    super(_bindingComponent, _root, 0);
    this.scoreText = scoreText;
    this.giftIcon = giftIcon;
    this.avatar = avatar;
    this.username = username;
  }
}
