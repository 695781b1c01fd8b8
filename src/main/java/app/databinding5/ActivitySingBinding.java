/*
 * Turns the inflated activity_sing layout into the typed view fields of SingBinding and keeps
 * those views in step with a SingViewModel. mapBindings fills a 25-slot array from the id table,
 * with the root first. The private constructor casts each slot into place and ends with
 * invalidateAll, so the first pass binds everything. Setting the view model, or a change in an
 * observed LiveData, ORs a bit into dirtyFlags under the object's lock and asks for a rebind.
 * executeBindings then takes the mask, re-registers each LiveData it reads in its own slot and
 * writes only the views whose bits are set.
 */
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.Collections;

import compose.CardComposables;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.LyricsSong;
import jp.co.oblato.fenleno.data.entity.response.Song;
import jp.co.oblato.fenleno.core.ui.common.AudioOnlyView;
import jp.co.oblato.fenleno.core.ui.common.SongProgressSlider;
import jp.co.oblato.fenleno.lyrics.LyricsContainerView;
import jp.co.oblato.fenleno.lyrics.SongGuideView;
import jp.co.oblato.fenleno.sing.SingViewModel;

import app.songdetail.binding.BindingChangeListener;
import app.ui.binding2.ViewExtensions;

/**
 * Binding of activity_sing: finds the sing screen's views by id; the screen sets their listeners
 * and observers itself, but for the camera switch, bound two ways to the view model's isMutedLive,
 * and the song's header, load state, lyrics, guide and the take's time, bound one way.
 * Dirty bits are 1 isMutedLive, 2 view model replaced, 4 full invalidation, then 8 loadState,
 * 16 lyricsSong, 32 countdownLive (the take's position), 64 recordingTimeLive, 128 guideDurationLive.
 */
public final class ActivitySingBinding extends SingBinding {
    /** View id to its slot in the bindings array (slot 0 is the root). */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The position in this array fixes each view's slot: ids[i] goes to slot i + 1, and the
        // constructor casts bindings[i + 1] in the same order. So toggle_switch, third here, lands
        // in slot 3 as the MaterialSwitch, and reordering one list means reordering the other.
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
    /**
     * Starting with every bit set makes hasPendingBindings true before the first pass.
     */
    private long dirtyFlags = -1L;

    public ActivitySingBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 25 slots: the root plus the 24 ids above.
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
        // The field is written before the bit is set, so the rebind that follows reads the new
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // 21 is the same variable id that setVariable accepts.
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
            // Assigning rather than ORing is enough, because 4 alone passes every mask tested in
            // executeBindings.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is isMutedLive, slots 1 to 5 the values after it; field id 0 is any change of a value.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 0 maps to bit 1, and slot n from 1 to 5 maps to 4 << n. So loadState in slot 1
            // gives 8, slot 3 gives 32 and slot 5 gives 128, the bits that the masks in
            // executeBindings test.
            this.dirtyFlags |= localFieldId == 0 ? 1 : 4L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taking and clearing the mask in one locked step means a change that arrives while
            // views are being written sets a fresh bit and asks for another pass instead of being
            // lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SingViewModel model = this.viewModel;
        // 7 is bits 1, 2 and 4: a new isMutedLive value, a new model or a full invalidation.
        if ((dirty & 7) != 0) {
            MutableLiveData<Boolean> cameraEnabled = model != null ? model.isMutedLive : null;
            updateLiveDataRegistration(0, cameraEnabled);
            // setChecked skips a value the switch already holds, so the write-back does not loop.
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch,
                    safeUnbox(cameraEnabled != null ? cameraEnabled.getValue() : null));
        }
        if ((dirty & 4) != 0) {
            // The inverse listener is one object for the binding's whole life, so it is attached
            // only on a full invalidation.
            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, null, this.toggleSwitchInverseListener);
        }
        // The song is read from a plain field with no registration, so it is re-read only when the
        // model is replaced or everything is invalidated.
        if ((dirty & 6) != 0) {
            Song song = model != null ? model.song : null;
            TextViewBindingAdapter.setText(this.titleText, song != null ? song.getTitle() : null);
            TextViewBindingAdapter.setText(this.subtitleText, song != null ? song.getArtist().getName() : null);
            ViewExtensions.loadImage(this.albumArt, song != null ? song.getImageUrl() : null);
        }
        if ((dirty & 14) != 0) {
            MutableLiveData loadState = model != null ? model.loadState : null;
            updateLiveDataRegistration(1, loadState);
            Object state = loadState != null ? loadState.getValue() : null;
            // Any other state, null included, hides both the indicator and the error text.
            this.loadingIndicator.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
            this.errorText.setVisibility(state == LoadState.FAILED ? View.VISIBLE : View.GONE);
        }
        if ((dirty & 22) != 0) {
            MutableLiveData<LyricsSong> lyricsSong = model != null ? model.lyricsSong : null;
            updateLiveDataRegistration(2, lyricsSong);
            LyricsSong song = lyricsSong != null ? lyricsSong.getValue() : null;
            CardComposables.setLyricsSong(this.lyricsView, song);
            // With no lyrics, the guide gets an empty list rather than null.
            this.guideView.setGuideBlocks(song != null ? song.getGuideBlocks() : Collections.emptyList());
        }
        // 134 is 128 + 4 + 2. This block runs before the position block below, so a new length is
        // on the slider before its value is written.
        if ((dirty & 134) != 0) {
            MutableLiveData duration = model != null ? model.guideDurationLive : null;
            updateLiveDataRegistration(5, duration);
            // safeUnbox turns a missing value into 0.
            int millis = safeUnbox(duration != null ? (Integer) duration.getValue() : null);
            // A slider's end must lie past its start: with no length known it keeps the one it has.
            if (millis > 0) this.progressSlider.setValueTo(millis);
        }
        // 166 is 128 + 32 + 4 + 2, so a new length also re-sends the current position to the
        // lyrics, the guide and the slider.
        if ((dirty & 166) != 0) {
            MutableLiveData position = model != null ? model.countdownLive : null;
            updateLiveDataRegistration(3, position);
            int millis = safeUnbox(position != null ? (Integer) position.getValue() : null);
            CardComposables.setLyricsPosition(this.lyricsView, millis);
            this.guideView.setPlaybackProgress(millis);
            this.progressSlider.setValue(millis);
        }
        // 70 is 64 + 4 + 2.
        if ((dirty & 70) != 0) {
            MutableLiveData time = model != null ? model.recordingTimeLive : null;
            updateLiveDataRegistration(4, time);
            TextViewBindingAdapter.setText(this.timeText, time != null ? (String) time.getValue() : null);
        }
    }
}
