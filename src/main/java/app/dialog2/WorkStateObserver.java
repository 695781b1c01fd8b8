/*
 * Observes WorkManager WorkInfo updates and writes the matching LoadState into the view model's
 * prepareState. SUCCEEDED maps to SUCCESS, and ENQUEUED and RUNNING map to LOADING. Every other
 * state, namely BLOCKED, FAILED and CANCELLED, maps to FAILED.
 */
package app.dialog2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import app.sing.BeautyLevel;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.sing.dialog.VisualEffectsViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class WorkStateObserver implements Observer {
    public final VisualEffectsViewModel viewModel;

    public WorkStateObserver(VisualEffectsViewModel visualEffectsViewModel) {
        this.viewModel = visualEffectsViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        WorkInfo workInfo = (WorkInfo) obj;
        BeautyLevel defaultBeautyEffect = VisualEffectsViewModel.defaultBeautyEffect;
        Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
        Intrinsics.checkNotNullParameter(workInfo, "workInfo");
        MutableLiveData prepareState = this.viewModel.prepareState;
        WorkInfo.State state = workInfo.getState();
        LoadState loadState;
        switch (state) {
            case SUCCEEDED:
                loadState = LoadState.SUCCESS;
                break;
            case ENQUEUED:
                loadState = LoadState.LOADING;
                break;
            case RUNNING:
                loadState = LoadState.LOADING;
                break;
            default:
                loadState = LoadState.FAILED;
                break;
        }
        // LiveData.setValue must be called on the main thread, which is where LiveData delivers
        // onChanged to observers.
        prepareState.setValue(loadState);
    }
}
