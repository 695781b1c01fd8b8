package ui

import timber.log.Timber

/** Logs the failures of opening links and of other steps that go on after an error. */
object ErrorLogger {
    @JvmStatic
    fun log() = CameraErrorReporter.report()

    @JvmStatic
    fun reportOpenUrlFailure() = Timber.e("could not open the url")

    @JvmStatic
    fun reportCustomTabFailure() = Timber.e("could not open the custom tab")
}
