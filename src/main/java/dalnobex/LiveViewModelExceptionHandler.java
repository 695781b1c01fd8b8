/*
 * Routes a coroutine failure to one of two view models: the constructor chosen fixes kind and the
 * view model, and handleException re-enables a UI flag, then posts either argument or the
 * throwable to a LiveData on that view model. Passing CoroutineExceptionHandler.Key to the
 * superclass lets a coroutine context find this element as its exception handler.
 */
package dalnobex;

import androidx.lifecycle.ViewModel;

import jp.co.oblato.fenleno.data.entity.ErrorResponse;
import jp.co.oblato.fenleno.live.LiveViewModel;
import jp.co.oblato.fenleno.lornemex.LorneMexViewModel;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * コルーチンで発生する例外をハンドリングする
 */
public final class LiveViewModelExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
  // 0: LiveViewModel, 1: LorneMexViewModel
  public final int kind;
  public final ViewModel viewModel;
  public final int argument;


  public LiveViewModelExceptionHandler(LiveViewModel viewModel, int argument) {
    super(CoroutineExceptionHandler.Key);
    this.kind = 0;
    this.viewModel = (ViewModel) viewModel;
    this.argument = argument;
  }

  public LiveViewModelExceptionHandler(LorneMexViewModel viewModel, int argument) {
    super(CoroutineExceptionHandler.Key);
    this.kind = 1;
    this.viewModel = (ViewModel) viewModel;
    this.argument = argument;
  }

  @Override
  public void handleException(CoroutineContext context, Throwable e) {
    // The default branch serves kind 0; each constructor sets kind together with the matching view
    // model type, so the cast agrees with what is stored.
    switch(this.kind) {
    default:
      LiveViewModel liveViewModel = (LiveViewModel) this.viewModel;
      liveViewModel.isFollowButtonEnabled.setValue(true);
      // Only an ErrorResponse with code 406 sends argument; any other throwable, including other
      // codes, is posted as is.
      if (e instanceof ErrorResponse && ((ErrorResponse)e).getCode() == 406) {
        liveViewModel.onReportClick.setValue(this.argument);
      } else {
        liveViewModel.onMessageSent.setValue(e);
      }
      break;
    case 1:
      LorneMexViewModel lorneMexViewModel = (LorneMexViewModel) this.viewModel;
      // Set before the error branch, so it happens for every failure.
      lorneMexViewModel.commentEvent.setValue(true);
      if (e instanceof ErrorResponse && ((ErrorResponse)e).getCode() == 406) {
        lorneMexViewModel.errorEvent.setValue(this.argument);
      } else {
        lorneMexViewModel.navigateEvent.setValue(e);
      }
    }

  }
}
