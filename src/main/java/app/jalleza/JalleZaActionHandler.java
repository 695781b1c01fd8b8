package app.jalleza;

import androidx.lifecycle.ViewModelKt;

import app.coroutine.CoroutineLauncher;

import jp.co.oblato.fenleno.editprofile.jalleza.JalleZaViewModel;

public final class JalleZaActionHandler implements ActivityStartLiveBinding {

	public final JalleZaViewModel viewModel;

	public JalleZaActionHandler(JalleZaViewModel viewModel) {
		this.viewModel = viewModel;
	}

	/**
	 * Returns at once. The pin runs in the view model scope and stops when that scope is
	 * cancelled. Handler type 2 posts errors without touching load state.
	 */
	public final void selectBadge(int badgeId) {
		JalleZaViewModel jalleZaVm = this.viewModel;
		// Launches the pin request in the view model scope; failures go to the error event.
		CoroutineLauncher.launch(ViewModelKt.getViewModelScope(jalleZaVm), new JalleZaExceptionHandler(jalleZaVm, 2), null,
				new SetJalleZaCoroutine(jalleZaVm, badgeId, null), 2);
	}
}
