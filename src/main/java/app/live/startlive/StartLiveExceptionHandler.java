/*
 * Coroutine exception handler that records the thrown error in StartLiveViewModel's
 * liveSettingsState through StartLiveUiState.copy$default, with kind choosing which other fields
 * change. Kinds 0 and 2 only set error, and kind 1 also enables sharing. Any other kind recomputes
 * the start button and sets checkLiveData to false.
 */
package app.live.startlive;

import kotlinx.coroutines.CoroutineExceptionHandler;

import jp.co.oblato.fenleno.live.broadcaster.startlive.StartLiveViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class StartLiveExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    public final StartLiveViewModel viewModel;

    public StartLiveExceptionHandler(StartLiveViewModel startLiveViewModel, int i) {
        super(CoroutineExceptionHandler.Key);
        this.kind = i;
        this.viewModel = startLiveViewModel;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        StartLiveViewModel startLiveViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                // Mask 32767 has bits 0–14 set, so every field is copied and only bit 15, error,
                // takes th.
                StartLiveUiState value = StartLiveUiState.copy$default(startLiveViewModel.getLiveSettings(), null, null, null, false, null, null, null, null, null, null, false, false, false, null, null, th, 32767);
                startLiveViewModel.liveSettingsState.setValue(value);
                break;
            case 1:
                // 30719 is 32767 minus 2048, so shareButtonEnabled also takes the passed true.
                StartLiveUiState value2 = StartLiveUiState.copy$default(startLiveViewModel.getLiveSettings(), null, null, null, false, null, null, null, null, null, null, false, true, false, null, null, th, 30719);
                startLiveViewModel.liveSettingsState.setValue(value2);
                break;
            case 2:
                StartLiveUiState value3 = StartLiveUiState.copy$default(startLiveViewModel.getLiveSettings(), null, null, null, false, null, null, null, null, null, null, false, false, false, null, null, th, 32767);
                startLiveViewModel.liveSettingsState.setValue(value3);
                break;
            default:
                // 28671 is 32767 minus 4096, so startLiveButtonEnabled is replaced: it is true
                // only when the current title is valid and a publishType is chosen, so a valid
                // title with a null publishType gives false.
                StartLiveUiState value4 = StartLiveUiState.copy$default(startLiveViewModel.getLiveSettings(), null, null, null, false, null, null, null, null, null, null, false, false, startLiveViewModel.getLiveSettings().isTitleValid && startLiveViewModel.getLiveSettings().publishType != null, null, null, th, 28671);
                startLiveViewModel.liveSettingsState.setValue(value4);
                startLiveViewModel.checkLiveData.setValue(Boolean.FALSE);
                break;
        }
    }
}
