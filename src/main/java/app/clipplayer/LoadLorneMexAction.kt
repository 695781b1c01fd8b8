/*
 * A no-argument callback that calls the view model's load each time it is invoked.
 */
package app.clipplayer

import jp.co.oblato.fenleno.lornemex.detail.clip.ClipLorneMexViewModel

class LoadLorneMexAction(private val model: ClipLorneMexViewModel) : Function0<Unit> {

    override fun invoke() {
        model.load()
    }
}
