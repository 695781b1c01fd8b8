/*
 * Static view helpers, each taking the view it changes as a parameter. The image loaders skip null
 * or blank urls and hand a request to the app's shared Coil loader. The margin helpers rebuild the
 * parent ConstraintLayout's constraints through a ConstraintSet. animateVisibility and
 * applySystemWindowInsetToPadding hand their later work to VisibilityAnimatorListener and
 * WindowInsetsPaddingListener. setRotating keeps its animator on the AudioOnlyView so that later
 * calls can pause and resume it.
 */
package app.ui.binding2;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.callback.SeekListener;
import app.hilt.view.TagTextView;
import app.util.AppHelper;

import coil.target.ImageViewTarget;

import com.airbnb.epoxy.EpoxyRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.text.StringsKt;

import itembinding.EpoxyItemEndedLiveBroadcasterFooterBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.core.ui.common.AudioOnlyView;
import jp.co.oblato.fenleno.core.ui.common.FollowButton;
import jp.co.oblato.fenleno.core.ui.common.GiftSenderRankingView;
import jp.co.oblato.fenleno.core.ui.common.SongProgressSlider;

import coil.request.ImageRequest;

public abstract class ViewExtensions {
    /**
     * Each call adds one more vertical divider decoration, so calling it twice on the same list
     * draws every divider twice.
     */
    public static final void addDivider(EpoxyRecyclerView _this, Drawable divider) {
        Intrinsics.checkNotNullParameter(_this, "<this>");
        Intrinsics.checkNotNullParameter(divider, "divider");
        DividerItemDecoration decoration = new DividerItemDecoration(_this.getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(divider);
        _this.addItemDecoration(decoration);
    }

    /**
     * Fades the layout to visibility i2 over 300 ms instead of switching at once. For example, a
     * GONE layout asked for VISIBLE becomes VISIBLE at alpha 0 and then fades to 1.
     */
    public static final void animateVisibility(int i2, LinearLayout _this) {
        Intrinsics.checkNotNullParameter(_this, "<this>");
        // A running fade stores its target visibility in the tag
        Integer num = (Integer) _this.getTag(R.id.finalVisibility);
        // Comparing with a running fade's target, not the current visibility, makes a repeat call
        // for the same target a no-op. A call for the opposite target reverses the fade.
        int intValue = num != null ? num.intValue() : _this.getVisibility();
        if (intValue != i2) {
            // The layout is made VISIBLE so the fade can be seen. The listener sets the final
            // visibility when the fade ends.
            _this.setVisibility(View.VISIBLE);
            float startAlpha;
            // Mid-fade, the new fade starts from the current alpha so the reversal does not jump.
            // Otherwise it starts from 1 for a visible layout and from 0 for a hidden one.
            if (num != null) {
                startAlpha = _this.getAlpha();
            } else {
                startAlpha = intValue == View.VISIBLE ? 1.0f : 0.0f;
            }
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(_this, View.ALPHA, new float[]{startAlpha, i2 == View.VISIBLE ? 1.0f : 0.0f});
            // Auto-cancel stops the earlier ObjectAnimator on this view's alpha. That animator's
            // listener then sees the cancel and leaves the visibility to this fade.
            ofFloat.setAutoCancel(true);
            ofFloat.setDuration(300);
            ofFloat.addListener(new VisibilityAnimatorListener(_this, i2));
            ofFloat.start();
        }
    }

    /**
     * Pads the view by the system bar insets once, on top of the padding it has now.
     */
    public static final void applySystemWindowInsetToPadding(View _this) {
        Intrinsics.checkNotNullParameter(_this, "<this>");
        final int paddingTop = _this.getPaddingTop();
        final int paddingBottom = _this.getPaddingBottom();
        final int paddingLeft = _this.getPaddingLeft();
        final int paddingRight = _this.getPaddingRight();
        // The captured padding is passed in the listener's order: top, bottom, left, right.
        _this.setOnApplyWindowInsetsListener(new WindowInsetsPaddingListener(_this, paddingTop, paddingBottom, paddingLeft, paddingRight));
        // Insets only reach an attached view, so an unattached view gets an attach-state listener
        // instead of an immediate request.
        if (_this.isAttachedToWindow()) {
            _this.requestApplyInsets();
        } else {
            _this.addOnAttachStateChangeListener(new EpoxyItemEndedLiveBroadcasterFooterBinding(_this, 1));
        }
    }

    public static final void setOnSeekListener(SongProgressSlider _this, SeekListener listener) {
        Intrinsics.checkNotNullParameter(_this, "<this>");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Index 0 makes SliderChangeListener forward the value as an int plus the fromUser flag.
        // Listeners add up, so calling this again adds a second one.
        SliderChangeListener sliderChangeListener = new SliderChangeListener(listener, 0);
        _this.addOnChangeListener(sliderChangeListener);
    }

    public static final void clipToOutline(View _this) {
        Intrinsics.checkNotNullParameter(_this, "<this>");
        // Clipping follows the view's outline provider, which by default takes the outline of the
        // background, e.g. a rounded shape.
        _this.setClipToOutline(true);
    }

    public static final void loadImage(ImageView _this, String str) {
        Intrinsics.checkNotNullParameter(_this, "<this>");
        // A null or blank url leaves the current image in place.
        if (str == null || StringsKt.isBlank(str)) {
            return;
        }
        // Placeholder and error image share one drawable in the theme's placeholder color
        TypedValue value = new TypedValue();
        // Passing true resolves references, so value.data holds the final value used as the
        // placeholder color.
        _this.getContext().getTheme().resolveAttribute(R.attr.colorPlaceholder, value, true);
        coil.ImageLoader imageLoader = AppHelper.getCachedFactory(_this.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(_this.getContext());
        request.data(str);
        request.target(new ImageViewTarget(_this));
        int i2 = value.data;
        ColorDrawable drawable = new ColorDrawable(i2);
        request.placeholder(drawable);
        request.error(drawable);
        // Hardware bitmaps are turned off so the loaded bitmap can be drawn in software and read
        // pixel by pixel.
        request.allowHardware(false);
        // The load runs asynchronously: the ImageViewTarget shows the placeholder now and the
        // image or the error drawable later.
        imageLoader.enqueue(request.build());
    }

    /**
     * Same as loadImage, but without a placeholder or error drawable.
     */
    public static final void loadImageUrl(ImageView _this, String str) {
        Intrinsics.checkNotNullParameter(_this, "<this>");
        if (str == null || StringsKt.isBlank(str)) {
            return;
        }
        coil.ImageLoader imageLoader = AppHelper.getCachedFactory(_this.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(_this.getContext());
        request.data(str);
        request.target(new ImageViewTarget(_this));
        request.allowHardware(false);
        imageLoader.enqueue(request.build());
    }

    /**
     * Loads into the profile image inside the AudioOnlyView, with the same options as
     * loadImageUrl.
     */
    public static final void loadProfileImage(AudioOnlyView _this, String str) {
        Intrinsics.checkNotNullParameter(_this, "<this>");
        if (str == null || StringsKt.isBlank(str)) {
            return;
        }
        CircleImageView profileImageView = _this.getProfileImageView();
        coil.ImageLoader imageLoader = AppHelper.getCachedFactory(profileImageView.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(profileImageView.getContext());
        request.data(str);
        request.target(new ImageViewTarget(profileImageView));
        request.allowHardware(false);
        imageLoader.enqueue(request.build());
    }

    public static final void setActivatedState(AppCompatTextView _this, boolean z2) {
        Intrinsics.checkNotNullParameter(_this, "<this>");
        _this.setActivated(z2);
    }

    /**
     * Connects side i2 of view to side i3 of the view whose id is i4; no margin value is set. Does
     * nothing when the parent is not a ConstraintLayout.
     */
    public static final void setConstraintMargin(View view, int i2, int i3, int i4) {
        ViewParent parent = view.getParent();
        ConstraintLayout constraintLayout = null;
        if (parent instanceof ConstraintLayout) {
            constraintLayout = (ConstraintLayout) parent;
        }
        if (constraintLayout == null) {
            return;
        }
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning copies every child's current constraints, so applyTo changes only this one
        // connection and keeps the rest of the layout.
        constraintSet.clone(constraintLayout);
        constraintSet.connect(view.getId(), i2, i4, i3);
        constraintSet.applyTo(constraintLayout);
    }

    public static final void setEndMargin(int i2, TextView _this) {
        Intrinsics.checkNotNullParameter(_this, "<this>");
        // Joins the view's end (7) to the start (6) of the view with id i2, the mirror of
        // setStartMargin.
        setConstraintMargin(_this, 7, 6, i2);
    }

    public static final void setFollowing(FollowButton _this, boolean z2) {
        Intrinsics.checkNotNullParameter(_this, "<this>");
        _this.setFollowing(z2);
    }

    /**
     * Sets the gap on the top side (3) that applies when the view this layout's top is constrained
     * to is GONE. The float is truncated to whole pixels, e.g. 12.7 becomes 12.
     */
    public static final void setGoneMarginTop(float f3, LinearLayout _this) {
        Intrinsics.checkNotNullParameter(_this, "<this>");
        ViewParent parent = _this.getParent();
        ConstraintLayout constraintLayout = null;
        if (parent instanceof ConstraintLayout) {
            constraintLayout = (ConstraintLayout) parent;
        }
        if (constraintLayout == null) {
            return;
        }
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        constraintSet.setGoneMargin(_this.getId(), 3, (int) f3);
        constraintSet.applyTo(constraintLayout);
    }

    public static final void setImageResourceId(ImageView _this, int i2) {
        Intrinsics.checkNotNullParameter(_this, "<this>");
        _this.setImageResource(i2);
    }

    public static final void setOnEditorEnterAction(AppCompatEditText _this, kotlin.jvm.functions.Function1 function) {
        // The new listener replaces any editor action listener set earlier.
        _this.setOnEditorActionListener(new EditorActionListener(_this, function));
    }

    public static final void setRanking(GiftSenderRankingView _this, List list) {
        Intrinsics.checkNotNullParameter(_this, "<this>");
        _this.setRanking(list);
    }

    /**
     * The first true call inflates the rotate animator, aims it at the profile image and starts
     * it. Later true calls resume it and false pauses it, so the image continues from the angle
     * where it stopped. False before any true call does nothing.
     */
    public static final void setRotating(AudioOnlyView _this, boolean z2) {
        Intrinsics.checkNotNullParameter(_this, "<this>");
        if (z2) {
            Animator animator = _this.animator;
            if (animator == null) {
                Animator loadAnimator = AnimatorInflater.loadAnimator(_this.getContext(), R.animator.rotate);
                _this.animator = loadAnimator;
                if (loadAnimator != null) {
                    loadAnimator.setTarget(_this.profileImageView);
                }
                Animator animator2 = _this.animator;
                if (animator2 != null) {
                    animator2.start();
                    return;
                }
                return;
            }
            animator.resume();
            return;
        }
        Animator animator3 = _this.animator;
        if (animator3 != null) {
            animator3.pause();
        }
    }

    public static final void setStartMargin(int i2, View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // 6 is START and 7 is END, so this connects the view's start to the end of the view whose
        // id is i2.
        setConstraintMargin(view, 6, 7, i2);
    }

    public static final void setTags(LinearLayout linearLayout, List list) {
        Intrinsics.checkNotNullParameter(linearLayout, "<this>");
        // The container is cleared first, so a null list leaves it empty and repeated calls never
        // duplicate tags.
        linearLayout.removeAllViews();
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            for (Object obj : list) {
                // Blank strings are dropped. Every element must be a String, or the
                // cast throws.
                if (!StringsKt.isBlank((String) obj)) {
                    arrayList.add(obj);
                }
            }
            // For example ["pop", " ", "rock"] gives two tag views, in list order.
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                Context context = linearLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                TagTextView tagView = new TagTextView(context, null, 0);
                tagView.setTag(str);
                linearLayout.addView(tagView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // Unlike in setTagsWithoutEmpty, these tags are made non-clickable and lose their
                // background.
                tagView.setClickable(false);
                tagView.setBackground(null);
            }
        }
    }

    /**
     * Same filtering and ordering as setTags, but each TagTextView keeps its own clickability and
     * background.
     */
    public static final void setTagsWithoutEmpty(LinearLayout linearLayout, List list) {
        Intrinsics.checkNotNullParameter(linearLayout, "<this>");
        linearLayout.removeAllViews();
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            for (Object obj : list) {
                // Each element is cast to String, so a non-String element throws.
                if (!StringsKt.isBlank((String) obj)) {
                    arrayList.add(obj);
                }
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                Context context = linearLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                TagTextView tagView = new TagTextView(context, null, 0);
                tagView.setTag(str);
                linearLayout.addView(tagView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    public static final void setTextResOrEmpty(TextView _this, int i2) {
        Intrinsics.checkNotNullParameter(_this, "<this>");
        // Zero, the usual "no resource" value, clears the text, and so do negative values; passing
        // 0 to setText(int) would throw Resources.NotFoundException.
        if (i2 > 0) {
            _this.setText(i2);
        } else {
            _this.setText("");
        }
    }

    /** The borderless touch ripple that the audio settings layout gives its step buttons and label. */
    public static final void applyStyle(View _this) {
        TypedValue outValue = new TypedValue();
        _this.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
        // If the theme lacks the attribute, resourceId stays 0 and the background is removed.
        _this.setBackgroundResource(outValue.resourceId);
    }

    /** The sing preview layout's name for loadProfileImage. */
    public static final void setImageUrl(AudioOnlyView _this, String str) {
        loadProfileImage(_this, str);
    }
}
