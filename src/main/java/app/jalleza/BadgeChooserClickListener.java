/*
 * Forwards a click and its view to the given BadgeChooserController: type 0 goes to
 * onPlaceholderClick, and any other type goes to onFooterClick.
 */
package app.jalleza;

import android.view.View;

import jp.co.oblato.fenleno.editprofile.jalleza.BadgeChooserController;

public final class BadgeChooserClickListener implements View.OnClickListener {

	public final int type;
	public final BadgeChooserController controller;

	public BadgeChooserClickListener(BadgeChooserController controller, int i) {
		this.type = i;
		this.controller = controller;
	}

	@Override
	public final void onClick(View view) {
		switch(this.type) {
			case 0:
				BadgeChooserController.onPlaceholderClick(this.controller, view);
				return;
			default:
				BadgeChooserController.onFooterClick(this.controller, view);
				return;
		}
	}
}
