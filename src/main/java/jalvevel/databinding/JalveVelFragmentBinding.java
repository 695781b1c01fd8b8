/*
 * Binds a fragment layout to JalveVelViewModel LiveData: five LiveData values drive the visibility
 * of particular views and whether the container responds to clicks, and a click toggles
 * play-when-ready on the player held in the view model. Calling setViewModel or changing any
 * LiveData sets a dirty bit. executeBindings then snapshots the bits, re-reads and re-registers
 * only the affected LiveData, and updates only the matching views. LiveData slots are numbered 0
 * to 4, and onFieldChange maps each slot to one dirty bit, so the slot numbers in executeBindings
 * and onFieldChange must stay in step.
 */
package jalvevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.datepicker.m0_2;

import callback.BindingCallback;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.jalvevel.JalveVelViewModel;
import jp.co.oblato.fenleno.jalvevel.player.FilterPlayerView;

public final class JalveVelFragmentBinding extends JalveVelBaseBinding implements BindingCallback {
  /**
   * Ids of views that have no binding tag but must still be found; the static block places the
   * toolbar at slot 7 and the navigation host at slot 8 of the bindings array.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Dirty bits 0x1 to 0x10 stand for LiveData slots 0 to 4, 0x20 for the view model and 0x40 for
   * full invalidation; higher bits record which branch each value took during a pass.
   */
  public long mDirtyFlags = -1L;

  public final FrameLayout container;

  public final View playerContainer;

  public final View contentView;

  public final ImageView thumbnailView;

  public final ProgressBar progressView;

  @Override
  public final void handleClick(final int sourceId) {
    // Listener callback for playPause
    final JalveVelViewModel viewModel = mViewModel;
    // Nothing happens when there is no view model or when the LiveData holds no player. Otherwise
    // the current play-when-ready flag is inverted, so a paused player starts and a playing one
    // pauses.
    final Boolean viewModelPlayerIsPlaying = (viewModel != null);
    if (viewModelPlayerIsPlaying) {
      // viewModel != null
      final LiveData<?> exportedFileGet = viewModel.exportedFile;
      final Player exportedFileGetValue = (ExoPlayer) exportedFileGet.getValue();
      if (exportedFileGetValue != null) {
        final Boolean playerIsPlaying = exportedFileGetValue.getPlayWhenReady();
        exportedFileGetValue.setPlayWhenReady(!playerIsPlaying);
      }
    }
  }

  /**
   * Built once in the constructor and handed to the container in executeBindings together with the
   * clickable flag.
   */
  public final m0_2 playPauseListener;

  public JalveVelFragmentBinding(final View _root, final DataBindingComponent _bindingComponent) {
    // Nine slots: seven tagged views plus the toolbar and navigation host, which are found through
    // sViewsWithIds.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 9, null, sViewsWithIds));
  }

