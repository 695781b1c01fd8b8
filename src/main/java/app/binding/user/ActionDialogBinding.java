/*
 * Abstract data binding for a dialog layout that registers no observable fields and exposes the
 * ReviewDialogFragment that its click handling reads.
 */
package app.binding.user;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dialog.followmessage.ReviewDialogFragment;

public abstract class ActionDialogBinding extends ViewDataBinding {
    public static final int defaultTag = 0;
    public ReviewDialogFragment dialog;

    public ActionDialogBinding(Object obj, View view) {
        super(obj, view, 0);
    }

    public abstract void setDialog(ReviewDialogFragment reviewDialogFragment);
}
