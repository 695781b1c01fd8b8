/*
 * Posts 3, 2 and 1 to notice one second apart, then clears the notice on every later tick until
 * the ticker stored in noticeJob is cancelled.
 */
package app.live.broadcaster

import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel
import kotlinx.coroutines.channels.ticker

suspend fun BroadcasterViewModel.countdown() {
    val ticker = ticker(1000)
    noticeJob = ticker
    var count = 3
    for (x in ticker) {
        if (count == 0) {
            this.clearNotice()
        } else {
            notice.postValue(count.toString())
            count--
        }
    }
}
