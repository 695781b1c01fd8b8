/*
 * Renderer callback shared by the live-start and sing screens, with kind choosing which activity
 * the stored reference is cast to. On success, applyLoadState pushes the selected beauty and
 * filter effects into that activity's renderer, then records SUCCESS or FAILED in its visual
 * effects view model. onFrameReady acts only for the sing screen: it redirects a frame draw into
 * the active recording's framebuffer and asks the recording's render thread to pick the frame up.
 */
package app.startlive;

import androidx.appcompat.app.AppCompatActivity;

import android.opengl.GLES20;

import app.pelnovia.BeautyRenderer;
import app.pelnovia.RendererCallback;
import app.sing.BeautyLevel;
import app.sing.MakeupFilter;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.live.broadcaster.startlive.screens.StartLiveActivity;
import jp.co.oblato.fenleno.elreria.SingActivity;

import encoder.Recording;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LoadStateObserver implements RendererCallback {
    /** 0 for a {@link StartLiveActivity}, otherwise a {@link SingActivity}. */
    public final int kind;
    public final AppCompatActivity activity;

    /**
     * Applies the selected effects and updates loadState from the boolean result; the two branches
     * differ only in the activity class they cast to.
     */
    public final void applyLoadState(boolean success) {
        int kind = this.kind;
        AppCompatActivity appCompatActivity = this.activity;
        switch (kind) {
            case 0:
                if (success) {
                    StartLiveActivity startLiveActivity = (StartLiveActivity) appCompatActivity;
                    // The renderer is fetched again before each effect, and an effect is skipped
                    // when the renderer is null. Both selections must already be set, because
                    // checkNotNull throws on a null value.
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
                // The state stays as it is when it already equals the new result or is still
                // LOADING, so a result that arrives during loading is dropped. Example: current
                // FAILED with success true posts SUCCESS, while current LOADING with success true
                // posts nothing.
                if (startLiveActivity2.getVisualEffectsViewModel().loadState.getValue() == loadState || startLiveActivity2.getVisualEffectsViewModel().loadState.getValue() == LoadState.LOADING) {
                    return;
                }
                // postValue allows this call to run off the main thread; observers see the new
                // value later, on the main thread.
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
                // Same guard as the live-start branch: nothing changes when the value is equal or
                // still LOADING.
                if (singActivity2.getVisualEffectsViewModel().loadState.getValue() == loadState2 || singActivity2.getVisualEffectsViewModel().loadState.getValue() == LoadState.LOADING) {
                    return;
                }
                singActivity2.getVisualEffectsViewModel().loadState.postValue(loadState2);
                return;
        }
    }

    /**
     * On the sing screen, each processed frame is also drawn into the take's recording target,
     * which its render thread then copies to the encoder.
     */
    @Override
    public void onFrameReady(Function0<Unit> draw) {
        // For kind 0 the recording is always null, so the live-start screen never captures frames
        // here.
        Recording recording = kind == 0 ? null : ((SingActivity) activity).getSingViewModel().recording;
        // The render thread is set on the GL thread after the target's framebuffer is made.
        if (recording == null || recording.renderThread == null) {
            return;
        }
        // The frame is drawn into the recording's first framebuffer with a viewport of the
        // recording's size, so it is sized to the recording rather than to the screen.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, recording.framebufferIds[0]);
        GLES20.glViewport(0, 0, recording.width, recording.height);
        draw.invoke();
        // Binding framebuffer 0 restores the default target, so later on-screen drawing is not
        // redirected.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // glFinish blocks until the GPU has finished the draw, so the frame is complete before the
        // render thread is told to copy it.
        GLES20.glFinish();
        recording.renderThread.requestFrame();
    }

    public LoadStateObserver(AppCompatActivity appCompatActivity, int kind) {
        this.kind = kind;
        this.activity = appCompatActivity;
    }
}
