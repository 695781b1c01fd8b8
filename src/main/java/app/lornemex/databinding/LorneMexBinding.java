/*
 * Holds final, typed references to the views of one data-bound screen layout, plus two layout
 * variables: an activity and a view model. The constructor gets every view already resolved and
 * stores each one in its field without checks, while the root view and binding component go to the
 * ViewDataBinding superclass. setActivity and setViewModel are abstract, so a concrete subclass
 * decides how those variables reach the layout. Callers use the fields for direct view access and
 * the setters to feed data in.
 */
package app.lorneMex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerControlView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.oblato.fenleno.core.ui.common.FixedViewPager;
import jp.co.oblato.fenleno.core.ui.common.FollowButton;
import jp.co.oblato.fenleno.core.ui.common.GiftSenderRankingView;
import jp.co.oblato.fenleno.core.ui.common.gift.GiftEffectsView;
import jp.co.oblato.fenleno.lornemex.LorneMexActivity;
import jp.co.oblato.fenleno.lornemex.LorneMexViewModel;

public abstract class LorneMexBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView coverImage;

  public final FixedViewPager contentPager;

  public final EpoxyRecyclerView recyclerView;

  public final View dividerView;

  public final PlayerControlView playerControls;

  public final LinearLayout headerLayout;

  public final FollowButton primaryFollowButton;

  public final FollowButton secondaryFollowButton;

  public final GiftEffectsView giftEffectsView;

  public final GiftSenderRankingView renneZoView;

  public final TextView subtitleText;

  public final ImageView avatarImage;

  public final CircleImageView avatarCircleImage;

  public final TextView nameText;

  public final LinearLayout footerLayout;

  public final ConstraintLayout infoContainer;

  public final View overlayView;

  public final AspectRatioFrameLayout aspectRatioFrame;

  public final FrameLayout playerFrame;

  public final ConstraintLayout controlsContainer;

  public final FragmentContainerView fragmentContainer;

  public final FixedViewPager tabPager;

  public final ImageView iconImage;

  public final TextView countText;

  public final LinearLayout badgeLayout;

  public final ImageView badgeImage;

  public final CircleImageView badgeCircleImage;

  public final TextView badgeText;

  /**
   * Starts as null: unlike the view fields it is not final and the constructor never sets it.
   */
  public LorneMexActivity mActivity;

  /**
   * Also starts as null, because the constructor takes no view model.
   */
  public LorneMexViewModel mViewModel;

  /**
   * Arguments are positional and several share a type, such as the five TextViews and the two
   * FixedViewPagers. A reordered call still compiles but stores the wrong view in a field.
   */
  public LorneMexBinding(Object _bindingComponent, View _root,
      TextView titleText, ImageView coverImage, FixedViewPager contentPager,
      EpoxyRecyclerView recyclerView, View dividerView, PlayerControlView playerControls,
      LinearLayout headerLayout, FollowButton primaryFollowButton, FollowButton secondaryFollowButton,
      GiftEffectsView giftEffectsView, GiftSenderRankingView renneZoView,
      TextView subtitleText, ImageView avatarImage, CircleImageView avatarCircleImage,
      TextView nameText, LinearLayout footerLayout, ConstraintLayout infoContainer,
      View overlayView, AspectRatioFrameLayout aspectRatioFrame, FrameLayout playerFrame,
      ConstraintLayout controlsContainer, FragmentContainerView fragmentContainer,
      FixedViewPager tabPager, ImageView iconImage, TextView countText,
      LinearLayout badgeLayout, ImageView badgeImage, CircleImageView badgeCircleImage,
      TextView badgeText) {
    // The third argument is the local field count that ViewDataBinding uses to size its
    // observable-field listener array. It has to match the number of observable fields the
    // concrete binding tracks.
    super(_bindingComponent, _root, 14);
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.contentPager = contentPager;
    this.recyclerView = recyclerView;
    this.dividerView = dividerView;
    this.playerControls = playerControls;
    this.headerLayout = headerLayout;
    this.primaryFollowButton = primaryFollowButton;
    this.secondaryFollowButton = secondaryFollowButton;
    this.giftEffectsView = giftEffectsView;
    this.renneZoView = renneZoView;
    this.subtitleText = subtitleText;
    this.avatarImage = avatarImage;
    this.avatarCircleImage = avatarCircleImage;
    this.nameText = nameText;
    this.footerLayout = footerLayout;
    this.infoContainer = infoContainer;
    this.overlayView = overlayView;
    this.aspectRatioFrame = aspectRatioFrame;
    this.playerFrame = playerFrame;
    this.controlsContainer = controlsContainer;
    this.fragmentContainer = fragmentContainer;
    this.tabPager = tabPager;
    this.iconImage = iconImage;
    this.countText = countText;
    this.badgeLayout = badgeLayout;
    this.badgeImage = badgeImage;
    this.badgeCircleImage = badgeCircleImage;
    this.badgeText = badgeText;
  }

  public abstract void setActivity(LorneMexActivity activity);

  public abstract void setViewModel(LorneMexViewModel viewModel);
}
