/*
 * Abstract binding for the profile screen. It holds the layout's views as final fields: the app
 * bar, header, follow, edit, message, share and block buttons, bio, tabs, pager and others. It
 * also holds a nullable ProfileViewModel. Every view reference is assigned once in the constructor
 * from arguments the subclass supplies; only viewModel can change later, through the abstract
 * setViewModel.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.oblato.fenleno.core.ui.common.FollowButton;
import jp.co.oblato.fenleno.core.ui.common.JoinLiveButton;
import jp.co.oblato.fenleno.core.ui.common.NestedTabLayout;
import jp.co.oblato.fenleno.profile.ExpandableTextLayout;
import jp.co.oblato.fenleno.profile.ProfileViewModel;

public abstract class ProfileBindingBase extends ViewDataBinding {
    public static final int DEFAULT_LAYOUT_INDEX = 0;
    @NonNull
    public final LinearLayout actionsContainer;
    @NonNull
    public final FollowButton followButton;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Nullable and non-final, unlike the view fields; setViewModel is abstract, so the concrete
     * binding decides how a new value reaches the views.
     */
    @Nullable
    public ProfileViewModel viewModel;
    @NonNull
    public final MaterialButton editButton;
    @NonNull
    public final LinearLayout tabsContainer;
    @NonNull
    public final TextView usernameText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final LinearLayout headerContainer;
    @NonNull
    public final LinearLayout bioContainer;
    @NonNull
    public final JoinLiveButton joinLiveButton;
    /**
     * statusDivider, topDivider and bottomDivider are typed as plain View, so only generic View
     * calls apply to them without a cast.
     */
    @NonNull
    public final View statusDivider;
    @NonNull
    public final LinearLayout statsContainer;
    @NonNull
    public final LinearLayout infoContainer;
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialButton shareButton;
    /**
     * Nothing in this class connects tabLayout to pager; they are held as separate references.
     */
    @NonNull
    public final NestedTabLayout tabLayout;

    @NonNull
    public final ImageView verifiedIcon;
    @NonNull
    public final LinearLayoutCompat menuContainer;
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ImageView avatarBadge;
    @NonNull
    public final MaterialButton messageButton;

    @NonNull
    public final ExpandableTextLayout expandableBio;
    @NonNull
    public final View topDivider;
    @NonNull
    public final MaterialButton blockButton;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The local field count is a constructor argument here, unlike the other bases in this
     * package, so the concrete binding states how many observable fields it registers. The view
     * arguments come in a fixed order unrelated to the field declarations. Several share a type
     * (LinearLayout, View, MaterialButton, ImageView, TextView), so swapping two of them still
     * compiles but binds the wrong view.
     */
    public ProfileBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.appbar.AppBarLayout appBar,
        android.widget.LinearLayout headerContainer,
        android.view.View topDivider,
        android.view.View bottomDivider,
        android.view.View statusDivider,
        android.widget.LinearLayout infoContainer,
        android.widget.LinearLayout actionsContainer,
        androidx.constraintlayout.widget.ConstraintLayout contentLayout,
        com.google.android.material.button.MaterialButton editButton,
        jp.co.oblato.fenleno.core.ui.common.FollowButton followButton,
        android.widget.LinearLayout statsContainer,
        android.widget.LinearLayout tabsContainer,
        jp.co.oblato.fenleno.core.ui.common.JoinLiveButton joinLiveButton,
        androidx.appcompat.widget.LinearLayoutCompat menuContainer,
        android.widget.LinearLayout bioContainer,
        com.google.android.material.button.MaterialButton shareButton,
        android.widget.ImageView avatarBadge,
        de.hdodenhof.circleimageview.CircleImageView avatarImage,
        com.google.android.material.button.MaterialButton messageButton,
        jp.co.oblato.fenleno.profile.ExpandableTextLayout expandableBio,
        com.google.android.material.button.MaterialButton blockButton,
        jp.co.oblato.fenleno.core.ui.common.NestedTabLayout tabLayout,
        com.google.android.material.appbar.MaterialToolbar toolbar,
        android.widget.TextView nameText,
        android.widget.ImageView verifiedIcon,
        android.widget.TextView usernameText,
        androidx.viewpager2.widget.ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored without a null check, so @NonNull on the fields holds only if
        // the caller passes non-null views.
        this.appBar = appBar;
        this.headerContainer = headerContainer;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.statusDivider = statusDivider;
        this.infoContainer = infoContainer;
        this.actionsContainer = actionsContainer;
        this.contentLayout = contentLayout;
        this.editButton = editButton;
        this.followButton = followButton;
        this.statsContainer = statsContainer;
        this.tabsContainer = tabsContainer;
        this.joinLiveButton = joinLiveButton;
        this.menuContainer = menuContainer;
        this.bioContainer = bioContainer;
        this.shareButton = shareButton;
        this.avatarBadge = avatarBadge;
        this.avatarImage = avatarImage;
        this.messageButton = messageButton;
        this.expandableBio = expandableBio;
        this.blockButton = blockButton;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.nameText = nameText;
        this.verifiedIcon = verifiedIcon;
        this.usernameText = usernameText;
        this.pager = pager;
    }

    /**
     * The base keeps the field but leaves storing the value, flagging it and rebinding to the
     * concrete binding.
     */
    public abstract void setViewModel(@Nullable ProfileViewModel ViewModel);
}
