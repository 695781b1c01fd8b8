/*
 * Observes a lifecycle and keeps the presence state in step with it: onStart sets online to true,
 * onStop sets it to false, and both then call scheduleSync. scheduleSync cancels any job still
 * pending, then launches at most one AbsenceUpdateJob in the application scope. That job receives
 * the online value and this manager. The public fields pendingJob, suppressed, online and
 * lastReported are the state these methods share. Nothing in this class writes suppressed or
 * lastReported.
 */
package jp.co.oblato.fenleno.core.util;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import app.ui.AbsenceUpdateJob;

import app.repository.AccountRepository;

import app.coroutine.CoroutineLauncher;

/**
 * 在席状態の同期を管理するマネージャークラス。
 *
 * 前面・背面の切り替えのたびに保留中の更新を取り消し、
 * 前回と状態が同じ場合は更新を行わない。
 */
@StabilityInferred(parameters = 0)
public final class PresenceManager implements DefaultLifecycleObserver {

    public final CoroutineScope applicationScope;
    public final AccountRepository presenceStore;
    /**
     * Holds at most one launched update; scheduleSync cancels it and then either replaces it or
     * leaves it null.
     */
    public Job pendingJob;
    /**
     * While true, scheduleSync only cancels the pending job and launches nothing.
     */
    public boolean suppressed;

    /**
     * False until the first onStart; afterwards true between onStart and onStop.
     */
    public boolean online;

    /**
     * The value online is compared against; it starts false, so the first onStart (online true)
     * differs and launches a job.
     */
    public boolean lastReported;

    public PresenceManager(CoroutineScope applicationScope, AccountRepository presenceStore) {
        this.applicationScope = applicationScope;
        this.presenceStore = presenceStore;
    }

    public final void scheduleSync() {
        Job job = this.pendingJob;
        if (job != null) {
            // Cancelling first means a job for an earlier state can't finish after a newer change;
            // e.g. onStart then a quick onStop cancels the start job, and with lastReported still
            // false the stop launches nothing.
            job.cancel(null);
        }
        this.pendingJob = null;
        // The value is copied to a local so the launched job receives the state as it was at
        // scheduling time.
        boolean online = this.online;
        if (!this.suppressed && online != this.lastReported) {
            this.pendingJob = CoroutineLauncher.launch(this.applicationScope, null, null, new AbsenceUpdateJob(online, this, null), 3);
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        // Must be set before scheduleSync, which reads online to decide whether to launch.
        this.online = true;
        scheduleSync();
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        this.online = false;
        scheduleSync();
    }
}
