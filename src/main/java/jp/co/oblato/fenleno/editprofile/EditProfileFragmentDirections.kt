/*
 * Builds the NavDirections for each move the edit-profile screen can make. The three edit screens
 * are reached with the current value as their argument, and the three bottom sheets with a bare
 * action. The private constructor leaves the companion's functions as the only way to get them.
 */
package jp.co.oblato.fenleno.editprofile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.editprofile.EditScreenNameDirections
import app.editprofile.EditSelfIntroductionDirections
import app.editprofile.EditUsernameDirections
import jp.co.oblato.fenleno.R

/** The edit-profile screen's actions (nav_graph_edit_profile), in Safe Args' form. */
class EditProfileFragmentDirections private constructor() {
    companion object {
        /**
         * The username is passed to EditUsernameDirections, which carries it to the username
         * screen.
         */
        fun actionEditUserName(username: String): NavDirections = EditUsernameDirections(username)

        fun actionEditScreenName(screenName: String): NavDirections = EditScreenNameDirections(screenName)

        fun actionEditSelfIntroduction(selfIntroduction: String): NavDirections =
            EditSelfIntroductionDirections(selfIntroduction)

        /**
         * ActionOnlyNavDirections carries only the action id and no arguments.
         */
        fun actionBackgroundBottomSheet(): NavDirections = ActionOnlyNavDirections(R.id.action_background_bottom_sheet)

        fun actionIconBottomSheet(): NavDirections = ActionOnlyNavDirections(R.id.action_icon_bottom_sheet)

        fun actionIconAndBackgroundBottomSheet(): NavDirections =
            ActionOnlyNavDirections(R.id.action_icon_and_background_bottom_sheet)
    }
}
