/*
 * Shows the tag editor with Compose by setting the activity's content to the result of
 * editTagsContent(this), which is then invoked.
 */
package jp.co.oblato.fenleno.edittags

import android.os.Bundle
import androidx.activity.compose.setContent
import app.edittags.HiltAppCompatActivity
import app.edittags.editTagsContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditTagsActivity : HiltAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            editTagsContent(this)()
        }
    }
}
