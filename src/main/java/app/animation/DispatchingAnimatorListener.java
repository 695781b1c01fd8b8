package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.media.n_2;
import android.view.ViewGroup;
import android.view.ViewOverlay;

import dialog.DialogDefaults;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import indicator.DialogRequestDuetBinding;
import indicator.EditEventSlotContent;
import indicator.GroupStateLambda;

import graphics.OverlayDrawable;

import java.util.ArrayList;

import app.settings.NullChecks;

import app.binding4.StartLiveBinding;

import jp.co.oblato.fenleno.live.broadcaster.startlive.screens.StartLiveActivity;

import camera.CameraIdHolder;

import overlay.OverlayHandle;

import widget.OverlayHost;

/**
 * One listener class for several targets chosen by kind. Each callback handles only some kinds and
 * leaves the rest to the adapter.
 */
public final class DispatchingAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                com.google.android.play.core.appupdate.c updateTask = (com.google.android.play.core.appupdate.c) this.target;
                updateTask.getClass();
                updateTask.getClass();
                throw null;
            case 1:
                ((HideBottomViewOnScrollBehavior) this.target).h = null;
                return;
            case 2:
            // These kinds have no end-of-animation work of their own.
            case 4:
            case 5:
            case 6:
            default:
                super.onAnimationEnd(animator);
                return;
            case 3:
                n_2.y(this.target);
                throw null;
            case 7:
                super.onAnimationEnd(animator);
                OverlayHandle overlayHandle = null;
                OverlayHost host = (OverlayHost) this.target;
                ViewGroup group = DialogDefaults.findOverlayParent(host);
                if (group != null) {
                    overlayHandle = new OverlayHandle(group);
                }

                for (OverlayDrawable drawable : (ArrayList<OverlayDrawable>) host.overlayDrawables) {
                    ((ViewOverlay) overlayHandle.viewOverlay).remove(drawable);
                }
                return;
            case 8:
                CameraIdHolder holder = (CameraIdHolder) this.target;
                // Resetting before start() makes the animation restart from the reset state each
                // time it ends.
                holder.reset();
                holder.animator.start();
                return;
            case 9:
                ((ExpandableTransformationBehavior) this.target).getClass();
                return;
            case 10:
                NullChecks.checkNotNull(animator, "animation");
                StartLiveBinding binding = ((StartLiveActivity) this.target).binding;
                if (binding != null) {
                    // 8 is View.GONE. The panel is hidden only after the animation finishes.
                    binding.settingsCompose.setVisibility(8);
                } else {
                    // The binding must be set before the animation ends. Otherwise this throws.
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 4:
                super.onAnimationRepeat(animator);
                DialogRequestDuetBinding progress = (DialogRequestDuetBinding) this.target;
                // Steps by 4 and wraps. With 6 colors the index goes 0, 4, 2, 0.
                progress.colorIndex = (progress.colorIndex + 4) % progress.spec.colors.length;
                return;
            case 5:
                super.onAnimationRepeat(animator);
                GroupStateLambda state = (GroupStateLambda) this.target;
                // Steps by 1 and wraps. colorDirty marks that the color changed.
                state.colorIndex = (state.colorIndex + 1) % state.spec.colors.length;
                state.colorDirty = true;
                return;
            case 6:
                super.onAnimationRepeat(animator);
                EditEventSlotContent content = (EditEventSlotContent) this.target;
                content.colorIndex = (content.colorIndex + 1) % content.spec.colors.length;
                content.colorDirty = true;
                return;
            default:
                super.onAnimationRepeat(animator);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 3:
                n_2.y(this.target);
                throw null;
            default:
                super.onAnimationStart(animator);
        }
    }

    public DispatchingAnimatorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
