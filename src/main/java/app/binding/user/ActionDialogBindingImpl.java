/*
 * Binds four text buttons of a review dialog to click listeners and sends each click to the
 * ReviewDialogFragment held in the dialog field. The constructor takes the root and four TextViews
 * from the mapped bindings array, builds the listeners and calls invalidateAll, so the first
 * executeBindings attaches them. onClick reads the dialog field when a click happens, so a dialog
 * set later is used without reattaching listeners. Three actions start a coroutine in the
 * fragment's applicationScope before dismissing, and two of those also open a web page.
 */
package app.binding.user;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.datepicker.m0_2;

import app.ui.UrlOpener;
import app.coroutine.CoroutineLauncher;
import app.dialog.followmessage.IdleWaitCoroutine;
import app.dialog.followmessage.ReviewDialogFragment;
import app.dialog.followmessage.ShutdownWaitCoroutine;
import app.dialog.followmessage.StartupWaitCoroutine;
import app.di2.ExceptionLogger;
import kotlinx.coroutines.CoroutineScope;

import jp.co.oblato.fenleno.R;

import listener.ClickHandler;

public final class ActionDialogBindingImpl extends ActionDialogBinding implements ClickHandler {
    public final m0_2 contactClickListener;
    public final TextView contactButton;
    public final m0_2 dismissClickListener;
    public final TextView dismissButton;
    /**
     * Bit 1 is set by setDialog and bit 2 by invalidateAll. Only bit 2 makes executeBindings
     * attach listeners, and any nonzero value counts as pending.
     */
    public long dirtyFlags;
    public final m0_2 rateClickListener;
    public final TextView rateButton;
    public final m0_2 reportClickListener;
    public final TextView reportButton;

    public ActionDialogBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        // Five slots are mapped: slot 0 is the root LinearLayout and slots 1 to 4 are the rate,
        // contact, dismiss and report buttons.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null));
    }

    private ActionDialogBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        TextView textView = (TextView) bindings[1];
        this.rateButton = textView;
        textView.setTag((Object) null);
        TextView textView2 = (TextView) bindings[2];
        this.contactButton = textView2;
        textView2.setTag((Object) null);
        TextView textView3 = (TextView) bindings[3];
        this.dismissButton = textView3;
        textView3.setTag((Object) null);
        TextView textView4 = (TextView) bindings[4];
        this.reportButton = textView4;
        textView4.setTag((Object) null);
        setRootTag(view);
        // The second argument of each listener equals an onClick case: 1 rate, 2 contact, 3
        // dismiss, 4 report.
        this.dismissClickListener = new m0_2(this, 3, 4);
        this.reportClickListener = new m0_2(this, 4, 4);
        this.rateClickListener = new m0_2(this, 1, 4);
        this.contactClickListener = new m0_2(this, 2, 4);
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        // Each case does nothing when no dialog has been set, and ids outside 1 to 4 are ignored.
        if (i == 1) {
            ReviewDialogFragment reviewDialogFragment = this.dialog;
            boolean z;
            if (reviewDialogFragment != null) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                // The context comes from the bound root view, and the Google Play page URL is
                // built from its package name. Dismissing comes last.
                Context context = getRoot().getContext();
                CoroutineScope coroutineScope = reviewDialogFragment.applicationScope;
                // The coroutine is started on the fragment's applicationScope with an
                // ExceptionLogger as the handler argument.
                CoroutineLauncher.launch(coroutineScope, new ExceptionLogger(9), null, new ShutdownWaitCoroutine(reviewDialogFragment, null), 2);
                UrlOpener.openUrl(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName(), (String) null);
                reviewDialogFragment.dismiss();
            }
        } else if (i == 2) {
            ReviewDialogFragment reviewDialogFragment2 = this.dialog;
            boolean z2;
            if (reviewDialogFragment2 != null) {
                z2 = true;
            } else {
                z2 = false;
            }
            if (z2) {
                Context context2 = getRoot().getContext();
                CoroutineScope coroutineScope2 = reviewDialogFragment2.applicationScope;
                // Same flow as case 1 with a different coroutine and logger, but the page opened
                // is a fixed contact address, titled with the contact string resource.
                CoroutineLauncher.launch(coroutineScope2, new ExceptionLogger(7), null, new IdleWaitCoroutine(reviewDialogFragment2, null), 2);
                UrlOpener.openUrl(context2, "https://app.example/info/contact", reviewDialogFragment2.getString(R.string.contact));
                reviewDialogFragment2.dismiss();
            }
        } else if (i == 3) {
            ReviewDialogFragment reviewDialogFragment3 = this.dialog;
            boolean z3;
            if (reviewDialogFragment3 != null) {
                z3 = true;
            } else {
                z3 = false;
            }
            if (z3) {
                // Dismiss only: no coroutine and no page.
                reviewDialogFragment3.dismiss();
            }
        } else if (i == 4) {
            ReviewDialogFragment reviewDialogFragment4 = this.dialog;
            boolean z4;
            if (reviewDialogFragment4 != null) {
                z4 = true;
            } else {
                z4 = false;
            }
            if (z4) {
                CoroutineScope coroutineScope3 = reviewDialogFragment4.applicationScope;
                // Starts a coroutine as cases 1 and 2 do, but opens no page before dismissing.
                CoroutineLauncher.launch(coroutineScope3, new ExceptionLogger(8), null, new StartupWaitCoroutine(reviewDialogFragment4, null), 2);
                reviewDialogFragment4.dismiss();
            }
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 21, the id that setDialog notifies, is accepted. Any other id returns
        // false and leaves the binding unchanged.
        if (21 != i) {
            return false;
        }
        setDialog((ReviewDialogFragment) obj);
        return true;
    }

    @Override
    public final void setDialog(ReviewDialogFragment reviewDialogFragment) {
        this.dialog = reviewDialogFragment;
        synchronized (this) {
            // Bit 1 is not in executeBindings' mask, so this rebind reattaches nothing. onClick
            // picks up the new fragment directly.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending bit 1 is dropped. Bit 2 alone is enough
            // because it reattaches every listener.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change made during binding leaves
            // its bit set for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((j & 2) != 0) {
            this.rateButton.setOnClickListener(this.rateClickListener);
            this.contactButton.setOnClickListener(this.contactClickListener);
            this.dismissButton.setOnClickListener(this.dismissClickListener);
            this.reportButton.setOnClickListener(this.reportClickListener);
        }
    }
}
