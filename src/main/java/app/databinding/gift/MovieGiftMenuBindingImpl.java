/*
 * Binds the gift menu screen to a MovieGiftMenuViewModel. setViewModel stores the model, and
 * executeBindings reads the model's uiState StateFlow and its mutableStatus and mutableMessage
 * LiveData, registering observers on them in local slots 0 to 2. It turns their values into the
 * description text and into the visibility of two progress bars, a button, an icon and a frame.
 * Observer changes return through onFieldChange, which sets one dirty bit per source so that the
 * next pass rewrites only the dependent views. Three m0_2 listeners are built with this binding
 * and ids 1 to 3, and _internalCallbackOnClick handles those ids.
 */
package app.databinding.gift;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.datepicker.m0_2;

import app.callback.BindingClickListener;
import app.ui.AndroidExtensionsKt;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.gift.menu.MovieGiftMenuViewModel;

import kotlinx.coroutines.flow.StateFlow;

public final class MovieGiftMenuBindingImpl extends MovieGiftMenuBinding implements BindingClickListener {

  /**
   * Maps view ids to slots in the 14-entry array filled by mapBindings; slots 8, 9 and 10 go to
   * the base class as viewPager, indicator and bottomBar, while slots 11 to 13 are not kept in any
   * field.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_pager, 8);
    sViewsWithIds.put(R.id.indicator, 9);
    sViewsWithIds.put(R.id.bottom_bar, 10);
    sViewsWithIds.put(R.id.description, 11);
    sViewsWithIds.put(R.id.coin_icon, 12);
    sViewsWithIds.put(R.id.coin_label, 13);
  }
  // views
  @NonNull
  public final android.widget.ProgressBar mboundView1;
  /**
   * mboundView3 is visible only when mutableStatus is FAILED and carries the id-1 listener;
   * mboundView5 follows mutableMessage FAILED and carries the id-2 listener; mboundView6 is
   * visible only while mutableMessage is LOADING.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton mboundView3;
  @NonNull
  public final android.widget.ImageView mboundView5;
  @NonNull
  public final android.widget.ProgressBar mboundView6;
  // listeners
  public final m0_2 mCallback2;
  public final m0_2 mCallback3;
  public final m0_2 mCallback1;

  public MovieGiftMenuBindingImpl(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private MovieGiftMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.view.View) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (com.google.android.material.tabs.TabLayout) bindings[9]
        , (android.widget.FrameLayout) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[7]
        , (androidx.viewpager2.widget.ViewPager2) bindings[8]
        );
    this.description.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView1 = (android.widget.ProgressBar) bindings[2];
    this.mboundView1.setTag(null);
    this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (android.widget.ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.ProgressBar) bindings[6];
    this.mboundView6.setTag(null);
    this.loadingProgress.setTag(null);
    this.retryButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new m0_2(this, 2, 6);
    // The second argument is the source id that _internalCallbackOnClick branches on (1, 2 or 3);
    // these listeners are attached only in executeBindings, on a pass that has bit 0x10 set.
    mCallback3 = new m0_2(this, 3, 6);
    mCallback1 = new m0_2(this, 1, 6);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags instead of ORing them. Bit 0x10 is part of every mask tested in
        // executeBindings (0x19, 0x1a, 0x1c and 0x10), so one pass refreshes every view and
        // reattaches all three listeners.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  /**
   * True while any dirty bit is set, from a change or an invalidate until executeBindings clears
   * the flags.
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

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 85 is the view model id, the same id that setViewModel announces through
    // notifyPropertyChanged. Any other id returns false, and a non-null value of another type
    // throws ClassCastException.
    if (85 == variableId) {
      setViewModel((MovieGiftMenuViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * 1 retries the gift list, 2 the coin balance (each shown once its load failed), 3 opens the
   * coin purchase screen.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId) {
    // Read once, so every branch uses the same model. Id 3 starts EvraRaActivity even when the
    // model is null; ids 1 and 2 do nothing while the model is null.
    MovieGiftMenuViewModel viewModel = mViewModel;
    if (sourceId == 3) {
      android.content.Context context = getRoot().getContext();
      context.startActivity(new android.content.Intent(context, jp.co.oblato.fenleno.evrara.EvraRaActivity.class));
    } else if (viewModel != null && sourceId == 2) {
      viewModel.refresh();
    } else if (viewModel != null && sourceId == 1) {
      // The loader is given the model and runs in that model's viewModelScope, so the coroutine is
      // cancelled when the model is cleared. The lambda adapts the loader to the suspend block
      // that launch expects, and MovieGiftExceptionHandler is added to the coroutine context.
      app.gift2.GiftEndpointLoader loader = new app.gift2.GiftEndpointLoader(viewModel);
      kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
          new app.gift2.MovieGiftExceptionHandler(viewModel, 1), kotlinx.coroutines.CoroutineStart.DEFAULT,
          (scope, continuation) -> loader.invoke(continuation));
    }
  }

  @Override
  public final void setViewModel(@Nullable MovieGiftMenuViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 is in masks 0x19, 0x1a and 0x1c, so changing the model rereads all three sources
      // and moves the observers to the new model's sources. It leaves the click listeners as they
      // are.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(85);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that executeBindings passed when registering: 0 for uiState, 1 for
    // mutableStatus and 2 for mutableMessage. Any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelUiState((StateFlow) object, fieldId);
      case 1 :
        return onChangeViewModelMutableStatus((MutableLiveData<LoadState>) object, fieldId);
      case 2 :
        return onChangeViewModelMutableMessage((MutableLiveData<LoadState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelUiState(StateFlow ViewModelUiState, int fieldId) {
    // Only fieldId 0 sets the bit and returns true, and any other fieldId leaves the flags
    // unchanged; the two LiveData handlers below follow the same rule with bits 0x2 and 0x4.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMutableStatus(MutableLiveData<LoadState> ViewModelMutableStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMutableMessage(MutableLiveData<LoadState> ViewModelMutableMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // The flags are copied and cleared under the lock, so a change that arrives while views are
    // being written sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With a null model every source below stays null. The pass then yields formatNumber(0) for
    // the text, makes loadingProgress VISIBLE and makes the other four bound views GONE.
    int viewModelSafeUnboxUiState = 0;
    boolean viewModelStatusSuccess = false;
    boolean viewModelStatusLoading = false;
    LoadState viewModelMutableMessageGetValue = null;
    int viewModelMutableMessageGetValueFailedViewVISIBLEViewGONE = 0;
    LiveData<?> viewModelMutableMessage = null;
    LiveData<?> viewModelMutableStatus = null;
    MovieGiftMenuViewModel viewModel = mViewModel;
    String viewModelUiUiStateAndroidExtensionsKtFormatNumber = null;
    boolean viewModelStatusFailed = false;
    boolean viewModelMutableMessageGetValueFailed = false;
    boolean viewModelMutableMessageGetValueLoading = false;
    LoadState viewModelStatus = null;
    StateFlow viewModelUiState = null;
    Integer viewModelUiStateGetValue = null;
    int viewModelMutableMessageGetValueLoadingViewVISIBLEViewGONE = 0;
    int viewModelStatusLoadingViewVISIBLEViewGONE = 0;
    int viewModelStatusSuccessViewGONEViewVISIBLE = 0;
    int viewModelStatusFailedViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x1fL) != 0) {


      if ((dirtyFlags & 0x19L) != 0) {
        if (viewModel != null) {
          // read viewModel.uiState
          viewModelUiState = viewModel.uiState;
        }
        // Registering again on each pass moves the slot-0 observer to the current model's uiState,
        // so a replaced model stops driving this view.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUiState);


        if (viewModelUiState != null) {
          // read viewModel.uiState.getValue()
          viewModelUiStateGetValue = (Integer) viewModelUiState.getValue();
        }
        // read safeUnbox(viewModel.uiState.getValue())
        viewModelSafeUnboxUiState = ViewDataBinding.safeUnbox(viewModelUiStateGetValue);
        // Example: a null flow or a null value unboxes to 0, so the description shows
        // formatNumber(0); a value that is not an Integer throws ClassCastException at the cast
        // above.
        viewModelUiUiStateAndroidExtensionsKtFormatNumber = AndroidExtensionsKt.formatNumber(viewModelSafeUnboxUiState);
      }
      // Status visibilities: LOADING shows mboundView1 and loadingProgress, FAILED shows
      // mboundView3 and loadingProgress, SUCCESS hides all three, and a null status leaves only
      // loadingProgress visible.
      if ((dirtyFlags & 0x1aL) != 0) {


        if (viewModel != null) {
          // read viewModel.mutableStatus
          viewModelMutableStatus = viewModel.mutableStatus;
        }
        updateLiveDataRegistration(1, viewModelMutableStatus);


        if (viewModelMutableStatus != null) {
          // read viewModel.mutableStatus.getValue()
          viewModelStatus = (LoadState) viewModelMutableStatus.getValue();
        }


        // read viewModel.status == LoadState.LOADING
        viewModelStatusLoading = (viewModelStatus) == (LoadState.LOADING);
        // read viewModel.status == LoadState.SUCCESS
        viewModelStatusSuccess = (viewModelStatus) == (LoadState.SUCCESS);
        // read viewModel.status == LoadState.FAILED
        viewModelStatusFailed = (viewModelStatus) == (LoadState.FAILED);
        if((dirtyFlags & 0x1aL) != 0) {
          if(viewModelStatusLoading) {
                dirtyFlags |= 0x400L;
          }
          else {
                dirtyFlags |= 0x200L;
          }
        }
        if((dirtyFlags & 0x1aL) != 0) {
          if(!viewModelStatusSuccess) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }
        if((dirtyFlags & 0x1aL) != 0) {
          if(viewModelStatusFailed) {
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x80L;
          }
        }

            // read viewModel.status == LoadState.LOADING ? View.VISIBLE : View.GONE
            viewModelStatusLoadingViewVISIBLEViewGONE = (viewModelStatusLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read viewModel.status == LoadState.SUCCESS ? View.GONE : View.VISIBLE
            viewModelStatusSuccessViewGONEViewVISIBLE = (viewModelStatusSuccess) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            // read viewModel.status == LoadState.FAILED ? View.VISIBLE : View.GONE
            viewModelStatusFailedViewVISIBLEViewGONE = (viewModelStatusFailed) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
      }
      // Message visibilities: FAILED shows mboundView5, LOADING shows mboundView6, and any other
      // value, including null, hides both.
      if ((dirtyFlags & 0x1cL) != 0) {


          if (viewModel != null) {
            // read viewModel.mutableMessage
            viewModelMutableMessage = viewModel.mutableMessage;
          }
          updateLiveDataRegistration(2, viewModelMutableMessage);


          if (viewModelMutableMessage != null) {
            // read viewModel.mutableMessage.getValue()
            viewModelMutableMessageGetValue = (LoadState) viewModelMutableMessage.getValue();
          }


          // read viewModel.mutableMessage.getValue() == LoadState.FAILED
          viewModelMutableMessageGetValueFailed = (viewModelMutableMessageGetValue) == (LoadState.FAILED);
          // read viewModel.mutableMessage.getValue() == LoadState.LOADING
          viewModelMutableMessageGetValueLoading = (viewModelMutableMessageGetValue) == (LoadState.LOADING);
          if((dirtyFlags & 0x1cL) != 0) {
            if(viewModelMutableMessageGetValueFailed) {
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x800L;
            }
          }
          if((dirtyFlags & 0x1cL) != 0) {
            if(viewModelMutableMessageGetValueLoading) {
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x2000L;
            }
          }

          // read viewModel.mutableMessage.getValue() == LoadState.FAILED ? View.VISIBLE : View.GONE
          viewModelMutableMessageGetValueFailedViewVISIBLEViewGONE = (viewModelMutableMessageGetValueFailed) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
          // read viewModel.mutableMessage.getValue() == LoadState.LOADING ? View.VISIBLE : View.GONE
          viewModelMutableMessageGetValueLoadingViewVISIBLEViewGONE = (viewModelMutableMessageGetValueLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
      }
    }
    // Each group of views is written only when its own mask matches. For example, a mutableStatus
    // change alone (0x2) touches only the three status views.
    if ((dirtyFlags & 0x19L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelUiUiStateAndroidExtensionsKtFormatNumber);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      this.mboundView1.setVisibility(viewModelStatusLoadingViewVISIBLEViewGONE);
      this.mboundView3.setVisibility(viewModelStatusFailedViewVISIBLEViewGONE);
      this.loadingProgress.setVisibility(viewModelStatusSuccessViewGONEViewVISIBLE);
    }
    // Listeners are attached only on a full invalidate, because the callback fields are final and
    // never change after construction.
    if ((dirtyFlags & 0x10L) != 0) {
      this.mboundView3.setOnClickListener(mCallback1);
      this.mboundView5.setOnClickListener(mCallback2);
      this.retryButton.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      this.mboundView5.setVisibility(viewModelMutableMessageGetValueFailedViewVISIBLEViewGONE);
      this.mboundView6.setVisibility(viewModelMutableMessageGetValueLoadingViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.uiState
      flag 1 (0x2L): viewModel.mutableStatus
      flag 2 (0x4L): viewModel.mutableMessage
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
      flag 5 (0x20L): viewModel.status != LoadState.SUCCESS
      flag 6 (0x40L): viewModel.status != LoadState.SUCCESS
      flag 7 (0x80L): viewModel.status == LoadState.FAILED
      flag 8 (0x100L): viewModel.status == LoadState.FAILED
      flag 9 (0x200L): viewModel.status == LoadState.LOADING
      flag 10 (0x400L): viewModel.status == LoadState.LOADING
      flag 11 (0x800L): viewModel.mutableMessage.getValue() == LoadState.FAILED
      flag 12 (0x1000L): viewModel.mutableMessage.getValue() == LoadState.FAILED
      flag 13 (0x2000L): viewModel.mutableMessage.getValue() == LoadState.LOADING
      flag 14 (0x4000L): viewModel.mutableMessage.getValue() == LoadState.LOADING
    flag mapping end*/
}
