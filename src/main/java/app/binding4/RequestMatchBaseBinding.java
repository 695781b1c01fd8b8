/*
 * Declares the views and variables of the match request sheet. A subclass supplies the title,
 * subtitle, avatar, follower count, and request and cancel buttons, and implements three setters
 * that fill mSession, mLiveViewModel and mRequestViewModel. The base only stores these references
 * and binds nothing itself.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import app.dialog.RequestMatchDialogRef;
import jp.co.oblato.fenleno.live.LiveViewModel;
import jp.co.oblato.fenleno.live.audience.requestmatch.RequestMatchViewModel;

/**
 * Base binding for the match request sheet; observes four live data fields.
 */
public abstract class RequestMatchBaseBinding extends ViewDataBinding {

    public static final int NONE;
    public RequestMatchViewModel mRequestViewModel;
    public RequestMatchDialogRef mSession;
    public LiveViewModel mLiveViewModel;
    public final AppCompatTextView mTitle;
    public final MaterialButton mRequestButton;
    public final CircleImageView mAvatar;
    public final TextView mFollowers;
    public final AppCompatTextView mSubtitle;
    public final MaterialButton mCancelButton;

    static {
        NONE = 0;
    }

	public RequestMatchBaseBinding(Object _bindingComponent, View _root, AppCompatTextView title, MaterialButton requestButton, CircleImageView avatar, TextView followers, AppCompatTextView subtitle, MaterialButton cancelButton
        ) {
        // The 4 reserves four local observer slots, so a subclass can register LiveData or
        // observables under local ids 0 to 3.
        super(_bindingComponent, _root, 4);
        this.mTitle = title;
        this.mRequestButton = requestButton;
        this.mAvatar = avatar;
        this.mFollowers = followers;
        this.mSubtitle = subtitle;
        this.mCancelButton = cancelButton;
    }

    public abstract void setSession(
        RequestMatchDialogRef Session);

    public abstract void setLiveViewModel(
        LiveViewModel LiveViewModel);

    public abstract void setRequestViewModel(
        RequestMatchViewModel RequestViewModel);
}
