/*
 * Tracks the chosen beauty and filter effects, starting at BEAUTY_PLUS and OFF, along with the
 * state of getting effect resources ready. Play Core split-install updates arrive through
 * splitInstallListener at onSplitInstallStateUpdated. That method turns them into download
 * progress or a failed load state, and on installation it launches StickersPrepareTask.
 * prepareVisualEffects runs PrepareVisualEffectsWorker through WorkManager and hands its WorkInfo
 * updates to workInfoObserver. loadEffects and updateVisualEffect run coroutine tasks in
 * viewModelScope, which is cancelled when the view model is cleared. splitInstallManager is
 * assigned from outside and is only used here to unregister the listener in onCleared.
 */
package jp.co.oblato.fenleno.sing.dialog;

import app.home.followingmovie.ViewModelExceptionHandler;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import movie.ui.ErrorHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import jp.co.oblato.fenleno.core.service.worker.PrepareVisualEffectsWorker;
import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.LoadState;

import app.coroutine.CoroutineLauncher;

import app.preferences.PreferencesRepository;

import app.sing.BeautyLevel;
import app.sing.MakeupFilter;

import app.repository.AccountRepository;

import app.dialog2.EffectLoader;
import app.dialog2.StickersPrepareTask;
import app.dialog2.VisualEffectUpdateTask;
import app.dialog2.VisualEffectsInstallListener;
import app.dialog2.WorkStateObserver;

@SuppressWarnings("unchecked")
public final class VisualEffectsViewModel extends ViewModel {

    public static final BeautyLevel defaultBeautyEffect = BeautyLevel.BEAUTY_PLUS;
    public static final MakeupFilter defaultFilterEffect = MakeupFilter.OFF;
    /**
     * Null until assigned from outside; onCleared checks for that before unregistering.
     */
    public com.google.android.play.core.splitinstall.SplitInstallManager splitInstallManager;
    public final Context context;
    public final PreferencesRepository dataStore;
    public final AccountRepository repository;
    public final MutableLiveData downloadState;
    public final MutableLiveData selectedBeautyEffect;
    public final MutableLiveData selectedFilterEffect;
    public final MutableLiveData prepareState;
    public final MutableLiveData loadState;
    public final MutableLiveData downloadProgress;
    public final Event messageEvent;
    public final VisualEffectsInstallListener splitInstallListener;
    public final WorkStateObserver workInfoObserver;

    public VisualEffectsViewModel(final Context context,
                                  final PreferencesRepository dataStore,
                                  final AccountRepository repository) {
        this.context = context;
        this.dataStore = dataStore;
        this.repository = repository;
        this.downloadState = new MutableLiveData<>();
        this.selectedBeautyEffect = new MutableLiveData<>(defaultBeautyEffect);
        this.selectedFilterEffect = new MutableLiveData<>(defaultFilterEffect);
        this.prepareState = new MutableLiveData<>();
        this.loadState = new MutableLiveData<>();
        this.downloadProgress = new MutableLiveData<>();
        this.messageEvent = new Event();
        // Both helpers are given this view model, so their callbacks act on its state.
        this.splitInstallListener = new VisualEffectsInstallListener(this);
        this.workInfoObserver = new WorkStateObserver(this);
    }

    // Recursively copies an asset file or directory into the output directory.
    public static void copyAssets(AssetManager manager, String path, String outputDir) {
        try {
            File file = new File(outputDir, path);
            String[] children = manager.list(path);
            int i = 0;
            if (children != null && children.length != 0) {
                file.mkdirs();
                int length = children.length;
                for (; i < length; i++) {
                    copyAssets(manager, path + "/" + children[i], outputDir);
                }
            } else {
                try (InputStream stream = manager.open(path)) {
                    File parentFile = file.getParentFile();
                    if (parentFile != null) {
                        parentFile.mkdirs();
                    }
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        CoroutineLauncher.copyTo(stream, out, 8192);
                    }
                }
            }
        } catch (Throwable throwable) {
            // Any failure, checked or not, propagates as the original throwable through
            // sneakyThrow without being declared.
            throw sneakyThrow(throwable);
        }
    }

    public final void onSplitInstallStateUpdated(com.google.android.play.core.splitinstall.SplitInstallSessionState state) {
        // Every state update is handed to messageEvent before its status is examined, whatever the
        // status.
        messageEvent.setValue(state);
        int status = state.status();
        // Status codes are Play Core's SplitInstallSessionStatus: 2 downloading, 3 downloaded, 5
        // installed, 6 failed, 7 canceled; other statuses only reach messageEvent.
        if (status != 2) {
            if (status != 3) {
                if (status != 5) {
                    if (status == 6 || status == 7) {
                        downloadProgress.setValue(0);
                        loadState.setValue(LoadState.FAILED);
                    }
                } else {
                    onModuleInstalled();
                }
            } else {
                downloadProgress.setValue(100);
            }
        } else {
            // Example: 3,000 of 12,000 bytes gives 3000 * 100.0 / 12000 = 25, which is posted as
            // the progress percentage.
            downloadProgress.setValue((int) (state.bytesDownloaded() * 100.0F / state.totalBytesToDownload()));
        }
    }

    public final void loadEffects() {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new ErrorHandler(24), null,
                (kotlin.jvm.functions.Function2) (scope, continuation) -> new EffectLoader(this).invoke((kotlin.coroutines.Continuation) continuation), 2);
    }

    public final void onModuleInstalled() {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new ViewModelExceptionHandler(this), null,
                (kotlin.jvm.functions.Function2) (scope, continuation) -> new StickersPrepareTask(this).run((kotlin.coroutines.Continuation) continuation), 2);
    }

    public final void prepareVisualEffects() {
        // LOADING is posted before the work is enqueued and observed, so it shows before any
        // WorkInfo arrives; setValue requires the main thread.
        prepareState.setValue(LoadState.LOADING);
        WorkRequest request = new OneTimeWorkRequest.Builder(PrepareVisualEffectsWorker.class).build();
        WorkManager instance = WorkManager.getInstance(context);
        instance.enqueue(request);
        LiveData workInfoByIdLiveData = instance.getWorkInfoByIdLiveData(request.getId());
        if (workInfoByIdLiveData != null) {
            // observeForever needs no lifecycle owner, so workInfoObserver receives updates
            // independent of any screen.
            workInfoByIdLiveData.observeForever(workInfoObserver);
        }
    }

    public final void updateVisualEffect() {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new ErrorHandler(26), null,
                (kotlin.jvm.functions.Function2) (scope, continuation) -> new VisualEffectUpdateTask(this).run((kotlin.coroutines.Continuation) continuation), 2);
    }

    @Override
    public final void onCleared() {
        com.google.android.play.core.splitinstall.SplitInstallManager splitInstallManager = this.splitInstallManager;
        if (splitInstallManager != null) {
            // Unregistering stops further split-install callbacks into this cleared view model.
            splitInstallManager.unregisterListener(splitInstallListener);
        }
        super.onCleared();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original throwable is thrown as is and the
        // method never actually returns.
        throw (T) thrown;
    }

}
