/*
 * Drives the screen from WelriVikViewModel LiveData: caption text, load state, result image URL
 * and a progress flag. Setting the view model or a LiveData change marks bits in dirtyFlags and
 * requests a rebind. executeBindings then reads only the marked sources, registers observers on
 * them and updates just the affected views. Clicks on four views come back through onBindingClick,
 * which retries the load or posts a share target.
 */
package app.welrivik.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.m0_2;

import app.ui.binding2.ViewExtensions;
import callback.ViewModelBindable;
import app.databinding2.BindingChangeListener;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.elreria.share.WelriVikViewModel;

public final class WelriVikBindingImpl extends WelriVikBinding implements ViewModelBindable {
  /**
   * Maps view ids to binding slots for views found by id rather than by tag; the only entry is the
   * toolbar, in slot 8.
   */
  public static final SparseIntArray viewIds;

  public final m0_2 clickCallback1;

  public final m0_2 clickCallback2;

  public final m0_2 clickCallback3;

  public final m0_2 clickCallback4;

  public final ImageView closeButton;

  public final MaterialButton actionButton;

  public final BindingChangeListener textWatcher;

  public final ImageView shareButton;

  public final ImageView secondaryButton;

  public final ImageView previewImage;

  public final ProgressBar progressBar;

  /**
   * Bits: 0x1 caption, 0x2 loadState, 0x4 result, 0x8 progress, 0x10 view model replaced, 0x20
   * full rebind. The initial -1 is replaced by invalidateAll in the constructor.
   */
  public long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toolbar, 8);
  }

  public WelriVikBindingImpl(View root, DataBindingComponent bindingComponent) {
    // mapBindings fills nine slots, 0 to 8, with the root, the tagged views and the id-mapped
    // toolbar; the cast indices below rely on that layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIds));
  }

  private WelriVikBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, ((EditText) bindings[4]), ((MaterialToolbar) bindings[8]));
    this.textWatcher = new BindingChangeListener(this, 22);
    this.actionButton = ((MaterialButton) bindings[3]);
    // Each looked-up view has its tag cleared, so the marker mapBindings used does not stay on the
    // view.
    this.actionButton.setTag(null);
    this.closeButton = ((ImageView) bindings[6]);
    this.closeButton.setTag(null);
    this.previewImage = ((ImageView) bindings[1]);
    this.previewImage.setTag(null);
    this.progressBar = ((ProgressBar) bindings[2]);
    this.progressBar.setTag(null);
    this.secondaryButton = ((ImageView) bindings[5]);
    this.secondaryButton.setTag(null);
    this.shareButton = ((ImageView) bindings[7]);
    this.shareButton.setTag(null);
    this.textInput.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // listeners
    this.clickCallback4 = new m0_2(this, 4, 12);
    this.clickCallback2 = new m0_2(this, 2, 12);
    this.clickCallback3 = new m0_2(this, 3, 12);
    this.clickCallback1 = new m0_2(this, 1, 12);
    // Schedules the first full binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing is enough, because 0x20 is in every mask executeBindings
      // tests, so all views update and the one-time setup runs.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a binding pass is still owed.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the view-model variable is accepted; any other id returns false so the caller knows
    // this binding does not hold it.
    if (85 == variableId) {
      setViewModel((WelriVikViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(WelriVikViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x10 is in each LiveData mask, so the next pass re-reads and re-registers all four
      // LiveData from the new view model, which replaces the observers on the old one.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(85);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: 0 caption, 1 loadState, 2
    // result, 3 progress; any other slot is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCaptionLiveData(((MutableLiveData<String>) object), fieldId);
      case 1 :
        return onChangeViewModelLoadState(((MutableLiveData<LoadState>) object), fieldId);
      case 2 :
        return onChangeViewModelResultLiveData(((MutableLiveData<String>) object), fieldId);
      case 3 :
        return onChangeViewModelProgressLiveData(((MutableLiveData<Boolean>) object), fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelCaptionLiveData(MutableLiveData<String> ViewModelCaptionLiveData,
      int fieldId) {
    // LiveData updates arrive with fieldId 0; returning true makes the binding request a rebind
    // for the bit just set.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else {
      return false;
    }
  }

  private boolean onChangeViewModelLoadState(MutableLiveData<LoadState> ViewModelLoadState,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else {
      return false;
    }
  }

  private boolean onChangeViewModelResultLiveData(MutableLiveData<String> ViewModelResultLiveData,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else {
      return false;
    }
  }

  private boolean onChangeViewModelProgressLiveData(MutableLiveData<Boolean> ViewModelProgressLiveData,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a change that arrives during this pass
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final WelriVikViewModel ViewModel = this.viewModel;
    String ViewModelCaptionLiveDataGetValue = null;
    LiveData<String> ViewModelCaptionLiveData = null;
    LiveData<LoadState> ViewModelLoadState = null;
    LoadState ViewModelLoadStateGetValue = null;
    boolean ViewModelStateFailed = false;
    boolean ViewModelStateSuccess = false;
    boolean ViewModelStateLoading = false;
    int ViewModelStateFailedViewVisibleViewGone = 0;
    int ViewModelStateSuccessViewVisibleViewGone = 0;
    int ViewModelStateLoadingViewVisibleViewGone = 0;
    LiveData<String> ViewModelResultLiveData = null;
    String ViewModelResultLiveDataGetValue = null;
    LiveData<Boolean> ViewModelProgressLiveData = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProgressLiveDataGetValue = false;
    int ViewModelProgressLiveDataViewVisibleViewGone = 0;

    // 0x3f covers all six input bits; with none set, nothing is read and the later masks also
    // fail.
    if ((dirtyFlags & 0x3fL) != 0) {


      if ((dirtyFlags & 0x31L) != 0) {

          if (ViewModel != null) {
            // read ViewModel.captionLiveData
            ViewModelCaptionLiveData = ViewModel.captionLiveData;
          }
        // Registering even with null clears any earlier observer in slot 0, so a missing view
        // model stops updates from the old caption source.
        updateLiveDataRegistration(0, ViewModelCaptionLiveData);


        if (ViewModelCaptionLiveData != null) {
          // read ViewModel.captionLiveData.getValue()
          ViewModelCaptionLiveDataGetValue = ViewModelCaptionLiveData.getValue();
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {

          if (ViewModel != null) {
            // read ViewModel.loadState
            ViewModelLoadState = ViewModel.loadState;
          }
        updateLiveDataRegistration(1, ViewModelLoadState);


        if (ViewModelLoadState != null) {
          // read ViewModel.loadState.getValue()
          ViewModelLoadStateGetValue = ViewModelLoadState.getValue();
        }

        // A null LiveData or value matches none of the three states, so all three views go GONE
        // and the buttons are disabled. For example, FAILED shows only actionButton, hides
        // textInput and progressBar, and disables the secondary, close and share buttons.
        ViewModelStateFailed = ViewModelLoadStateGetValue == LoadState.FAILED;
        ViewModelStateSuccess = ViewModelLoadStateGetValue == LoadState.SUCCESS;
        ViewModelStateLoading = ViewModelLoadStateGetValue == LoadState.LOADING;

        if (ViewModelStateFailed) {
            dirtyFlags |= 0x2000L;
        } else {
            dirtyFlags |= 0x1000L;
        }
        if (ViewModelStateSuccess) {
            dirtyFlags |= 0x80L;
        } else {
            dirtyFlags |= 0x40L;
        }
        if (ViewModelStateLoading) {
            dirtyFlags |= 0x200L;
        } else {
            dirtyFlags |= 0x100L;
        }
        ViewModelStateFailedViewVisibleViewGone = ViewModelStateFailed ? View.VISIBLE : View.GONE;
        ViewModelStateSuccessViewVisibleViewGone = ViewModelStateSuccess ? View.VISIBLE : View.GONE;
        ViewModelStateLoadingViewVisibleViewGone = ViewModelStateLoading ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x34L) != 0) {

          if (ViewModel != null) {
            // read ViewModel.resultLiveData
            ViewModelResultLiveData = ViewModel.resultLiveData;
          }
        updateLiveDataRegistration(2, ViewModelResultLiveData);


        if (ViewModelResultLiveData != null) {
          // read ViewModel.resultLiveData.getValue()
          ViewModelResultLiveDataGetValue = ViewModelResultLiveData.getValue();
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {

          if (ViewModel != null) {
            // read ViewModel.progressLiveData
            ViewModelProgressLiveData = ViewModel.progressLiveData;
          }
        updateLiveDataRegistration(3, ViewModelProgressLiveData);


        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.progressLiveData.getValue())
        androidxDatabindingViewDataBindingSafeUnboxViewModelProgressLiveDataGetValue = ViewDataBinding.safeUnbox(ViewModelProgressLiveData != null ? ViewModelProgressLiveData.getValue() : null);
        if (androidxDatabindingViewDataBindingSafeUnboxViewModelProgressLiveDataGetValue) {
            dirtyFlags |= 0x800L;
        } else {
            dirtyFlags |= 0x400L;
        }
        // safeUnbox turns a missing LiveData or a null value into false, so previewImage stays
        // GONE until progress is true.
        ViewModelProgressLiveDataViewVisibleViewGone = androidxDatabindingViewDataBindingSafeUnboxViewModelProgressLiveDataGetValue ? View.VISIBLE : View.GONE;
      }
    }
    // batch finished
    if ((dirtyFlags & 0x31L) != 0) {
      // A null caption, from a missing view model or an unset value, is passed on as well.
      TextViewBindingAdapter.setText(this.textInput, ViewModelCaptionLiveDataGetValue);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      this.textInput.setVisibility(ViewModelStateSuccessViewVisibleViewGone);
      this.progressBar.setVisibility(ViewModelStateLoadingViewVisibleViewGone);
      this.actionButton.setVisibility(ViewModelStateFailedViewVisibleViewGone);
      this.secondaryButton.setEnabled(ViewModelStateSuccess);
      this.closeButton.setEnabled(ViewModelStateSuccess);
      this.shareButton.setEnabled(ViewModelStateSuccess);
    }
    // Only a full rebind installs outline clipping, the text watcher and the click listeners, so
    // they are attached once rather than on every LiveData change.
    if ((dirtyFlags & 0x20L) != 0) {
      ViewExtensions.clipToOutline(this.textInput);
      // textWatcher is the only text callback installed; the before, on and after callbacks are
      // null.
      TextViewBindingAdapter.setTextWatcher(this.textInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
      ViewExtensions.clipToOutline(this.previewImage);
      this.actionButton.setOnClickListener(this.clickCallback1);
      this.secondaryButton.setOnClickListener(this.clickCallback2);
      this.closeButton.setOnClickListener(this.clickCallback3);
      this.shareButton.setOnClickListener(this.clickCallback4);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      this.previewImage.setVisibility(ViewModelProgressLiveDataViewVisibleViewGone);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      // Runs when the result, view model or full-rebind bit is set; a null URL from a missing
      // LiveData is passed to loadImage too.
      ViewExtensions.loadImage(this.previewImage, ViewModelResultLiveDataGetValue);
    }
  }

  /** 1 retries the load (shown on failure); 2, 3 and 4 share to Twitter, Facebook and the app chooser. */
  @Override
  public void onBindingClick(int sourceId) {
    WelriVikViewModel viewModel = this.viewModel;
    // Clicks that arrive before a view model is set are ignored.
    if (viewModel == null) return;
    if (sourceId == 1) {
      // The retry uses the root view's context.
      viewModel.start(getRoot().getContext());
    } else {
      // Source 2 maps to index 0, 3 to 1 and 4 to 2, so any other id must keep sourceId - 2 within
      // ShareTarget.values(). setValue needs the main thread, which is where click callbacks run.
      viewModel.shareEvent.setValue(app.share2.ShareTarget.values()[sourceId - 2]);
    }
  }
}
