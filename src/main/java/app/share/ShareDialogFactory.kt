package app.share

import app.profile.ProfileMenuDialog
import jp.co.oblato.fenleno.data.entity.response.Profile

/** Builds the share dialogs that the edit-profile screen opens. */
object ShareDialogFactory {
    @JvmStatic
    fun createProfileShareDialog(profile: Profile, urlToShare: String): ProfileMenuDialog =
        ProfileMenuDialog.newInstance(profile, urlToShare)
}
