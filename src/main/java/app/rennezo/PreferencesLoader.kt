package app.rennezo

import kotlinx.coroutines.flow.first

/**
 * Returns the first value of the preference flow of the dialog's data store.
 */
internal suspend fun loadPreferences(owner: VideoQualityDialogFragment): Any? {
    val qualityStore = owner.qualityStore

    val preferenceFlow = qualityStore.createPreferenceFlow()

    // Suspends until the flow emits, then returns only that first value.
    return preferenceFlow.first()
}
