/*
 * Binds the movie edit layout to the view model and the edit fragment. Four Boolean LiveData slots
 * drive which of two images shows, the checked state of two switches and whether the export button
 * is enabled. It uses the same dirty-bit scheme as the other bindings: change callbacks set bits,
 * and executeBindings takes and clears them and updates only the affected views. Three buttons
 * report clicks through handleClick. Two of them set isSquare, and export gathers the trim range,
 * switch states and shader text into the view model's configuration, pauses the player and
 * navigates on.
 */
package jalvevel.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerControlView;
import androidx.navigation.fragment.FragmentKt;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.m0_2;
import com.google.android.material.materialswitch.MaterialSwitch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import app.export.ExportConfiguration;
import app.movie.edit.FilterPreset;
import callback.BindingCallback;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.jalvevel.JalveVelViewModel;
import jp.co.oblato.fenleno.jalvevel.edit.EditMovieFragment;
import jp.co.oblato.fenleno.jalvevel.edit.rangeview.RangeView;
import jp.co.oblato.fenleno.jalvevel.edit.rangeview.VideoFramesView;

public final class MovieEditBindingImpl extends EditMovieBaseBinding implements BindingCallback {
    /**
     * Views that have ids but no expressions, at indices 8 to 14, so that mapBindings records them
     * for the base class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final MaterialSwitch rectangleSwitch;
    public final MaterialSwitch squareSwitch;
    public final MaterialButton exportButton;
    /**
     * Passed to the two switches as inverse binding listeners, so a user toggle is reported back
     * through the binding.
     */
    public final ToggleInverseListener rectangleCheckedListener;
    public final ToggleInverseListener squareCheckedListener;
    /**
     * These source ids, disable 1, enable 2 and export 3, are what handleClick switches on.
     */
    public final m0_2 enableClickListener;
    public final m0_2 exportClickListener;
    public final m0_2 disableClickListener;
    /**
     * Bits 0x1 to 0x8 are the slots, 0x10 the fragment, 0x20 the view model and 0x40 a full
     * invalidation; higher bits are set only on executeBindings' local copy.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.video_frames_view, 8);
        sViewsWithIds.put(R.id.controller_view, 9);
        sViewsWithIds.put(R.id.range_view, 10);
        sViewsWithIds.put(R.id.rectangle_label, 11);
        sViewsWithIds.put(R.id.square_label, 12);
        sViewsWithIds.put(R.id.switches, 13);
        sViewsWithIds.put(R.id.filter_list, 14);
    }

    public MovieEditBindingImpl(View v, DataBindingComponent bindingComponent) {
        // 15 is the size of the bindings array: indices 0 to 7 hold the root and the bound views,
        // and indices 8 to 14 come from sViewsWithIds.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 15, null,
                sViewsWithIds));
    }

    private MovieEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the controller, the filter list, the two image buttons at
        // indices 1 and 2, the range view and the frames view; each index must match the layout.
        super(bindingComponent, root, ((PlayerControlView) bindings[9]),
            ((EpoxyRecyclerView) bindings[14]),

            ((ImageView) bindings[1]),
            ((ImageView) bindings[2]),
            ((RangeView) bindings[10]),
            ((VideoFramesView) bindings[8]));
        final TextView cbRectangle = (TextView) bindings[11];
        final TextView cbSquare = (TextView) bindings[12];
        final LinearLayout switches = (LinearLayout) bindings[13];
        this.mDirtyFlags = -1L;
        this.previousView.setTag(null);
        this.nextView.setTag(null);
        final LinearLayout view0 = (LinearLayout) bindings[0];
        view0.setTag(null);
        // These five views are held by this class rather than by the base class, and each has its
        // binding tag cleared right after the cast.
        this.firstImage = (ImageView) bindings[3];
        this.firstImage.setTag(null);
        this.secondImage = (ImageView) bindings[4];
        this.secondImage.setTag(null);
        this.rectangleSwitch = (MaterialSwitch) bindings[5];
        this.rectangleSwitch.setTag(null);
        this.squareSwitch = (MaterialSwitch) bindings[6];
        this.squareSwitch.setTag(null);
        this.exportButton = (MaterialButton) bindings[7];
        this.exportButton.setTag(null);
        setRootTag(root);
        // listeners
        this.rectangleCheckedListener = new ToggleInverseListener(this, 0);
        this.squareCheckedListener = new ToggleInverseListener(this, 1);
        this.enableClickListener = new m0_2(this, 2, 11);
        this.exportClickListener = new m0_2(this, 3, 11);
        this.disableClickListener = new m0_2(this, 1, 11);
        // Leaves only 0x40 set, so the first executeBindings reads all four slots and attaches
        // every listener.
        invalidateAll();
    }

    /**
     * mDirtyFlags is copied and cleared under the lock, so bits set while views are being updated
     * start another pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JalveVelViewModel viewModel = this.mViewModel;
        Boolean viewModelIsFilterEnabledGet = null;
        boolean viewModelIsFilterEnabledGetSafeUnbox = false;
        LiveData<Boolean> viewModelIsFilterEnabled = null;
        Boolean viewModelIsExportingGet = null;
        LiveData<Boolean> viewModelIsSquare = null;
        LiveData<Boolean> viewModelIsExporting = null;
        boolean viewModelIsExportingGetSafeUnbox = false;
        LiveData<Boolean> viewModelIsRangeEnabled = null;
        Boolean viewModelIsRangeEnabledGet = null;
        Boolean viewModelIsSquareGet = null;
        boolean viewModelIsSquareGetSafeUnbox = false;
        boolean viewModelIsSquareGetBoolean0 = false;
        boolean viewModelIsRangeEnabledGetSafeUnbox = false;

        if ((dirtyFlags & 0x6fL) != 0) {
            // Each slot mask is its own bit plus 0x20 and 0x40. For example, a change to isSquare
            // sets 0x4, which matches only 0x64, so only the two images are updated.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isFilterEnabled
                    viewModelIsFilterEnabled = viewModel.isFilterEnabled;
                }
                // Slot 0 now follows viewModel.isFilterEnabled; with no view model it receives
                // null and is unregistered.
                updateLiveDataRegistration(0, viewModelIsFilterEnabled);


                // A null value unboxes to false, which leaves the square switch unchecked.
                if (viewModelIsFilterEnabled != null) {
                    // read viewModel.isFilterEnabled.getValue()
                    viewModelIsFilterEnabledGet = viewModelIsFilterEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFilterEnabled.getValue())
                viewModelIsFilterEnabledGetSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsFilterEnabledGet);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isExporting
                    viewModelIsExporting = viewModel.isExporting;
                }
                updateLiveDataRegistration(1, viewModelIsExporting);


                // A null isExporting unboxes to false, which keeps the export button enabled.
                if (viewModelIsExporting != null) {
                    // read viewModel.isExporting.getValue()
                    viewModelIsExportingGet = viewModelIsExporting.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isExporting.getValue())
                viewModelIsExportingGetSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsExportingGet);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSquare
                    viewModelIsSquare = viewModel.isSquare;
                }
                updateLiveDataRegistration(2, viewModelIsSquare);


                // A null isSquare unboxes to false and is treated as not square.
                if (viewModelIsSquare != null) {
                    // read viewModel.isSquare.getValue()
                    viewModelIsSquareGet = viewModelIsSquare.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSquare.getValue())
                viewModelIsSquareGetSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsSquareGet);


                // read !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSquare.getValue()))
                viewModelIsSquareGetBoolean0 = !viewModelIsSquareGetSafeUnbox;
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelIsSquareGetSafeUnbox) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelIsSquareGetBoolean0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isRangeEnabled
                    viewModelIsRangeEnabled = viewModel.isRangeEnabled;
                }
                updateLiveDataRegistration(3, viewModelIsRangeEnabled);


                // A null isRangeEnabled unboxes to false, which leaves the rectangle switch
                // unchecked.
                if (viewModelIsRangeEnabled != null) {
                    // read viewModel.isRangeEnabled.getValue()
                    viewModelIsRangeEnabledGet = viewModelIsRangeEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRangeEnabled.getValue())
                viewModelIsRangeEnabledGetSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsRangeEnabledGet);
            }
        }
        // The two visibilities are complementary, so exactly one image shows. isSquare true gives
        // firstImage GONE and secondImage VISIBLE, while false or null gives the reverse; GONE
        // also frees the hidden image's space.
        if ((dirtyFlags & 0x64L) != 0) {

            this.firstImage.setVisibility(((viewModelIsSquareGetBoolean0) ? View.VISIBLE : View.GONE));
            this.secondImage.setVisibility(((viewModelIsSquareGetSafeUnbox) ? View.VISIBLE : View.GONE));
        }
        // 0x40 is set only by invalidateAll, so these listeners are attached once per full
        // invalidation, not on each data change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.previousView.setOnClickListener(this.disableClickListener);
            this.nextView.setOnClickListener(this.enableClickListener);
            // The checked-change slot is null, so the inverse listener is the only one told when
            // the user toggles the switch.
            CompoundButtonBindingAdapter.setListeners(this.rectangleSwitch, null, this.rectangleCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.squareSwitch, null, this.squareCheckedListener);
            this.exportButton.setOnClickListener(this.exportClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The rectangle switch reflects isRangeEnabled, and the square switch below reflects
            // isFilterEnabled. The adapter calls setChecked only when the state differs, which
            // keeps the inverse listener from looping.
            CompoundButtonBindingAdapter.setChecked(this.rectangleSwitch, viewModelIsRangeEnabledGetSafeUnbox);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.squareSwitch, viewModelIsFilterEnabledGetSafeUnbox);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Disables export while isExporting is true, so the button cannot start a second
            // export.
            this.exportButton.setEnabled(!viewModelIsExportingGetSafeUnbox);
        }
    }

    /**
     * True for any set bit, including 0x10 from setFragment, even though no view depends on that
     * bit.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites all flags with 0x40, which every slot mask and the listener block test.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Case numbers are the slot ids: 0 isFilterEnabled, 1 isExporting, 2 isSquare, 3
     * isRangeEnabled. Returning true lets ViewDataBinding schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFilterEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsExporting((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSquare((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsRangeEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the LiveData value change, marks the slot dirty; other ids return false and
     * cause no rebind. The other three handlers follow the same rule.
     */
    private boolean onChangeViewModelIsFilterEnabled(MutableLiveData<Boolean> ViewModelIsFilterEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsExporting(MutableLiveData<Boolean> ViewModelIsExporting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSquare(MutableLiveData<Boolean> ViewModelIsSquare, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRangeEnabled(MutableLiveData<Boolean> ViewModelIsRangeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * 26 is the fragment variable and 85 the view model, matching the ids notified in the setters;
     * unknown ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setFragment((EditMovieFragment) variable);
        }
        else if (85 == variableId) {
            setViewModel((JalveVelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * executeBindings never reads the fragment; only the export click in handleClick uses it.
     */
    @Override
    public final void setFragment(EditMovieFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * 0x20 sits in all four slot masks, so a new view model causes every slot to be re-read and
     * re-registered.
     */
    @Override
    public final void setViewModel(JalveVelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    /**
     * Ids 1 and 2 write false and true to the binding's isSquare, and that change comes back
     * through slot 2 to swap the images. Id 3 runs the export flow and needs a fragment. Other
     * ids, or a missing view model or fragment, are ignored.
     */
    @Override
    public final void handleClick(int sourceId) {
        // localize variables for thread safety
        // viewModel
        JalveVelViewModel viewModel = this.mViewModel;
        boolean viewModelNonNull = (viewModel != null);
        // fragment
        EditMovieFragment fragment = this.mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        if (sourceId == 1) {
            // viewModel != null
            if (viewModelNonNull) {
                viewModel.isSquare.setValue(Boolean.FALSE);
            }
        }
        else if (sourceId == 2) {
            // viewModel != null
            if (viewModelNonNull) {
                viewModel.isSquare.setValue(Boolean.TRUE);
            }
        }
        else if (sourceId == 3) {

            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {
                // collect the edit state into the export configuration
                ExportConfiguration configuration = fragment.getViewModel().filterState;
                EditMovieBaseBinding fragmentBinding = fragment.binding;
                RangeView rangeView;
                long startPosition;
                // With no binding or no range view the start falls back to 0; otherwise the range
                // view's left value is stored as is, so 1200 becomes trimStartMillis 1200.
                if (fragmentBinding != null && (rangeView = fragmentBinding.rangeView) != null) {
                    startPosition = rangeView.getLeftValue();
                } else {
                    startPosition = 0L;
                }
                configuration.trimStartMillis = startPosition;
                // The end is read from the binding again and also defaults to 0 when the binding
                // or range view is missing.
                long endPosition = 0L;
                EditMovieBaseBinding currentBinding = fragment.binding;
                if (currentBinding != null) {
                    RangeView currentRangeView = currentBinding.rangeView;
                    if (currentRangeView != null) {
                        endPosition = currentRangeView.getRightValue();
                    }
                }
                configuration.trimEndMillis = endPosition;
                Boolean square = (Boolean) fragment.getViewModel().isSquare.getValue();
                // A null isSquare means no crop, while a null isFilterEnabled or isRangeEnabled
                // below defaults to true, so an unset state turns lyrics and title on.
                configuration.cropToSquare = square == null ? false : square.booleanValue();
                Boolean filterEnabled = (Boolean) fragment.getViewModel().isFilterEnabled.getValue();
                configuration.showLyrics = filterEnabled == null ? true : filterEnabled.booleanValue();
                Boolean rangeEnabled = (Boolean) fragment.getViewModel().isRangeEnabled.getValue();
                configuration.showTitle = rangeEnabled == null ? true : rangeEnabled.booleanValue();
                // The preset held in videoDuration chooses the raw shader resource, and with no
                // preset the default filter resource is read.
                Resources resources = fragment.requireContext().getResources();
                FilterPreset filter = (FilterPreset) fragment.getViewModel().videoDuration.getValue();
                InputStream stream = resources.openRawResource(filter != null ? filter.getFilterResId()
                        : R.raw.default_filter);
                Charset charset = Charsets.UTF_8;
                InputStreamReader reader = new InputStreamReader(stream, charset);
                // The whole resource is read as UTF-8 text through an 8192-char buffer. The
                // finally block closes the reader, and with it the stream, even if reading throws;
                // an IOException from close is dropped.
                try {
                    configuration.fragmentShader = TextStreamsKt.readText(new BufferedReader(reader, 8192));
                } finally {
                    try {
                        reader.close();
                    } catch (IOException ignored) {
                    }
                }
                // stop the preview before leaving the screen
                Player player = (ExoPlayer) fragment.getViewModel().exportedFile.getValue();
                if (player != null) {
                    player.setPlayWhenReady(false);
                    // Seeks to at least 100 ms: a trim start of 0 seeks to 100, and one of 2500
                    // seeks to 2500. trimStartMillis is the value written above, since filterState
                    // is the same object.
                    player.seekTo(Math.max(100L, fragment.getViewModel().filterState.trimStartMillis));
                }
                // LiveData.setValue must run on the main thread, which is where click callbacks
                // arrive.
                fragment.getViewModel().isPlaying.setValue(Boolean.FALSE);
                // Navigates with action_confirm and passes no arguments or options; the gathered
                // settings stay in filterState.
                FragmentKt.findNavController(fragment).navigate(R.id.action_confirm, null, null);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isFilterEnabled
        flag 1 (0x2L): viewModel.isExporting
        flag 2 (0x4L): viewModel.isSquare
        flag 3 (0x8L): viewModel.isRangeEnabled
        flag 4 (0x10L): fragment
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSquare.getValue()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSquare.getValue()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSquare.getValue())) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSquare.getValue())) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
