package app.admin.members

import jp.co.oblato.fenleno.data.entity.PagingLoadState

/** The named-argument copy of AdminSettingsUiState (a Java class), for its Kotlin callers. */
fun AdminSettingsUiState.copy(
    loadState: PagingLoadState = this.loadState,
    members: List<*> = this.members,
    membersCount: Int = this.membersCount,
    addAdminDialog: Member? = this.addAdminDialog,
    deleteAdminDialog: Member? = this.deleteAdminDialog,
    adminDeletedEvent: Unit? = this.adminDeletedEvent,
    error: Throwable? = this.error,
) = AdminSettingsUiState(loadState, members, membersCount, addAdminDialog, deleteAdminDialog, adminDeletedEvent, error)
