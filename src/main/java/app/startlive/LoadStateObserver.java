package app.startlive;

import androidx.appcompat.app.AppCompatActivity;

import app.pelnovia.BeautyRenderer;
import app.pelnovia.RendererCallback;
import app.sing.BeautyLevel;
import app.sing.MakeupFilter;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.live.broadcaster.startlive.screens.StartLiveActivity;
import jp.co.oblato.fenleno.elreria.SingActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * One callback class serves two screens. kind 0 casts the activity to StartLiveActivity and any
 * other kind to SingActivity, so a mismatched kind throws ClassCastException on the first call.
 */
public final class LoadStateObserver implements RendererCallback {
    /** 0 for a {@link StartLiveActivity}, otherwise a {@link SingActivity}. */
    public final int kind;
    public final AppCompatActivity activity;

    /**
     * On success, the current beauty level and makeup filter are applied to the renderer first,
     * and only then is the state published. A null renderer skips the effects but still publishes.
     * A null view model value makes checkNotNull throw.
     */
    public final void applyLoadState(boolean success) {
        int kind = this.kind;
        AppCompatActivity appCompatActivity = this.activity;
        switch (kind) {
            case 0:
                if (success) {
                    StartLiveActivity startLiveActivity = (StartLiveActivity) appCompatActivity;
                    BeautyRenderer beautyRenderer = startLiveActivity.getRenderer();
                    if (beautyRenderer != null) {
                        Object value = startLiveActivity.getVisualEffectsViewModel().selectedBeautyEffect.getValue();
                        Intrinsics.checkNotNull(value);
                        beautyRenderer.applyBeautyEffect((BeautyLevel) value);
                    }
                    BeautyRenderer beautyRenderer2 = startLiveActivity.getRenderer();
                    if (beautyRenderer2 != null) {
                        Object value2 = startLiveActivity.getVisualEffectsViewModel().selectedFilterEffect.getValue();
                        Intrinsics.checkNotNull(value2);
                        beautyRenderer2.applyFilterEffect((MakeupFilter) value2);
                    }
                }
                LoadState loadState = success ? LoadState.SUCCESS : LoadState.FAILED;
                StartLiveActivity startLiveActivity2 = (StartLiveActivity) appCompatActivity;
                int stabilityParameters = StartLiveActivity.STABILITY_PARAMETERS;
                // No post happens when the state already equals the result or is still LOADING.
                // While LOADING, this result is dropped rather than replacing it.
                if (startLiveActivity2.getVisualEffectsViewModel().loadState.getValue() == loadState || startLiveActivity2.getVisualEffectsViewModel().loadState.getValue() == LoadState.LOADING) {
                    return;
                }
                // postValue can be called off the main thread but delivers later. A second call
                // before delivery passes the check above against the old value.
                startLiveActivity2.getVisualEffectsViewModel().loadState.postValue(loadState);
                return;
            default:
                if (success) {
                    SingActivity singActivity = (SingActivity) appCompatActivity;
                    BeautyRenderer renderer = singActivity.getRenderer();
                    if (renderer != null) {
                        Object value3 = singActivity.getVisualEffectsViewModel().selectedBeautyEffect.getValue();
                        Intrinsics.checkNotNull(value3);
                        renderer.applyBeautyEffect((BeautyLevel) value3);
                    }
                    BeautyRenderer renderer2 = singActivity.getRenderer();
                    if (renderer2 != null) {
                        Object value4 = singActivity.getVisualEffectsViewModel().selectedFilterEffect.getValue();
                        Intrinsics.checkNotNull(value4);
                        renderer2.applyFilterEffect((MakeupFilter) value4);
                    }
                }
                LoadState loadState2 = success ? LoadState.SUCCESS : LoadState.FAILED;
                SingActivity singActivity2 = (SingActivity) appCompatActivity;
                int initialState = SingActivity.INITIAL_STATE;
                // Same rule as the StartLiveActivity branch: equal state or LOADING means nothing
                // is posted.
                if (singActivity2.getVisualEffectsViewModel().loadState.getValue() == loadState2 || singActivity2.getVisualEffectsViewModel().loadState.getValue() == LoadState.LOADING) {
                    return;
                }
                singActivity2.getVisualEffectsViewModel().loadState.postValue(loadState2);
                return;
        }
    }

    public LoadStateObserver(AppCompatActivity appCompatActivity, int kind) {
        this.kind = kind;
        this.activity = appCompatActivity;
    }
}
