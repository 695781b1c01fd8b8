/*
 * Serves two roles, chosen by value2. With 0, the argument must be a ConfigDataEndpoint: a cache
 * request built from its url and version is enqueued with WorkManager, and each non-null WorkInfo
 * update for that request goes to WorkStateObserver. With any other value, the argument must be an
 * Int, and the dialog's view pager jumps to that page without animation.
 */
package app.gift2

import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.gift.CacheGiftsRequests
import app.observers.FunctionObserver
import jp.co.oblato.fenleno.data.entity.response.ConfigDataEndpoint
import kotlin.jvm.internal.Lambda

class GiftMenuCallback(
    val fragment: MovieGiftMenuDialog,
    val value2: Int,
) : Function1<Any, Unit>, Lambda<Unit>(1) {

    override fun invoke(p: Any) {
        when (value2) {
            0 -> {
                val configData = p as ConfigDataEndpoint
                // If the fragment has no context, nothing is enqueued.
                val context = fragment.getContext() ?: return
                val workRequest =
                    CacheGiftsRequests.createCacheGiftsRequest(
                        configData.url, configData.version,
                        context
                    )
                val workManager = WorkManager.getInstance(context)
                workManager.enqueue(workRequest)
                // The fragment is the lifecycle owner, so updates are delivered only while it is
                // active and stop once it is destroyed.
                workManager.getWorkInfoByIdLiveData(
                    workRequest.id
                ).observe(
                    fragment,
                    FunctionObserver<WorkInfo?> { info ->
                        info?.let { WorkStateObserver(fragment).invoke(it) }
                    }
                )
            }

            else -> {
                val integer = p as Int
                // Nothing happens when the binding or its view pager is null.
                fragment.binding?.viewPager?.setCurrentItem(integer, false)
            }
        }
    }
}
