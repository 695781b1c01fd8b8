/*
 * Abstract data binding for the user info dialog layout, holding its image, text, button, list and
 * follow-button views plus the view model. The constructor only stores the views handed in by a
 * generated subclass and tells ViewDataBinding how many local fields it may observe. inflate is
 * the entry point: it inflates dialog_user_info through DataBindingUtil, which returns the
 * generated concrete binding.
 */
package app.binding.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.oblato.fenleno.core.ui.common.FollowButton;
import jp.co.oblato.fenleno.core.ui.movie.dialog.UserInfoDialogViewModel;

public abstract class UserInfoDialogBinding extends ViewDataBinding {
    public static final int defaultTag = 0;
    public UserInfoDialogViewModel viewModel;
    public final ImageView backgroundImage;
    public final FrameLayout contentFrame;
    public final FollowButton followButton;
    public final TextView nameText;
    public final TextView bioText;
    public final LinearLayoutCompat actionLayout;
    public final AppCompatButton messageButton;
    public final ImageView closeImage;
    public final RecyclerView postList;
    public final AppCompatTextView statusText;
    public final CircleImageView avatarImage;
    public final TextView followerCountText;

    public UserInfoDialogBinding(Object obj, View view, ImageView imageView, FrameLayout frameLayout, FollowButton followButton2, TextView textView, TextView textView2, LinearLayoutCompat linearLayoutCompat, AppCompatButton appCompatButton, ImageView imageView2, RecyclerView recyclerView, AppCompatTextView appCompatTextView, CircleImageView circleImageView, TextView textView3) {
        // The third argument is the local field count, that is, how many observable values the
        // subclass may register.
        super(obj, view, 9);
        this.backgroundImage = imageView;
        this.contentFrame = frameLayout;
        this.followButton = followButton2;
        this.nameText = textView;
        this.bioText = textView2;
        this.actionLayout = linearLayoutCompat;
        this.messageButton = appCompatButton;
        this.closeImage = imageView2;
        this.postList = recyclerView;
        this.statusText = appCompatTextView;
        this.avatarImage = circleImageView;
        this.followerCountText = textView3;
    }

    public abstract void setViewModel(UserInfoDialogViewModel userInfoDialogViewModel);

    public static UserInfoDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout parameters and may be null.
        return DataBindingUtil.inflate(inflater, jp.co.oblato.fenleno.R.layout.dialog_user_info, root, attachToRoot);
    }
}
