/*
 * Binds one progress row. A caller pushes completed, progress, textResId, iconResId, clickListener
 * and expanded through setVariable, and each call sets its own dirty bit and schedules a rebind.
 * executeBindings snapshots and clears those bits under the lock, then updates only the views
 * whose inputs changed; bit 0x40 from invalidateAll forces every view. The spinner and the ring
 * each need both completed and a progress state, so those two bits share one visibility pass.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.ui.binding2.ViewExtensions;

public final class ProgressItemBinding extends ItemActionBindingBase {

    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final CircularProgressIndicator loadingSpinner;
    @NonNull
    public final CircularProgressIndicator progressRing;
    @NonNull
    public final ImageView secondaryIcon;
    @NonNull
    public final LinearLayout rootLayout;
    // runtime
    // 0x1 completed, 0x2 progress, 0x4 textResId, 0x8 iconResId,
    // 0x10 clickListener, 0x20 expanded, 0x40 full rebind
    public long dirtyFlags = -1L;

    public ProgressItemBinding(
            @NonNull View root,
            @Nullable DataBindingComponent component
    ) {
        this(root, component, mapBindings(component, root, 7, null, null));
    }

    private ProgressItemBinding(
            View root,
            DataBindingComponent component,
            Object[] views
    ) {
        super(component, root);
        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);
        iconView = (ImageView) views[1];
        iconView.setTag(null);
        secondaryIcon = (ImageView) views[2];
        secondaryIcon.setTag(null);
        checkIcon = (ImageView) views[3];
        checkIcon.setTag(null);
        loadingSpinner = (CircularProgressIndicator) views[4];
        loadingSpinner.setTag(null);
        progressRing = (CircularProgressIndicator) views[5];
        progressRing.setTag(null);
        labelText = (TextView) views[6];
        labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(
            int variableId,
            @Nullable Object variable
    ) {
        boolean variableSet = true;
        // Each known id stores its value, sets its bit and schedules executeBindings. The Boolean
        // and Integer casts unbox, so null for any of those variables throws NullPointerException,
        // and a value of the wrong type throws ClassCastException.
        if (46 == variableId) {
            completed = (Boolean) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(46);
            super.requestRebind();
        }
        else if (57 == variableId) {
            progress = (Integer) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(57);
            super.requestRebind();
        }
        else if (39 == variableId) {
            textResId = (Integer) variable;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(39);
            super.requestRebind();
        }
        else if (33 == variableId) {
            iconResId = (Integer) variable;
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(33);
            super.requestRebind();
        }
        else if (22 == variableId) {
            clickListener = (View.OnClickListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(22);
            super.requestRebind();
        }
        else if (66 == variableId) {
            expanded = (Boolean) variable;
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(66);
            super.requestRebind();
        }
        else {
            // An unknown id leaves every field and flag unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // No observable fields are tracked, so only setVariable and invalidateAll mark the binding
        // dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing under the lock means a setVariable made during this pass sets fresh
        // bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean completed = this.completed;
        int progress = this.progress;
        int textResId = this.textResId;
        int iconResId = this.iconResId;
        View.OnClickListener clickListener = this.clickListener;
        boolean expanded = this.expanded;
        int checkIconVisibility = 0;
        boolean progressZero = false;
        boolean progressPositive = false;
        int secondaryIconVisibility = 0;
        boolean progressRunning;
        boolean progressIdle;
        int loadingSpinnerVisibility = 0;
        int progressRingVisibility = 0;

        // Bits from 0x80 upward are set only on this local copy and never reach the field. Of
        // them, only 0x80 and 0x1000 change a later result.
        if ((dirtyFlags & 0x41L) != 0) {
            if (completed) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
            checkIconVisibility = completed ? View.VISIBLE : View.GONE;
        }
        // Mask 0x43 means a change to completed or progress, or a full rebind, recomputes the
        // progress predicates, because the spinner and ring depend on both values.
        if ((dirtyFlags & 0x43L) != 0) {
            progressZero = progress == 0;
            progressPositive = progress > 0;
            dirtyFlags |= progressZero ? 0x100L : 0x80L;
            dirtyFlags |= progressPositive ? 0x1000L : 0x800L;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            dirtyFlags |= expanded ? 0x10000L : 0x8000L;
            secondaryIconVisibility = expanded ? View.VISIBLE : View.GONE;
        }
        // First pass: running needs progress from 1 to 99, and idle needs progress of exactly 100.
        // The zero case is folded into idle just below.
        progressRunning = (dirtyFlags & 0x1000L) != 0 && progress < 100;
        progressIdle = (dirtyFlags & 0x80L) != 0 && progress == 100;
        if ((dirtyFlags & 0x43L) != 0) {
            // idle: not started yet (0) or finished (100); running: in between
            if (progressZero) {
                progressIdle = true;
            }
            if (!progressPositive) {
                progressRunning = false;
            }
            dirtyFlags |= progressIdle ? 0x100000L : 0x80000L;
            dirtyFlags |= progressRunning ? 0x40000L : 0x20000L;
        } else {
            progressIdle = false;
            progressRunning = false;
        }
        if ((dirtyFlags & 0x140000L) != 0 && (dirtyFlags & 0x41L) != 0) {
            if (completed) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // Example: completed true with progress 40 is running, so the spinner shows and the
            // ring is gone. Progress 0 or 100 shows the ring instead, and completed false hides
            // both. Progress below 0 or above 100 is neither running nor idle, so both stay
            // hidden.
            boolean showSpinner = progressRunning && completed;
            boolean showRing = progressIdle && completed;
            dirtyFlags |= showSpinner ? 0x4000L : 0x2000L;
            dirtyFlags |= showRing ? 0x400000L : 0x200000L;
            loadingSpinnerVisibility = showSpinner ? View.VISIBLE : View.GONE;
            progressRingVisibility = showRing ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x50L) != 0) {
            // Runs when the listener changes or on a full rebind; a null listener leaves the row
            // with no click handler.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Outline clipping is applied only on full rebinds, not on each icon change.
            ViewExtensions.clipToOutline(this.iconView);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // A full rebind also runs this, so the first icon comes from whatever iconResId holds
            // at that moment.
            ViewExtensions.setImageResourceId(this.iconView, iconResId);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.secondaryIcon.setVisibility(secondaryIconVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.checkIcon.setVisibility(checkIconVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Passes progress unchanged with animation on, and runs whenever progress changes,
            // even while the spinner is hidden.
            this.loadingSpinner.setProgressCompat(progress, true);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.loadingSpinner.setVisibility(loadingSpinnerVisibility);
            this.progressRing.setVisibility(progressRingVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // setText(int) resolves textResId as a string resource, so the field must hold a valid
            // id whenever a full rebind or text change reaches this line.
            this.labelText.setText(textResId);
        }
    }
}
