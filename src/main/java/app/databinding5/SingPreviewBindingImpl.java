/*
 * Binds the sing preview layout to SingPreviewViewModel and SingPreviewActivity, and also serves
 * as their click and seek callback. Five model LiveData fields (isPrepared, playbackStateData,
 * isLoading, playbackPosition and duration) are registered in observable slots 0 to 4. A change
 * reaches onFieldChange, which sets one dirty bit in field. The next executeBindings reads and
 * clears those bits to update visibility, rotation, the play/pause icon, the artwork url and the
 * slider. Setters and invalidateAll add their own bits before requesting a rebind. User actions
 * come back through onClick and onSeek, which write to the model or start the movie detail screen.
 */
package app.databinding5;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.m0_2;

import app.callback.ActionListener;
import app.callback.SeekListener;
import app.di2.AppNavigator;
import app.event.CachedMovie;
import app.navigation.CoreNavigator;
import app.sing.PlaybackState;
import app.ui.binding2.ViewExtensions;
import app.venue.VenueType;
import agreeterms.ui.AppUtils;
import moviedetail.PostRequest;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.audiomixer.AudioMixer;
import jp.co.oblato.fenleno.core.ui.common.AudioOnlyView;
import jp.co.oblato.fenleno.core.ui.common.SongProgressSlider;
import jp.co.oblato.fenleno.moviedetail.MovieDetailActivity;
import jp.co.oblato.fenleno.sing.preview.SingPreviewActivity;
import jp.co.oblato.fenleno.sing.preview.SingPreviewViewModel;

