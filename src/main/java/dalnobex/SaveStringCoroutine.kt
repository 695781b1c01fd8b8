/*
 * Subscribes to the topic and keeps it as pendingTopic, posting no load state.
 */
package dalnobex

import jp.co.oblato.fenleno.live.LiveViewModel

suspend fun saveString(model: LiveViewModel, title: String) {
    model.pubSubManager.subscribe(title)
    model.pendingTopic = title
}
