/*
 * Binds a four-row access-level picker. Each TextView row shows the label of one AccessLevel
 * constant, and a tap on a row hands that constant to the AccessSettingsHandler currently held in
 * accessSettings. The constructor captures the views, creates one click listener per row and calls
 * invalidateAll, whose flag 0x2 is the only flag executeBindings acts on. Labels and listeners are
 * therefore written on the first rebind. setAccessSettings only stores the handler and raises flag
 * 0x1, because the handler is read at tap time in onClick rather than during binding.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.ViewExtensions;
import callback.CoinHistoriesListener;
import profile.followuser.coroutine.AccessLevel;
import profile.followuser.coroutine.AccessSettingsHandler;

public final class AccessSettingsBinding extends AccessSettingsBindingBase implements CoinHistoriesListener {

    // views
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    // click listeners
    @NonNull
    public final com.google.android.material.datepicker.m0_2 mboundView1AndroidxCoreViewViewOnClickListener;
    @NonNull
    public final com.google.android.material.datepicker.m0_2 mboundView2AndroidxCoreViewViewOnClickListener;
    @NonNull
    public final com.google.android.material.datepicker.m0_2 mboundView3AndroidxCoreViewViewOnClickListener;
    @NonNull
    public final com.google.android.material.datepicker.m0_2 mboundView4AndroidxCoreViewViewOnClickListener;

    // Pending-change bit flags
    public long changeFlags = -1L;

    public AccessSettingsBinding(@NonNull View root,
                                 @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills five slots for this layout: index 0 is the root LinearLayout and 1 to
        // 4 are the row TextViews, which is the order the private constructor casts them in.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private AccessSettingsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mboundView1AndroidxCoreViewViewOnClickListener = new com.google.android.material.datepicker.m0_2(this, 1, 14);
        mboundView2AndroidxCoreViewViewOnClickListener = new com.google.android.material.datepicker.m0_2(this, 2, 14);
        mboundView3AndroidxCoreViewViewOnClickListener = new com.google.android.material.datepicker.m0_2(this, 3, 14);
        mboundView4AndroidxCoreViewViewOnClickListener = new com.google.android.material.datepicker.m0_2(this, 4, 14);
        // Schedules the first rebind so the rows get their labels and listeners; until then they
        // stay blank.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is dropped, which changes nothing
                // because executeBindings never tests 0x1.
                changeFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (changeFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the id setAccessSettings reports through notifyPropertyChanged; any other id
        // returns false so the caller knows the variable is not part of this layout.
        if (21 == variableId) {
            setAccessSettings((AccessSettingsHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAccessSettings(@Nullable AccessSettingsHandler AccessSettings) {
        this.accessSettings = AccessSettings;
        synchronized(this) {
            // Only 0x1 is raised, and executeBindings does not test it, so the rebind touches no
            // view; the new handler takes effect on the next tap through onClick.
            changeFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only invalidateAll and setAccessSettings can
        // mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long changeFlags = 0;
        int allLabelResId = 0;
        int disableAllLabelResId = 0;
        int liveLabelResId = 0;
        int movieLabelResId = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets a
            // fresh bit and gets its own pass instead of being lost.
            changeFlags = this.changeFlags;
            this.changeFlags = 0;
        }

        if ((changeFlags & 0x2L) != 0) {
            // Row order is 1 ENABLE_ALL, 2 ENABLE_ALL_LIVE, 3 ENABLE_ALL_MOVIE, 4 DISABLE_ALL.
            // onClick uses the same numbering, so changing one means changing both.
            allLabelResId = AccessLevel.ENABLE_ALL.getLabelResId();
            movieLabelResId = AccessLevel.ENABLE_ALL_MOVIE.getLabelResId();
            disableAllLabelResId = AccessLevel.DISABLE_ALL.getLabelResId();
            liveLabelResId = AccessLevel.ENABLE_ALL_LIVE.getLabelResId();
        }
        // Listeners and labels are written only on a full invalidation, which in practice means
        // once after construction unless invalidateAll is called again.
        if ((changeFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mboundView1AndroidxCoreViewViewOnClickListener);
            ViewExtensions.setTextResOrEmpty(this.mboundView1, allLabelResId);
            this.mboundView2.setOnClickListener(mboundView2AndroidxCoreViewViewOnClickListener);
            ViewExtensions.setTextResOrEmpty(this.mboundView2, liveLabelResId);
            this.mboundView3.setOnClickListener(mboundView3AndroidxCoreViewViewOnClickListener);
            ViewExtensions.setTextResOrEmpty(this.mboundView3, movieLabelResId);
            this.mboundView4.setOnClickListener(mboundView4AndroidxCoreViewViewOnClickListener);
            ViewExtensions.setTextResOrEmpty(this.mboundView4, disableAllLabelResId);
        }
    }

    // Click callback: the flag tells which option row was tapped
    @Override
    public final void onClick(int flag) {
        // accessSettings != null
        boolean accessSettingsJavaLangObjectNull = false;
        // The handler is read once so every case uses the same reference; with no handler set,
        // every tap is ignored, and so is any flag outside 1 to 4.
        AccessSettingsHandler accessSettings = this.accessSettings;



        accessSettingsJavaLangObjectNull = (accessSettings) != (null);
        switch(flag) {
            case 1: {
                if (accessSettingsJavaLangObjectNull) {
                    accessSettings.setAccessLevel(AccessLevel.ENABLE_ALL);
                }
                break;
            }
            case 2: {
                if (accessSettingsJavaLangObjectNull) {
                    accessSettings.setAccessLevel(AccessLevel.ENABLE_ALL_LIVE);
                }
                break;
            }
            case 3: {
                if (accessSettingsJavaLangObjectNull) {
                    accessSettings.setAccessLevel(AccessLevel.ENABLE_ALL_MOVIE);
                }
                break;
            }
            case 4: {
                if (accessSettingsJavaLangObjectNull) {
                    accessSettings.setAccessLevel(AccessLevel.DISABLE_ALL);
                }
                break;
            }
        }
    }
}