  private JalveVelFragmentBinding(final DataBindingComponent _bindingComponent, final View _root,
      final Object[] bindings) {
    // Slot 2 holds the player view, which the base constructor stores; the toolbar and navigation
    // host are only cast locally and are not kept.
    super(_bindingComponent, _root, (FilterPlayerView) bindings[2]);
    final FragmentContainerView navHost = (FragmentContainerView) bindings[8];
    final MaterialToolbar toolbar = (MaterialToolbar) bindings[7];
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.container = (FrameLayout) bindings[1];
    this.container.setTag(null);
    this.playerContainer = (View) bindings[3];
    this.playerContainer.setTag(null);
    this.contentView = (View) bindings[4];
    this.contentView.setTag(null);
    this.thumbnailView = (ImageView) bindings[5];
    this.thumbnailView.setTag(null);
    this.progressView = (ProgressBar) bindings[6];
    this.progressView.setTag(null);
    this.playerView.setTag(null);
    setRootTag(_root);
    // listeners
    playPauseListener = new m0_2(this, 1, 11);
    // Schedules the first full bind. If there is no view model yet, every LiveData reads as null,
    // and safeUnbox turns those values into false or 0.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x40 is part of every view mask in executeBindings, so setting it alone forces all
      // views to be recomputed.
      mDirtyFlags = 64L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    if (85 == variableId) {
      setViewModel((JalveVelViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(final JalveVelViewModel ViewModel) {
    mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x20 appears in every view mask as well, so swapping the view model re-evaluates every
      // view from the new model's LiveData.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(85);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Called when a registered LiveData changes; fieldId 0 is the whole-value notification, and
    // returning true asks the framework to rebind. Unknown slots or other field ids return false
    // and leave the flags untouched.
    switch (localFieldId) {
      case 0 : {
        final MutableLiveData<?> viewModelThumbnailPath = (MutableLiveData<?>) object;
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      }
      case 1 : {
        final MutableLiveData<?> viewModelVideoTitle = (MutableLiveData<?>) object;
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
      }
      case 2 : {
        final MutableLiveData<?> viewModelExportResult = (MutableLiveData<?>) object;
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x4L;
          }
          return true;
        }
        return false;
      }
      case 3 : {
        final MutableLiveData<?> viewModelIsPlaying = (MutableLiveData<?>) object;
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x8L;
          }
          return true;
        }
        return false;
      }
      case 4 : {
        final MutableLiveData<?> viewModelPreviewUrl = (MutableLiveData<?>) object;
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x10L;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final JalveVelViewModel viewModel = mViewModel;
    int viewModelThumbnailPathInt8Int0 = 0;
    int viewModelVideoTitleInt0Int4Int8Int8 = 0;
    int viewModelExportedFileInt0Int4Int8 = 0;
    int viewModelPreviewUrlGetValueViewModelIsPlayingGetValue1 = 0;
    boolean viewModelIsPlayingGetValue1 = false;
    boolean viewModelPreviewUrlGetValue1 = false;
    LiveData<Boolean> viewModelThumbnailPath = null;
    Boolean viewModelThumbnailPathGetValue = null;
    LiveData<Boolean> viewModelVideoTitle = null;
    Boolean viewModelVideoTitleGetValue = null;
    LiveData<Long> viewModelExportResult = null;
    Long viewModelExportResultGetValue = null;
    LiveData<Boolean> viewModelIsPlaying = null;
    Boolean viewModelIsPlayingGetValue = null;
    LiveData<Boolean> viewModelPreviewUrl = null;
    Boolean viewModelPreviewUrlGetValue = null;

    // Mask 0x7f is the union of all input bits; each inner block tests only the subset that
    // affects its own views.
    if ((dirtyFlags & 0x7fL) != 0) {
      if ((dirtyFlags & 0x61L) != 0) {
        if (viewModel != null) {
          // read viewModel.thumbnailPath
          viewModelThumbnailPath = viewModel.thumbnailPath;
        }
        // Rebinds slot 0 to the current LiveData and drops the observer on any previous one, so
        // later changes arrive in onFieldChange as localFieldId 0; a null LiveData leaves the slot
        // unobserved.
        updateLiveDataRegistration(0, viewModelThumbnailPath);

        if (viewModelThumbnailPath != null) {
          // read viewModel.thumbnailPath.getValue()
          viewModelThumbnailPathGetValue = viewModelThumbnailPath.getValue();
        }
        // safeUnbox turns a null value into false, so an unset LiveData hides the progress view.
        final boolean viewModelThumbnailPathValue = ViewDataBinding.safeUnbox(viewModelThumbnailPathGetValue);
        if ((dirtyFlags & 0x61L) != 0) {
          if (viewModelThumbnailPathValue) {
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x80L;
          }
        }
        viewModelThumbnailPathInt8Int0 = viewModelThumbnailPathValue ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x62L) != 0) {
        if (viewModel != null) {
          // read viewModel.videoTitle
          viewModelVideoTitle = viewModel.videoTitle;
        }
        updateLiveDataRegistration(1, viewModelVideoTitle);

        if (viewModelVideoTitle != null) {
          // read viewModel.videoTitle.getValue()
          viewModelVideoTitleGetValue = viewModelVideoTitle.getValue();
        }
        final boolean viewModelVideoTitleValue = ViewDataBinding.safeUnbox(viewModelVideoTitleGetValue);
        if ((dirtyFlags & 0x62L) != 0) {
          if (viewModelVideoTitleValue) {
                dirtyFlags |= 0x400L;
          }
          else {
                dirtyFlags |= 0x200L;
          }
        }
        viewModelVideoTitleInt0Int4Int8Int8 = viewModelVideoTitleValue ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x64L) != 0) {
        if (viewModel != null) {
          // read viewModel.exportResult
          viewModelExportResult = viewModel.exportResult;
        }
        updateLiveDataRegistration(2, viewModelExportResult);

        if (viewModelExportResult != null) {
          // read viewModel.exportResult.getValue()
          viewModelExportResultGetValue = viewModelExportResult.getValue();
        }

        // read ViewModel.exportResult.getValue() > 0L
        final boolean viewModelExportResultGreaterThan0 = ViewDataBinding.safeUnbox(viewModelExportResultGetValue) > 0L;
        // Example: a null value unboxes to 0L, 0 > 0 is false, and the player view becomes
        // INVISIBLE, keeping its layout space; a value of 1500 gives VISIBLE.
        if((dirtyFlags & 0x64L) != 0) {
          if(viewModelExportResultGreaterThan0) {
                dirtyFlags |= 0x1000L;
          }
          else {
                dirtyFlags |= 0x800L;
          }
        }

        // read ViewModel.exportResult.getValue() > 0L ? View.VISIBLE : View.INVISIBLE
        viewModelExportedFileInt0Int4Int8 = viewModelExportResultGreaterThan0 ? View.VISIBLE : View.INVISIBLE;
      }
      // Mask 0x78 includes the previewUrl bit 0x10 as well as the isPlaying bit, because the
      // thumbnail depends on both values.
      if ((dirtyFlags & 0x78L) != 0) {
        if (viewModel != null) {
          // read viewModel.isPlaying
          viewModelIsPlaying = viewModel.isPlaying;
        }
        updateLiveDataRegistration(3, viewModelIsPlaying);

        if (viewModelIsPlaying != null) {
          // read viewModel.isPlaying.getValue()
          viewModelIsPlayingGetValue = viewModelIsPlaying.getValue();
        }
        // read ViewModel.isPlaying.getValue()
        viewModelIsPlayingGetValue1 = ViewDataBinding.safeUnbox(viewModelIsPlayingGetValue);
        if((dirtyFlags & 0x78L) != 0) {
          if(viewModelIsPlayingGetValue1) {
                // Bit 0x10000 marks that playback is on, and it gates the previewUrl read below.
                dirtyFlags |= 0x10000L;
          }
          else {
                dirtyFlags |= 0x8000L;
          }
        }
      }
    }

    // previewUrl is read, and slot 4 re-registered, only in passes where isPlaying was
    // re-evaluated as true. When not playing, the thumbnail is hidden whatever previewUrl holds.
    if ((dirtyFlags & 0x10000L) != 0) {
        if (viewModel != null) {
          // read viewModel.previewUrl
          viewModelPreviewUrl = viewModel.previewUrl;
        }
        updateLiveDataRegistration(4, viewModelPreviewUrl);

        if (viewModelPreviewUrl != null) {
          // read viewModel.previewUrl.getValue()
          viewModelPreviewUrlGetValue = viewModelPreviewUrl.getValue();
        }
        // read !ViewModel.previewUrl.getValue()
        viewModelPreviewUrlGetValue1 = !ViewDataBinding.safeUnbox(viewModelPreviewUrlGetValue);
    }
    if ((dirtyFlags & 0x78L) != 0) {
      // thumbnail is shown only while playing and previewUrl is false
      if (!viewModelIsPlayingGetValue1) {
        viewModelPreviewUrlGetValue1 = false;
      }
      if ((dirtyFlags & 0x78L) != 0) {
        if(viewModelPreviewUrlGetValue1) {
              dirtyFlags |= 0x4000L;
        }
        else {
              dirtyFlags |= 0x2000L;
        }
      }
      // Example: with playing true and previewUrl null, the value unboxes to false and is negated
      // to true, so the thumbnail is shown; with playing false, the result is forced to GONE.
      viewModelPreviewUrlGetValueViewModelIsPlayingGetValue1 = viewModelPreviewUrlGetValue1 ? View.VISIBLE : View.GONE;
    }
    // Mask 0x68 leaves out the previewUrl bit, so a previewUrl change alone does not touch the
    // container's listener or clickable state.
    if ((dirtyFlags & 0x68L) != 0) {
      // clickable only while playing
      ViewBindingAdapter.setOnClick(this.container, this.playPauseListener, viewModelIsPlayingGetValue1);
    }
    // The videoTitle value drives both the player container and the content view: VISIBLE when
    // true and GONE otherwise.
    if ((dirtyFlags & 0x62L) != 0) {
      this.playerContainer.setVisibility(viewModelVideoTitleInt0Int4Int8Int8);
      this.contentView.setVisibility(viewModelVideoTitleInt0Int4Int8Int8);
    }
    if ((dirtyFlags & 0x78L) != 0) {
      this.thumbnailView.setVisibility(viewModelPreviewUrlGetValueViewModelIsPlayingGetValue1);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      this.progressView.setVisibility(viewModelThumbnailPathInt8Int0);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      this.playerView.setVisibility(viewModelExportedFileInt0Int4Int8);
    }
  }

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.nav_host, 8);
  }
}
