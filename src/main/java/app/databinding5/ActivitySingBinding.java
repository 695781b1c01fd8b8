package app.databinding5;

import android.opengl.GLSurfaceView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.core.ui.common.AudioOnlyView;
import jp.co.oblato.fenleno.core.ui.common.SongProgressSlider;
import jp.co.oblato.fenleno.lyrics.LyricsContainerView;
import jp.co.oblato.fenleno.lyrics.SongGuideView;
import jp.co.oblato.fenleno.sing.SingViewModel;

import app.songdetail.binding.BindingChangeListener;

/**
 * Binding of activity_sing: finds the sing screen's views by id; the screen sets their listeners
 * and observers itself, but for the camera switch, bound two ways to the view model's isMutedLive.
 * Dirty bits are 1 isMutedLive, 2 view model replaced and 4 full invalidation.
 */
public final class ActivitySingBinding extends SingBinding {
    /** View id to its slot in the bindings array (slot 0 is the root). */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        int[] ids = {R.id.audio_only_view, R.id.background_image, R.id.toggle_switch,
                R.id.play_button, R.id.title_text, R.id.subtitle_text, R.id.controls_layout,
                R.id.album_art, R.id.guide_view, R.id.bottom_layout, R.id.lyrics_view, R.id.divider,
                R.id.close_icon, R.id.header_layout, R.id.time_text, R.id.audio_settings_button,
                R.id.content_frame, R.id.visual_effects_button, R.id.progress_slider,
                R.id.loading_indicator, R.id.error_text, R.id.gl_view, R.id.toolbar,
                R.id.back_button};
        for (int i = 0; i < ids.length; i++) {
            sViewsWithIds.put(ids[i], i + 1);
        }
    }

    /** Writes a touch on the camera switch back to isMutedLive. */
    public final BindingChangeListener toggleSwitchInverseListener = new BindingChangeListener(this, 1);
    private long dirtyFlags = -1L;

    public ActivitySingBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private ActivitySingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AudioOnlyView) bindings[1], (ImageView) bindings[2],
                (MaterialSwitch) bindings[3], (MaterialButton) bindings[4], (TextView) bindings[5],
                (TextView) bindings[6], (LinearLayout) bindings[7], (ImageView) bindings[8],
                (SongGuideView) bindings[9], (LinearLayout) bindings[10],
                (LyricsContainerView) bindings[11], (View) bindings[12], (ImageView) bindings[13],
                (LinearLayout) bindings[14], (TextView) bindings[15], (MaterialButton) bindings[16],
                (FrameLayout) bindings[17], (MaterialButton) bindings[18],
                (SongProgressSlider) bindings[19], (CircularProgressIndicator) bindings[20],
                (TextView) bindings[21], (GLSurfaceView) bindings[22], (MaterialToolbar) bindings[23],
                (ImageView) bindings[24]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable SingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 21 is "viewModel" in the module's variable names.
        if (variableId == 21) {
            setViewModel((SingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is isMutedLive; field id 0 is any change of its value.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SingViewModel model = this.viewModel;
        if ((dirty & 7) != 0) {
            MutableLiveData<Boolean> cameraEnabled = model != null ? model.isMutedLive : null;
            updateLiveDataRegistration(0, cameraEnabled);
            // setChecked skips a value the switch already holds, so the write-back does not loop.
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch,
                    safeUnbox(cameraEnabled != null ? cameraEnabled.getValue() : null));
        }
        if ((dirty & 4) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, null, this.toggleSwitchInverseListener);
        }
    }
}
