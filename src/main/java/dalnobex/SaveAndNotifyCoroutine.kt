/*
 * Subscribes to the topic, stores it as subscribedTopic, then posts SUCCESS to loadState.
 */
package dalnobex

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.live.LiveViewModel

suspend fun saveAndNotify(model: LiveViewModel, title: String) {
    model.pubSubManager.subscribe(title)
    model.subscribedTopic = title
    model.loadState.postValue(LoadState.SUCCESS)
}
