/*
 * Coroutine exception handler that reports a failure on the JalleZaViewModel it was given. Every
 * type posts the exception to errorEvent first. Types 0 and 1 then also set the load state to
 * FAILED through applyLoadState, while any other type leaves the load state as it was.
 */
package app.jalleza;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import app.coroutine.context.CoroutineExceptionHandlerKey;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.editprofile.jalleza.JalleZaViewModel;

public final class JalleZaExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

	public final int type;
	public final JalleZaViewModel viewModel;

	public JalleZaExceptionHandler(JalleZaViewModel jalleZaVm, int i) {
		super(CoroutineExceptionHandlerKey.INSTANCE);
		this.type = i;
		this.viewModel = jalleZaVm;
	}

	@Override
	public final void handleException(CoroutineContext context, Throwable exception) {
		JalleZaViewModel viewModel = this.viewModel;
		switch (this.type) {
			case 0:
				viewModel.errorEvent.setValue(exception);
				JalleZaViewModel.applyLoadState(viewModel, LoadState.FAILED);
				break;
			case 1:
				viewModel.errorEvent.setValue(exception);
				JalleZaViewModel.applyLoadState(viewModel, LoadState.FAILED);
				break;
			default:
				viewModel.errorEvent.setValue(exception);
				break;
		}
	}
}
