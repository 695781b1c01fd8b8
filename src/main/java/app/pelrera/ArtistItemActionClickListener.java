/*
 * Passes a tap on an artist row to the controller by the action code fixed at construction: 0
 * calls its selection handler, any other value its item handler, each with the row and the clicked
 * view.
 */
package app.pelrera;

import android.view.View;

import jp.co.oblato.fenleno.artistdetail.update.ArtistsUpdateController;

public final class ArtistItemActionClickListener implements View.OnClickListener {
	
	public final int action;
	public final PelreRaItem item;
	public final ArtistsUpdateController controller;
	
	public ArtistItemActionClickListener(ArtistsUpdateController controller,
			PelreRaItem item, int action) {
		this.action = action;
		this.controller = controller;
		this.item = item;
	}
	
	@Override
	public final void onClick(View view) {
		
		switch (action) {
			
			case 0:
				ArtistsUpdateController.onSelectionClick(controller, item, view);
				break;
			
			default:
				ArtistsUpdateController.onItemClick(controller, item, view);
				break;
		}
	}
}
