package app.editgroup

import jp.co.oblato.fenleno.data.entity.LoadState

/** The named-argument copy of EditGroupUiState (a Java class), for its Kotlin callers. */
fun EditGroupUiState.copy(
    loadState: LoadState = this.loadState,
    name: String = this.name,
    screenName: String = this.screenName,
    imageUrl: String = this.imageUrl,
    description: String = this.description,
    isPublic: Boolean = this.isPublic,
    isLiveLimited: Boolean = this.isLiveLimited,
    isPublicSwitchEnabled: Boolean = this.isPublicSwitchEnabled,
    isLiveLimitedSwitchEnabled: Boolean = this.isLiveLimitedSwitchEnabled,
    deleteDialog: Unit? = this.deleteDialog,
    groupDeletedEvent: Unit? = this.groupDeletedEvent,
    error: Throwable? = this.error,
) = EditGroupUiState(
    loadState, name, screenName, imageUrl, description, isPublic, isLiveLimited, isPublicSwitchEnabled,
    isLiveLimitedSwitchEnabled, deleteDialog, groupDeletedEvent, error,
)
