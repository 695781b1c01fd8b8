/*
 * Wraps three screen composables as parameterless composable lambdas, so a caller can hold a fully
 * bound screen as a value and draw it later. Each class keeps its arguments in private constructor
 * fields. When it is invoked in composition, it forwards them by position, in declaration order,
 * to one screen function. Nothing is transformed or checked on the way, and the wrappers keep no
 * state beyond those fields.
 */
package app.group

import androidx.compose.runtime.Composable
import app.navigation.CoreNavigator
import app.navhost.ResultScreen
import app.group.screens.CreateGroupScreen
import app.group.screens.CreateGroupUiState
import app.editgroup.EditGroupContent
import app.editgroup.EditGroupUiState

/**
 * Binds a navigator and seven callbacks for ResultScreen. The call passes them by position, so
 * reordering these constructor parameters changes which ResultScreen parameter each one fills.
 */
class GroupComposableLambda(
    private val targetCoreNavigator: CoreNavigator,
    private val dismissSnackBar: () -> Unit,
    private val onFollowClick: (Long) -> Unit,
    private val onClickJoin: (Boolean) -> Unit,
    private val onBack: (String) -> Unit,
    private val onClickSettings: (String?) -> Unit,
    private val onCreateGroup: (String) -> Unit,
    private val onSeeMore: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        ResultScreen(
            targetCoreNavigator,
            dismissSnackBar,
            onFollowClick,
            onClickJoin,
            onBack,
            onClickSettings,
            onCreateGroup,
            onSeeMore
        )
    }
}

class GroupComposableLambda2(
    private val targetUiState: CreateGroupUiState,
    private val toggleJoinDialog: () -> Unit,
    private val releaseFocus: () -> Unit,
    private val onImageChanged: () -> Unit,
    private val onGroupNameChanged: () -> Unit,
    private val onChangeDisplayResourceId: (Int) -> Unit,
    private val onChangeDisplayResourceId2: (String) -> Unit,
    private val onSendChangeRequest: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Arguments go by position, so onChangeDisplayResourceId fills the sixth parameter of
        // CreateGroupScreen and takes an Int, and onChangeDisplayResourceId2 fills the seventh and
        // takes a String.
        CreateGroupScreen(
            targetUiState,
            toggleJoinDialog,
            releaseFocus,
            onImageChanged,
            onGroupNameChanged,
            onChangeDisplayResourceId,
            onChangeDisplayResourceId2,
            onSendChangeRequest
        )
    }
}

class GroupComposableLambda3(
    private val targetUiState: EditGroupUiState,
    private val dismissSnackBar: () -> Unit,
    private val onGroupNameChanged: () -> Unit,
    private val onGroupDescriptionChanged: () -> Unit,
    private val onImageChanged: (Int) -> Unit,
    private val onGroupNameChanged1: (String) -> Unit,
    private val toggleJoinDialog: () -> Unit,
    private val releaseFocus: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // onImageChanged, taking an Int, and onGroupNameChanged1, taking a String, fill the fifth
        // and sixth parameters of EditGroupContent; the other callbacks take no arguments.
        EditGroupContent(
            targetUiState,
            dismissSnackBar,
            onGroupNameChanged,
            onGroupDescriptionChanged,
            onImageChanged,
            onGroupNameChanged1,
            toggleJoinDialog,
            releaseFocus
        )
    }
}
