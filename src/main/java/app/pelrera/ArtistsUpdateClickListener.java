/*
 * Passes a button click to the controller by the action code fixed at construction: 0 calls its
 * retry handler, any other value its load-more handler, each with the clicked view.
 */
package app.pelrera;

import android.view.View;

import jp.co.oblato.fenleno.artistdetail.update.ArtistsUpdateController;

public final class ArtistsUpdateClickListener implements View.OnClickListener {
	
	public final int action;
	public final ArtistsUpdateController controller;
	
	public ArtistsUpdateClickListener(ArtistsUpdateController controller, int action) {
		this.action = action;
		this.controller = controller;
	}
	
	@Override
	public final void onClick(View view) {
		
		switch (action) {
			
			case 0:
				ArtistsUpdateController.onRetryClick(controller, view);
				break;
			
			default:
				ArtistsUpdateController.onLoadMoreClick(controller, view);
				break;
		}
	}
}
