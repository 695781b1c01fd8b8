/*
 * Turns an uncaught coroutine failure into view model state: the throwable goes to events and the
 * load state becomes FAILED.
 */
package app.pelrera;

import jp.co.oblato.fenleno.artistdetail.update.PelreRaViewModel;
import jp.co.oblato.fenleno.data.entity.LoadState;

/**
 * Coroutine exception handler that reports failures to the view model.
 */
public final class PelreRaErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement
		implements kotlinx.coroutines.CoroutineExceptionHandler {
	
	public final int kind;
	public final PelreRaViewModel viewModel;
	
	public PelreRaErrorHandler(PelreRaViewModel viewModel, int kind) {
		// It is registered under CoroutineExceptionHandler.Key, so a context that contains it uses
		// it as the exception handler.
		super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
		this.kind = kind;
		this.viewModel = viewModel;
	}
	
	@Override
	public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable th) {
		
		PelreRaViewModel vm = viewModel;
		// Kinds 0 and 1 behave alike; any other kind also sets messages to false.
		switch (kind) {
			case 0:
				vm.events.setValue(th);
				vm.updateLoadState(LoadState.FAILED);
				break;
			case 1:
				vm.events.setValue(th);
				vm.updateLoadState(LoadState.FAILED);
				break;
			default:
				vm.events.setValue(th);
				vm.updateLoadState(LoadState.FAILED);
				vm.messages.setValue(Boolean.FALSE);
				break;
		}
	}
}
