/*
 * Binds one thanks list row from a ThanksItemState and two click listeners, kept in the viewModel,
 * secondaryView and primaryView fields it inherits. setVariable sets dirty bit 1 for the thanks
 * button listener, 2 for the row listener and 4 for the state, and invalidateAll sets 8.
 * executeBindings clears the flags and updates only the view groups whose masks match.
 */
package app.databinding3;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding2.BindingBase;
import app.ui.binding2.ViewExtensions;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.oblato.fenleno.R;
import brireto.ThanksItemState;

public final class ThanksItemBinding extends BindingBase {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final TextView thanksButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView subtitleText;
    public long dirtyFlags = -1L;

    public ThanksItemBinding(@NonNull View view, @NonNull DataBindingComponent dataBindingComponent) {
        // No id map is passed: all seven views carry binding tags and fill slots 0 to 6 in the
        // order the constructor reads them.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, null));
    }

    private ThanksItemBinding(@NonNull View view, @NonNull DataBindingComponent dataBindingComponent, Object[] objs) {
        super(dataBindingComponent, view);
        this.rootLayout = (LinearLayout) objs[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) objs[1];
        this.titleText.setTag(null);
        this.statusText = (TextView) objs[2];
        this.statusText.setTag(null);
        this.avatarImage = (CircleImageView) objs[3];
        this.avatarImage.setTag(null);
        this.subtitleText = (TextView) objs[4];
        this.subtitleText.setTag(null);
        this.amountText = (TextView) objs[5];
        this.amountText.setTag(null);
        this.thanksButton = (TextView) objs[6];
        this.thanksButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object view) {
        // Id 77 is the thanks button listener, 37 the row listener and 85 the state; the casts
        // throw ClassCastException if a value of another type is passed.
        if (77 == variableId) {
            this.viewModel = (android.view.View.OnClickListener) view;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(77);
            super.requestRebind();
        } else if (37 == variableId) {
            this.secondaryView = (android.view.View.OnClickListener) view;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(37);
            super.requestRebind();
        } else if (85 != variableId) {
            return false;
        } else {
            this.primaryView = (ThanksItemState) view;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(85);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in masks 9, 10 and 12, so one invalidation refreshes the listeners and the
            // state together.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, @Nullable Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Taking and zeroing the flags inside the lock keeps a setter that runs during the
            // pass from losing its bit.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener thanksClickListener = (android.view.View.OnClickListener) this.viewModel;
        android.view.View.OnClickListener rootClickListener = (android.view.View.OnClickListener) this.secondaryView;
        ThanksItemState thanksItemState = (ThanksItemState) this.primaryView;
        // 12 is state plus full; the state is read only when one of those bits is set.
        long stateDirty = j & 12;
        String title = null;
        String subtitle;
        String iconUrl;
        String amount;
        String thanksText;
        boolean thanksEnabled;
        int thanksVisibility;
        int statusVisibility;
        if (stateDirty != 0) {
            boolean statusVisible;
            boolean thanksVisible;
            boolean thanked;
            if (thanksItemState != null) {
                statusVisible = thanksItemState.statusVisible;
                title = thanksItemState.title;
                subtitle = thanksItemState.subtitle;
                iconUrl = thanksItemState.iconUrl;
                thanksVisible = thanksItemState.thanksVisible;
                thanked = thanksItemState.thanked;
                amount = thanksItemState.amount;
                thanksEnabled = thanksItemState.thanksEnabled;
            } else {
                amount = null;
                title = null;
                subtitle = null;
                iconUrl = null;
                thanked = false;
                thanksEnabled = false;
                statusVisible = false;
                thanksVisible = false;
            }
            if (stateDirty != 0) {
                j |= statusVisible ? 512 : 256;
            }
            if ((j & 12) != 0) {
                j |= thanksVisible ? 32 : 16;
            }
            if ((j & 12) != 0) {
                j |= thanked ? 128 : 64;
            }
            // Unlike the follow rows, these flags mean visible: true gives VISIBLE and false gives
            // GONE.
            statusVisibility = statusVisible ? View.VISIBLE : View.GONE;
            thanksVisibility = thanksVisible ? View.VISIBLE : View.GONE;
            Resources resources;
            int textRes;
            // Example: thanked true shows the already-thanked string and false shows the thanks
            // action string, both taken from the button's resources.
            if (thanked) {
                resources = this.thanksButton.getResources();
                textRes = R.string.already_thanked;
            } else {
                resources = this.thanksButton.getResources();
                textRes = R.string.action_thanks;
            }
            thanksText = resources.getString(textRes);
        } else {
            thanksText = null;
            amount = null;
            subtitle = null;
            iconUrl = null;
            thanksVisibility = 0;
            thanksEnabled = false;
            statusVisibility = 0;
        }
        // 10 is the row listener bit plus the full bit, so a new row listener does not touch the
        // texts.
        if ((j & 10) != 0) {
            this.rootLayout.setOnClickListener(rootClickListener);
        }
        // Example: setting only the state gives j = 4, which matches 12 but not 9 or 10. Texts,
        // visibilities and the button label update while both listeners stay as they are.
        if ((j & 12) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            this.statusText.setVisibility(statusVisibility);
            this.avatarImage.setVisibility(thanksVisibility);
            // The icon is loaded after visibility is set, whether or not the view is shown.
            ViewExtensions.loadImage(this.avatarImage, iconUrl);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.amountText, amount);
            this.thanksButton.setEnabled(thanksEnabled);
            TextViewBindingAdapter.setText(this.thanksButton, thanksText);
            this.thanksButton.setVisibility(thanksVisibility);
        }
        // 9 is the thanks listener bit plus the full bit; the listener stays attached even while
        // the button is GONE.
        if ((j & 9) != 0) {
            this.thanksButton.setOnClickListener(thanksClickListener);
        }
    }
}
