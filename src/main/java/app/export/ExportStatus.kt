package app.export

/** The export worker's state as the export screen shows it: downloading, converting, done or failed. */
abstract class ExportStatus

/** The export work failed, was blocked or was cancelled. */
object ErrorState : ExportStatus()
