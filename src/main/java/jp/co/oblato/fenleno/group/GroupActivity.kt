/*
 * An activity whose whole screen is the Compose content that GroupContentLambda builds from this
 * activity and the value 1; coreNavigator is injected as a field.
 */
package jp.co.oblato.fenleno.group

import android.os.Bundle
import androidx.activity.compose.setContent
import app.group.GroupContentLambda
import app.group.HiltActivity
import app.navigation.CoreNavigator
import javax.inject.Inject

class GroupActivity : HiltActivity() {

    @Inject
    lateinit var coreNavigator: CoreNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            GroupContentLambda(this, 1)()
        }
    }
}
