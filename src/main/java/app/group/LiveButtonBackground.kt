/*
 * Builds a plain View, for a given Context, whose background is the live button drawable.
 */
package app.group

import android.content.Context
import android.view.View
import jp.co.oblato.fenleno.R

val LiveButtonBackground: (Context) -> View = { context ->
    View(context).apply {
        this.setBackgroundResource(R.drawable.bg_btn_live)
    }
}
