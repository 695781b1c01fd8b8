/*
 * A coroutine exception handler for the playlist detail view model. caseIndex chooses which fields
 * of the current UI state a failure updates. Every case stores the exception in error through
 * PlaylistDetailUiState.copy, whose mask keeps each field whose bit is set. Only the cleared bits
 * take the passed values. 8191 sets all 13 low bits, so a case using it changes only error.
 */
package app.playlist.ui;

import org.json.JSONObject;
import json.JsonExtensions;

import jp.co.oblato.fenleno.data.entity.ErrorResponse;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.PagingLoadState;
import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PlaylistDetailErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int caseIndex;
    public final PlaylistDetailViewModel viewModel;

    public PlaylistDetailErrorHandler(PlaylistDetailViewModel viewModel, int i) {
        super(CoroutineExceptionHandler.Key);
        this.caseIndex = i;
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        // Cases 0, 3 and 5 behave the same: mask 8191 keeps every field and replaces only error.
        switch (this.caseIndex) {
            case 0:
                PlaylistDetailUiState uiState = this.viewModel.getUiState();
                this.viewModel._uiState.setValue(PlaylistDetailUiState.copy(uiState, null, null, null, null, null, null, null, null, null, null, null, false, null, exception, 8191));
                return;
            case 1:
                // Mask 8187 is 8191 minus 4, so the items load state also becomes a
                // PagingLoadState.Error wrapping the same exception.
                this.viewModel._uiState.setValue(PlaylistDetailUiState.copy(this.viewModel.getUiState(), null, null, new PagingLoadState.Error(exception), null, null, null, null, null, null, null, null, false, null, exception, 8187));
                return;
            case 2:
                // Mask 7679 is 8191 minus 512, so deleteLoadState becomes FAILED.
                this.viewModel._uiState.setValue(PlaylistDetailUiState.copy(this.viewModel.getUiState(), null, null, null, null, null, null, null, null, null, LoadState.FAILED, null, false, null, exception, 7679));
                return;
            case 3:
                PlaylistDetailUiState uiState2 = this.viewModel.getUiState();
                this.viewModel._uiState.setValue(PlaylistDetailUiState.copy(uiState2, null, null, null, null, null, null, null, null, null, null, null, false, null, exception, 8191));
                return;
            case 4:
                JSONObject jSONObject;
                // The description text is read only from an ErrorResponse that has a JSON body.
                // Otherwise it is null, and that null clears any earlier descriptionError.
                String string = (!(exception instanceof ErrorResponse) || (jSONObject = ((ErrorResponse) exception).getJsonObject()) == null) ? null : JsonExtensions.readString(jSONObject, "description");
                // Mask 8063 is 8191 minus 128, so descriptionError is replaced.
                this.viewModel._uiState.setValue(PlaylistDetailUiState.copy(this.viewModel.getUiState(), null, null, null, null, null, null, null, string, null, null, null, false, null, exception, 8063));
                return;
            case 5:
                PlaylistDetailUiState uiState3 = this.viewModel.getUiState();
                this.viewModel._uiState.setValue(PlaylistDetailUiState.copy(uiState3, null, null, null, null, null, null, null, null, null, null, null, false, null, exception, 8191));
                return;
            // Every caseIndex other than 0 to 5 ends up here. Mask 8127 is 8191 minus 64, so
            // titleError is replaced with the JSON "title" text, or with null when there is none.
            default:
                JSONObject jSONObject2;
                String string2 = (!(exception instanceof ErrorResponse) || (jSONObject2 = ((ErrorResponse) exception).getJsonObject()) == null) ? null : JsonExtensions.readString(jSONObject2, "title");
                this.viewModel._uiState.setValue(PlaylistDetailUiState.copy(this.viewModel.getUiState(), null, null, null, null, null, null, string2, null, null, null, null, false, null, exception, 8127));
                return;
        }
    }
}
