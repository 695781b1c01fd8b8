package app.jalleza;

import jp.co.oblato.fenleno.editprofile.jalleza.JalleZaViewModel;

public final class JalleZaActionHandler {

	public final JalleZaViewModel viewModel;

	public JalleZaActionHandler(JalleZaViewModel viewModel) {
		this.viewModel = viewModel;
	}

	/**
	 * Returns at once. The pin runs in the view model scope; handler type 2 posts errors without
	 * touching load state.
	 */
	public final void selectBadge(int badgeId) {
		this.viewModel.pinBadge(badgeId);
	}
}
