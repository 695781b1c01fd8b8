/*
 * One click listener shared by many data-bound layouts. Each instance holds the listener object,
 * the clicked view's sourceId and a kind. onClick casts the listener to the callback interface for
 * that kind and passes it the sourceId. Some kinds share an interface, and kind 14 chooses between
 * two at click time.
 */
package com.google.android.material.datepicker;

import android.view.View;

import app.callback.ClickHandler;

import nf.StatisticsBindingListener;

/**
 * The data-binding click listener of each layout module, merged into one class: kind picks the
 * module's callback interface, and a click hands the view's sourceId to the binding.
 */
public final class m0_2 implements View.OnClickListener {
    /**
     * Must implement the interface that kind selects, or the cast in onClick throws
     * ClassCastException.
     */
    private final Object listener;
    /**
     * Passed as is to the callback, which uses it to tell apart the views bound to the same
     * listener.
     */
    private final int sourceId;
    private final int kind;

    public m0_2(Object listener, int sourceId, int kind) {
        this.listener = listener;
        this.sourceId = sourceId;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Each case returns right after its call, so no click reaches a second callback.
        switch (kind) {
            case 1:
                ((app.listener.BackNavigationListener) listener).onClick(sourceId);
                return;
            case 4:
                ((listener.ClickHandler) listener).onClick(sourceId);
                return;
            // Kinds 10 and 15 use the same interface, as do 7 and 18, and 12 and 13.
            case 10:
            case 15:
                ((callback.ActionListener) listener).handleClick(sourceId);
                return;
            case 5:
                ((app.listener.IndexCallback) listener).onSelected(sourceId);
                return;
            case 6:
                ((app.callback.BindingClickListener) listener)._internalCallbackOnClick(sourceId);
                return;
            case 7:
            case 18:
                ((app.callback.ClickCallback) listener).onClick(sourceId);
                return;
            case 17:
                ((app.callback.ActionListener) listener).onClick(sourceId);
                return;
            case 11:
                ((callback.BindingCallback) listener).handleClick(sourceId);
                return;
            case 2:
                ((ClickHandler) listener).handleClick(sourceId);
                return;
            case 3:
                ((app.ui.callback.BindingListener) listener).onClick(sourceId);
                return;
            case 12:
            case 13:
                ((callback.ViewModelBindable) listener).onBindingClick(sourceId);
                return;
            case 8:
                ((callback.CallbackListener) listener).onCallback(sourceId);
                return;
            case 14:
                // the kind of two callbacks: a view's click (the profile, coin-history, follow-list and access-settings
                // layouts) and a list row's (the notification-settings dialog and the coin-history row)
                if (listener instanceof callback.ClickHandler) {
                    ((callback.ClickHandler) listener).onRowClick(sourceId);
                } else {
                    ((app.callback.CoinHistoriesListener) listener).onClick(sourceId);
                }
                return;
            case 16:
                ((StatisticsBindingListener) listener).handleClick(sourceId);
                return;
            default:
                // A kind with no case, such as 9, throws here when clicked rather than when the
                // listener is built.
                throw new IllegalStateException("no click callback for binding kind " + kind);
        }
    }
}