public final class SingPreviewBindingImpl extends SingPreviewBinding implements ActionListener,
        SeekListener {

    /**
     * The toolbar is looked up by its id through this map and stored at bindings index 7, which
     * the constructor casts to MaterialToolbar; it gets no tag reset and no bound value.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    // views
    public final ImageView mboundView6;
    // slider listener
    public final SeekListener mOldValueB;
    // OnClick Listeners
    public final m0_2 playPauseListener;
    /**
     * Each click wrapper is built with this binding and an id, and ids 3, 1 and 4 are exactly the
     * cases onClick handles. executeBindings attaches playPauseListener, postListener and
     * closeListener to artworkImage, playButton and mboundView6, the image at bindings index 6
     * that the base class has no field for.
     */
    public final m0_2 postListener;
    public final m0_2 closeListener;
    // dirty flags
    public long field = -1L;

    /**
     * The dirty-bit word field starts at -1 with every bit set, but the constructor ends in
     * invalidateAll, which overwrites it with 0x80. mapBindings is asked for 8 entries, indices 0
     * to 7: index 0 is the root ConstraintLayout, 1 to 6 are the views cast in the private
     * constructor, and 7 is the toolbar found through sViewsWithIds.
     */
    public SingPreviewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    /**
     * The listener fields and mOldValueB are assigned before invalidateAll, so the pass it
     * schedules finds them non-null when bit 0x80 attaches them to the views.
     */
    private SingPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AudioOnlyView) bindings[2]
            , (MaterialButton) bindings[3]
            , (ImageView) bindings[5]
            , (PlayerView) bindings[1]
            , (SongProgressSlider) bindings[4]
            , (MaterialToolbar) bindings[7]
            );
        this.audioOnlyView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.playButton.setTag(null);
        this.artworkImage.setTag(null);
        this.playerView.setTag(null);
        this.progressSlider.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        this.playPauseListener = new m0_2(this, 3, 17);
        this.postListener = new m0_2(this, 1, 17);
        this.closeListener = new m0_2(this, 4, 17);
        this.mOldValueB = this;
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // Ids other than 1, 3 and 4 match no case and are ignored.
        switch(sourceId) {
            // Post: needs volume, reverbType and selectedPitch from the activity's audio settings
            // model to all be non-null, otherwise nothing happens. The local movie is written
            // before the profile url is checked, so its fields change even when the url extra is
            // missing and no screen opens.
            case 1: {
                // localize variables for thread safety
                SingPreviewActivity activity = this.activity;
                if (activity != null) {
                    // Fills the post request from the audio settings and opens the movie detail screen
                    Float micVolume = (Float) activity.getAudioSettingsViewModel().volume.getValue();
                    if (micVolume != null) {
                        float micVolumeValue = micVolume.floatValue();
                        VenueType venueType = (VenueType) activity.getAudioSettingsViewModel().reverbType.getValue();
                        if (venueType != null) {
                            Float reverb = (Float) activity.getAudioSettingsViewModel().selectedPitch.getValue();
                            if (reverb != null) {
                                float reverbValue = reverb.floatValue();
                                SingPreviewViewModel model = activity.getPreviewViewModel();
                                // Maps the volume linearly: 0 gives 0.2, and 100 gives 100 * 0.008
                                // + 0.2 = 1.0.
                                model.getLocalMovie().voiceVolume = micVolumeValue * 0.008F + 0.2F;
                                model.getLocalMovie().reverbRoomSize = venueType.getRoomSize();
                                // With VenueType.NONE the mix is 0 whatever the slider says;
                                // otherwise a value of 50 gives 0.007 * 50 = 0.35.
                                model.getLocalMovie().reverbMix = venueType == VenueType.NONE ? 0.0F : 0.007F * reverbValue;
                                model.getLocalMovie().videoOffset = (int) model.getPositionOffset();
                                CachedMovie postRequest = model.getLocalMovie();
                                String profileImageUrl = activity.getIntent().getStringExtra("EXTRA_PROFILE_IMAGE_URL");
                                if (profileImageUrl != null) {
                                    CoreNavigator coreNavigator = activity.coreNavigator;
                                    // coreNavigator must be an AppNavigator, otherwise this cast
                                    // throws ClassCastException; its context is used to build the
                                    // intent.
                                    Context context = ((AppNavigator) coreNavigator).context;
                                    Intent intent = AppUtils.createIntent(context, "context", context, MovieDetailActivity.class);
                                    // The request wraps the same local movie object just filled
                                    // in, together with the profile image url.
                                    intent.putExtra("action", new PostRequest(postRequest, profileImageUrl));
                                    activity.startActivity(intent);
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Play/pause: PLAYING becomes PAUSE, and every other state, null included, becomes
            // PLAYING. The resulting playbackStateData change marks bit 0x2 and swaps the icon on
            // the next pass.
            case 3: {
                // localize variables for thread safety
                SingPreviewViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // toggles between playing and paused
                    MutableLiveData playbackStateData = viewModel.playbackStateData;
                    Object state = playbackStateData.getValue();
                    PlaybackState playing = PlaybackState.PLAYING;
                    playbackStateData.setValue(state == playing ? PlaybackState.PAUSE : playing);
                }
                break;
            }
            // Close: only writes false to isVisible; nothing in this binding observes isVisible.
            case 4: {
                // localize variables for thread safety
                SingPreviewViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.isVisible.setValue(Boolean.FALSE);
                }
                break;
            }
        }
    }
    /**
     * sourceId carries the slider position here. Nothing happens without a viewModel or when
     * callbackArg_1 is false. Example with position 5000, offset 1200 and a volume factor of 2:
     * the player seeks to 5000, mixer channel 3 to 10000 and channel 2 to 3800. playbackPosition
     * then becomes 5000, which marks bit 0x8 and writes the slider value again.
     */
    @Override
    public final void onSeek(int sourceId , boolean callbackArg_1) {
        // localize variables for thread safety
        SingPreviewViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            if (callbackArg_1) {
                // if isFromUser
                long position = sourceId;
                long offsetPosition = position - viewModel.getPositionOffset();
                Player player = viewModel.player;
                if (player != null) {
                    player.seekTo(position);
                }
                AudioMixer audioMixer = viewModel.audioMixer;
                if (audioMixer != null) {
                    audioMixer.setPlaybackPosition(3, (long) (sourceId * viewModel.volume));
                }
                AudioMixer audioMixer1 = viewModel.audioMixer;
                if (audioMixer1 != null) {
                    audioMixer1.setPlaybackPosition(2, offsetPosition);
                }
                viewModel.playbackPosition.setValue(sourceId);
            }
        }
    }

    /**
     * Bit 0x20 lies outside the 0xdf mask that guards every model read in executeBindings, so a
     * new activity updates no view; it matters only when onClick case 1 reads it.
     */
    @Override
    public final void setActivity(@Nullable SingPreviewActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            field |= 0x20L;
        }
        // 2 is the binding id of "activity"
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is inside every per-LiveData mask (0xc1 to 0xd0 all contain it), so a new model
     * makes the next pass re-register all five slots and refresh every view from it. A null model
     * unregisters them, and the views fall back to not-prepared defaults, the play icon and a
     * slider at 0.
     */
    @Override
    public final void setViewModel(@Nullable SingPreviewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            field |= 0x40L;
        }
        // 85 is the binding id of "viewModel"
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    /**
     * Ids 2 and 85 route to the typed setters and return true; any other id returns false and
     * changes nothing. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setActivity((SingPreviewActivity) variable);
        } else {
            if (85 != variableId) {
                return false;
            }
            setViewModel((SingPreviewViewModel) variable);
        }
        return true;
    }

    /**
     * True while any bit is set, including the 0x20 activity bit that executeBindings applies to
     * no view.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (field != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns rather than ORs, so any pending bits are replaced by 0x80. That bit lies inside
     * every mask in executeBindings, so the next pass recomputes everything and also attaches the
     * click and seek listeners, which only 0x80 does.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            field = 0x80L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, from 0 for
     * isPrepared through 4 for duration. The return value says whether a rebind is needed, so
     * unknown slots return false. The generic casts are unchecked and are not verified at runtime.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPrepared((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPlaybackStateData((MutableLiveData<PlaybackState>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPlaybackPosition((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelDuration((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observed value changed
    private boolean onChangeViewModelIsPrepared(MutableLiveData<Boolean> ViewModelIsPrepared, int fieldId) {
        // Bit 0x1 falls inside 0xc3 and 0xc1, so the next pass recomputes both visibilities and
        // the rotation.
        if (fieldId == 0) {
            synchronized(this) {
                field |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaybackStateData(MutableLiveData<PlaybackState> ViewModelPlaybackStateData, int fieldId) {
        // Bit 0x2 drives the icon through 0xc2 and the rotation through 0xc3.
        if (fieldId == 0) {
            synchronized(this) {
                field |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(MutableLiveData<String> ViewModelIsLoading, int fieldId) {
        // Bit 0x4 only refreshes the audio-only view's image url (mask 0xc4).
        if (fieldId == 0) {
            synchronized(this) {
                field |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaybackPosition(MutableLiveData<Integer> ViewModelPlaybackPosition, int fieldId) {
        // Bit 0x8 only rewrites the slider value (mask 0xc8).
        if (fieldId == 0) {
            synchronized(this) {
                field |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDuration(MutableLiveData<Integer> ViewModelDuration, int fieldId) {
        // Bit 0x10 only resets the slider's upper bound (mask 0xd0).
        if (fieldId == 0) {
            synchronized(this) {
                field |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reads and clears the bits under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.field;
            this.field = 0L;
        }
        // localize variables for thread safety
        SingPreviewViewModel viewModel = this.viewModel;
        MutableLiveData viewModelPlaybackStateData = null;
        boolean isPrepared;
        int playerViewVisibility;
        PlaybackState viewModelPlaybackStateData1;
        boolean isPlaying;
        Drawable drawable;
        String viewModelIsLoadingValue;
        int viewModelPlaybackPosition1;
        int viewModelDuration1;
        int audioOnlyViewVisibility;
        // 0xdf covers bits 0 to 4, 6 and 7. When only the activity bit 0x20 is set, the else
        // branch leaves every computed value at its default, and each later guarded write is
        // skipped too.
        if ((dirtyFlags & 0xdfL) != 0L) {
            long preparedFlags = dirtyFlags & 0xc3L;
            if (preparedFlags != 0L) {
                LiveData viewModelIsPrepared;
                if (viewModel != null) {
                    viewModelIsPrepared = viewModel.isPrepared;
                } else {
                    viewModelIsPrepared = null;
                }
                updateLiveDataRegistration(0, viewModelIsPrepared);
                // safeUnbox turns a null value or a missing model into false.
                isPrepared = ViewDataBinding.safeUnbox(viewModelIsPrepared != null ? (Boolean) viewModelIsPrepared.getValue() : null);
                if (preparedFlags != 0L) {
                    if (isPrepared) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0xc1L) != 0L) {
                    dirtyFlags |= isPrepared ? 0x8000L : 0x4000L;
                }
                // Prepared gives audioOnlyView VISIBLE and playerView INVISIBLE; not prepared
                // gives audioOnlyView GONE and playerView VISIBLE. The zeros in the else branches
                // equal View.VISIBLE but are never applied, because the later visibility write is
                // guarded by the same 0xc1 mask.
                long visibilityFlags = dirtyFlags & 0xc1L;
                if (visibilityFlags != 0L) {
                    if (isPrepared) {
                        audioOnlyViewVisibility = View.VISIBLE;
                    } else {
                        audioOnlyViewVisibility = View.GONE;
                    }
                    boolean notPrepared = !isPrepared;
                    if (visibilityFlags != 0L) {
                        dirtyFlags |= notPrepared ? 0x200L : 0x100L;
                    }
                    playerViewVisibility = notPrepared ? View.VISIBLE : View.INVISIBLE;
                } else {
                    playerViewVisibility = 0;
                    audioOnlyViewVisibility = 0;
                }
            } else {
                playerViewVisibility = 0;
                isPrepared = false;
                audioOnlyViewVisibility = 0;
            }
            // Only a state equal to PLAYING shows the pause icon; null, PAUSE and every other
            // state show the play icon, loaded from artworkImage's context.
            long playbackStateFlags = dirtyFlags & 0xc2L;
            if (playbackStateFlags != 0L) {
                if (viewModel != null) {
                    viewModelPlaybackStateData = viewModel.playbackStateData;
                } else {
                    viewModelPlaybackStateData = null;
                }
                updateLiveDataRegistration(1, viewModelPlaybackStateData);
                if (viewModelPlaybackStateData != null) {
                    viewModelPlaybackStateData1 = (PlaybackState) viewModelPlaybackStateData.getValue();
                } else {
                    viewModelPlaybackStateData1 = null;
                }
                if (viewModelPlaybackStateData1 == PlaybackState.PLAYING) {
                    isPlaying = true;
                } else {
                    isPlaying = false;
                }
                if (playbackStateFlags != 0L) {
                    if (isPlaying) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                drawable = AppCompatResources.getDrawable(this.artworkImage.getContext(), isPlaying ?
                        R.drawable.ic_vector_pause
                        : R.drawable.ic_vector_play);
            } else {
                viewModelPlaybackStateData1 = null;
                viewModelPlaybackStateData = null;
                drawable = null;
                isPlaying = false;
            }
            // The String held in isLoading is what setImageUrl later receives for the audio-only
            // view.
            if ((dirtyFlags & 0xc4L) != 0L) {
                LiveData viewModelIsLoading;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading;
                } else {
                    viewModelIsLoading = null;
                }
                updateLiveDataRegistration(2, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingValue = (String) viewModelIsLoading.getValue();
                } else {
                    viewModelIsLoadingValue = null;
                }
            } else {
                viewModelIsLoadingValue = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                LiveData viewModelPlaybackPosition;
                if (viewModel != null) {
                    viewModelPlaybackPosition = viewModel.playbackPosition;
                } else {
                    viewModelPlaybackPosition = null;
                }
                updateLiveDataRegistration(3, viewModelPlaybackPosition);
                viewModelPlaybackPosition1 = ViewDataBinding.safeUnbox(viewModelPlaybackPosition != null ? (Integer) viewModelPlaybackPosition.getValue() : null);
            } else {
                viewModelPlaybackPosition1 = 0;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                LiveData viewModelDuration;
                if (viewModel != null) {
                    viewModelDuration = viewModel.duration;
                } else {
                    viewModelDuration = null;
                }
                updateLiveDataRegistration(4, viewModelDuration);
                viewModelDuration1 = ViewDataBinding.safeUnbox(viewModelDuration != null ? (Integer) viewModelDuration.getValue() : null);
            } else {
                viewModelDuration1 = 0;
            }
        } else {
            viewModelPlaybackStateData1 = null;
            drawable = null;
            viewModelIsLoadingValue = null;
            playerViewVisibility = 0;
            audioOnlyViewVisibility = 0;
            isPlaying = false;
            isPrepared = false;
            viewModelPlaybackPosition1 = 0;
            viewModelDuration1 = 0;
        }
        // Bit 0x800 is set whenever isPrepared was read as true, so the state is re-read even if
        // only isPrepared changed. Example: the state is already PLAYING, then isPrepared turns
        // true. The bits are 0x1 alone, so the 0xc2 block is skipped and leaves isPlaying false,
        // and this block reads PLAYING so the view starts rotating.
        if ((dirtyFlags & 0x800L) != 0L) {
            LiveData playbackStateData;
            if (viewModel != null) {
                playbackStateData = viewModel.playbackStateData;
            } else {
                playbackStateData = viewModelPlaybackStateData;
            }
            updateLiveDataRegistration(1, playbackStateData);
            if ((playbackStateData != null ? (PlaybackState) playbackStateData.getValue() : viewModelPlaybackStateData1) == PlaybackState.PLAYING) {
                isPlaying = true;
            } else {
                isPlaying = false;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                dirtyFlags |= isPlaying ? 0x2000L : 0x1000L;
            }
        }
        // the audio-only view rotates only while prepared and playing
        long rotatingFlags = dirtyFlags & 0xc3L;
        if (rotatingFlags == 0L || !isPrepared) {
            isPlaying = false;
        }

        if ((dirtyFlags & 0xc1L) != 0L) {
            this.audioOnlyView.setVisibility(audioOnlyViewVisibility);
            this.playerView.setVisibility(playerViewVisibility);
        }
        if (rotatingFlags != 0L) {
            ViewExtensions.setRotating(this.audioOnlyView, isPlaying);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            ViewExtensions.setImageUrl(this.audioOnlyView, viewModelIsLoadingValue);
        }
        // Only invalidateAll sets 0x80, so listeners are attached on the first pass and again
        // after each later invalidateAll, not on ordinary LiveData changes.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.mboundView6.setOnClickListener(this.closeListener);
            this.playButton.setOnClickListener(this.postListener);
            this.artworkImage.setOnClickListener(this.playPauseListener);
            ViewExtensions.setOnSeekListener(this.progressSlider, this.mOldValueB);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.artworkImage, drawable);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            SongProgressSlider progressSlider = this.progressSlider;
            progressSlider.setValue(viewModelPlaybackPosition1);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            this.progressSlider.setValueTo(viewModelDuration1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isPrepared
        flag 1 (0x2L): viewModel.playbackStateData
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel.playbackPosition
        flag 4 (0x10L): viewModel.duration
        flag 5 (0x20L): activity
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): variables
        flag 8 (0x100L): !viewModel.isPrepared is false
        flag 9 (0x200L): !viewModel.isPrepared is true
        flag 10 (0x400L): viewModel.isPrepared is false
        flag 11 (0x800L): viewModel.isPrepared is true
        flag 12 (0x1000L): viewModel.playbackStateData is not PLAYING
        flag 13 (0x2000L): viewModel.playbackStateData is PLAYING
        flag 14 (0x4000L): viewModel.isPrepared is false
        flag 15 (0x8000L): viewModel.isPrepared is true
    flag mapping end*/
}
