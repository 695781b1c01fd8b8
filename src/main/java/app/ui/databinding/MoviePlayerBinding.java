/*
 * Abstract binding for a movie player layout that exposes its child views as final fields and
 * holds three bindable variables: an event handler, a MovieItemViewModel and a CommentsViewModel.
 * A concrete subclass supplies the setters for those variables. This class only stores the views
 * handed to its constructor.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerControlView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.oblato.fenleno.core.ui.common.FixedViewPager;
import jp.co.oblato.fenleno.core.ui.common.FollowButton;
import jp.co.oblato.fenleno.core.ui.common.GiftSenderRankingView;
import jp.co.oblato.fenleno.core.ui.common.UnFocusableEditText;
import jp.co.oblato.fenleno.core.ui.common.gift.GiftEffectsView;
import jp.co.oblato.fenleno.lyrics.LyricsContainerView;
import jp.co.oblato.fenleno.movie.CommentsViewModel;
import jp.co.oblato.fenleno.movie.MovieItemViewModel;

import movie.ui.LiveMovieFragment;

public abstract class MoviePlayerBinding extends ViewDataBinding {
   /**
    * Set to 0 in the static block below, when the class is initialised.
    */
   public static final int DEFAULT_VALUE;
   /**
    * These three start as null until a setter implementation stores a value.
    */
   public LiveMovieFragment movieEventHandler;
   public MovieItemViewModel movieItemViewModel;
   public CommentsViewModel commentsViewModel;
   public final TextView textView;
   public final ImageView imageView;
   public final UnFocusableEditText commentEdit;
   public final LinearLayout commentContainer;
   public final EpoxyRecyclerView commentList;
   public final View infoDivider;
   public final PlayerControlView playerControls;
   public final FrameLayout frameLayout;
   public final FollowButton followButton;
   public final FrameLayout thumbnailContainer;
   public final ImageView thumbnailImage;
   public final AspectRatioFrameLayout aspectRatioContainer;
   public final GiftEffectsView giftEffectsView;
   public final GiftSenderRankingView giftSenderRankingView;
   public final ImageView imageView3;
   public final LyricsContainerView lyricsContainerView;
   public final ImageView imageView4;
   public final TextView textView2;
   public final ImageView imageView5;
   public final FrameLayout controlsContainer;
   public final ImageView imageView6;
   public final ImageView imageView7;
   public final LinearLayout linearLayout2;
   public final View bottomDivider;
   public final CircleImageView circleImageView;
   public final TextView textView3;
   public final TextView dateText;
   public final FixedViewPager pager;
   public final FrameLayout viewPagerLeftContent;
   public final ConstraintLayout viewPagerRightContent;
   public final View pagerContainer;

   static {
      DEFAULT_VALUE = 0;
   }

   public MoviePlayerBinding(Object bindingComponent, View root, TextView textView, ImageView imageView, UnFocusableEditText editText, LinearLayout linearLayout, EpoxyRecyclerView recyclerView, View view, PlayerControlView playerControlView, FrameLayout frameLayout, FollowButton followButton, FrameLayout frameLayout2, ImageView imageView2, AspectRatioFrameLayout aspectRatioFrameLayout, GiftEffectsView giftEffectsView, GiftSenderRankingView giftSenderRankingView, ImageView imageView3, LyricsContainerView lyricsContainerView, ImageView imageView4, TextView textView2, ImageView imageView5, FrameLayout frameLayout3, ImageView imageView6, ImageView imageView7, LinearLayout linearLayout2, View view2, CircleImageView circleImageView, TextView textView3, TextView textView4, FixedViewPager viewPager, FrameLayout frameLayout4, ConstraintLayout constraintLayout, View view3) {
      // 21 is the number of observable local fields the binding tracks, as passed to
      // ViewDataBinding.
      super(bindingComponent, root, 21);
      this.textView = textView;
      this.imageView = imageView;
      // Parameter names differ from field names from here on, so arguments must be passed strictly
      // by position: editText becomes commentEdit, linearLayout becomes commentContainer,
      // recyclerView becomes commentList and view becomes infoDivider.
      this.commentEdit = editText;
      this.commentContainer = linearLayout;
      this.commentList = recyclerView;
      this.infoDivider = view;
      this.playerControls = playerControlView;
      this.frameLayout = frameLayout;
      this.followButton = followButton;
      // frameLayout2 and imageView2 become the thumbnail container and thumbnail image, and the
      // next argument becomes the aspect-ratio container.
      this.thumbnailContainer = frameLayout2;
      this.thumbnailImage = imageView2;
      this.aspectRatioContainer = aspectRatioFrameLayout;
      this.giftEffectsView = giftEffectsView;
      this.giftSenderRankingView = giftSenderRankingView;
      this.imageView3 = imageView3;
      this.lyricsContainerView = lyricsContainerView;
      this.imageView4 = imageView4;
      this.textView2 = textView2;
      this.imageView5 = imageView5;
      // frameLayout3 is stored as controlsContainer, and view2 a few arguments later as
      // bottomDivider.
      this.controlsContainer = frameLayout3;
      this.imageView6 = imageView6;
      this.imageView7 = imageView7;
      this.linearLayout2 = linearLayout2;
      this.bottomDivider = view2;
      this.circleImageView = circleImageView;
      this.textView3 = textView3;
      // textView4 is stored as dateText, viewPager as pager, frameLayout4 and constraintLayout as
      // the left and right pager content, and view3 as pagerContainer.
      this.dateText = textView4;
      this.pager = viewPager;
      this.viewPagerLeftContent = frameLayout4;
      this.viewPagerRightContent = constraintLayout;
      this.pagerContainer = view3;
   }

   /**
    * The setter bodies live in the concrete subclass; this class declares only their signatures.
    */
   public abstract void setCommentsViewModel(CommentsViewModel commentsViewModel);

   public abstract void setMovieEventHandler(LiveMovieFragment movieEventHandler);

   public abstract void setMovieItemViewModel(MovieItemViewModel movieItemViewModel);
}
