package match

import app.live.match.RequestDuetDialogFragment

/** What the duet request's buttons act on (SongItemBinding): the dialog that shows the song. */
class ConfirmDialogRef(@JvmField val dialog: RequestDuetDialogFragment)
