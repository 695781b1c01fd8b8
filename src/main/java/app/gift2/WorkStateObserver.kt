/*
 * Receives WorkInfo updates forwarded by GiftMenuCallback for the gift cache request and writes
 * the matching LoadState to the view model's mutableStatus.
 */
package app.gift2

import androidx.work.WorkInfo
import jp.co.oblato.fenleno.data.entity.LoadState
import kotlin.jvm.internal.Lambda

/**
 * WorkManagerの状態を読み込み状態に反映します。
 */
class WorkStateObserver(
    val fragment: MovieGiftMenuDialog
) : Function1<WorkInfo, Unit>, Lambda<Unit>(1) {

    override fun invoke(workInfo: WorkInfo) {
        fragment.viewModel.mutableStatus.setValue(
            when (workInfo.state) {
                WorkInfo.State.SUCCEEDED -> LoadState.SUCCESS
                WorkInfo.State.ENQUEUED -> LoadState.LOADING
                WorkInfo.State.RUNNING -> LoadState.LOADING
                else -> LoadState.FAILED
            }
        )
    }
}
