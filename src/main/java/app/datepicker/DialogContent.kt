/*
 * Renders one of 29 numbered confirmation pieces, plus a fallback, chosen by the integer kind.
 * Each piece is one of three things: a TextButton whose click handler is a remembered
 * SequentialAction, a complete confirmation dialog, or the date range picker buttons under a label
 * text style. Callers build the class with a kind and two callbacks, then invoke it inside
 * composition. Every branch gets the same onConfirm and onDismiss. The secondary constructor fixes
 * kind to 1. Nothing is kept between calls except the click handlers cached by remember.
 */
package app.datepicker

import adminsettings.AdminDialogContent
import app.admin.members.GroupDetailComposables
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import commentdialog.deleteCommentDialog
import editevent.DeleteEventDialog
import app.editevent.EditEventLambdas
import editgroup.DeleteGroupDialog
import playlist.editplaylist.ComposeLambdas
import moviedetail.DeleteDialog
import moviedetail.MovieDetailComposables
import moviedetail.PinConfirmationDialog
import jp.co.oblato.fenleno.group.detail.GroupDetailLambdas
import jp.co.oblato.fenleno.group.detail.SequentialAction
import jp.co.oblato.fenleno.group.detail.cancelJoinRequestConfirmationDialog
import jp.co.oblato.fenleno.group.detail.connectSmsDialog
import jp.co.oblato.fenleno.group.detail.leaveConfirmationDialog
import kotlin.jvm.internal.Lambda
import veldaNia.UpdateLorneMexComposables
import veldaNia.deleteDialog
import app.managemembers.ManageMembersComposables
import updatecomment.ComposableSingletons
import profile.uploadedcontent.ui.ProfileComposableLambdas
import uploadedcontent.deleteUploadedContentDialog

/**
 * Confirm buttons and whole dialogs of the confirmation dialogs, chosen by [kind].
 */
class DialogContent(
    private val changedFlags: Int,
    private val kind: Int,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit
) : Lambda<Unit>(2) {
    /**
     * Kind 1 is the date range picker buttons.
     */
    constructor(changedFlags: Int, onConfirm: () -> Unit, onDismiss: () -> Unit) : this(
        changedFlags,
        1,
        onConfirm,
        onDismiss
    )

    /**
     * This must run inside composition. The branch depends only on kind, which is fixed at
     * construction, so one instance always draws the same piece.
     */
    @Composable
    operator fun invoke() {
        // Kinds 0 through 28 are matched exactly. Any other value, including negatives and 29 or
        // above, falls through to the uploaded-content delete dialog.
        when (kind) {
            // remember, keyed by both callbacks, keeps one handler object across recompositions
            // and rebuilds it only when either callback reference changes. A caller that passes a
            // fresh lambda on every recomposition therefore forces a rebuild each time.
            0 -> TextButton(
                onClick = remember(onConfirm, onDismiss) {
                    // The first SequentialAction argument is a tag, not the kind. Kind 0 and kind
                    // 6 both pass 0, and kinds 2 and 10 both pass 2, so a tag does not identify a
                    // single branch.
                    SequentialAction(
                        0,
                        onConfirm,
                        onDismiss
                    )
                },
                content = ScreenComposables.screenContent1,
            )
            // The label-large style applies to every text inside the date range picker buttons.
            // Those buttons are called on each recomposition, not remembered.
            1 -> ProvideTextStyle(
                value = MaterialTheme.typography.labelLarge,
                content = { DateRangePickerButtons(onDismiss = onDismiss, onDateRangeSelected = onConfirm) }
            )
            // This has the same shape as kind 0, with an edit-event label and tag 2.
            2 -> TextButton(
                onClick = remember(onConfirm, onDismiss) {
                    SequentialAction(
                        2,
                        onConfirm,
                        onDismiss
                    )
                },
                content = EditEventLambdas.lambdaThree,
            )
            // The odd kinds from 3 to 11 hand both callbacks straight to a full dialog, which
            // draws its own buttons instead of using a cached handler here.
            3 -> DeleteEventDialog(onConfirm, onDismiss)
            // From this branch on, the tag differs from the kind: kind 4 passes 3. Neither number
            // can be computed from the other.
            4 -> TextButton(
                onClick = remember(onConfirm, onDismiss) {
                    SequentialAction(
                        3,
                        onConfirm,
                        onDismiss
                    )
                },
                content = ComposableSingletons.composableLambda1,
            )
            5 -> deleteCommentDialog(onConfirm, onDismiss)
            // The group detail buttons for kinds 6, 8 and 10 restart the tags at 0, 1 and 2.
            6 -> TextButton(
                onClick = remember(onConfirm, onDismiss) {
                    SequentialAction(
                        0,
                        onConfirm,
                        onDismiss
                    )
                },
                content = GroupDetailLambdas.joinButtonLambda,
            )
            // This dialog sits between the group detail buttons and takes the callbacks unchanged.
            7 -> cancelJoinRequestConfirmationDialog(onConfirm, onDismiss)
            8 -> TextButton(
                onClick = remember(onConfirm, onDismiss) {
                    SequentialAction(
                        1,
                        onConfirm,
                        onDismiss
                    )
                },
                content = GroupDetailLambdas.tabBarLambda,
            )
            9 -> connectSmsDialog(onConfirm, onDismiss)
            10 -> TextButton(
                onClick = remember(onConfirm, onDismiss) {
                    SequentialAction(
                        2,
                        onConfirm,
                        onDismiss
                    )
                },
                content = GroupDetailLambdas.eventListLambda,
            )
            11 -> leaveConfirmationDialog(onConfirm, onDismiss)
            // Kinds 12 and 13 are consecutive buttons with tags 4 and 5, with no dialog between
            // them.
            12 -> TextButton(
                onClick = remember(onConfirm, onDismiss) {
                    SequentialAction(
                        4,
                        onConfirm,
                        onDismiss
                    )
                },
                content = GroupDetailComposables.groupDetailComposable1,
            )
            13 -> TextButton(
                onClick = remember(onConfirm, onDismiss) {
                    SequentialAction(
                        5,
                        onConfirm,
                        onDismiss
                    )
                },
                content = GroupDetailComposables.groupDetailComposable3,
            )
            // The admin dialog content receives both callbacks as given.
            14 -> AdminDialogContent(onConfirm, onDismiss)
            // Tag 6 continues the count that kind 13 left at 5.
            15 -> TextButton(
                onClick = remember(onConfirm, onDismiss) {
                    SequentialAction(
                        6,
                        onConfirm,
                        onDismiss
                    )
                },
                content = editgroup.ComposableSingletons.lambda2,
            )
            // This whole dialog is the delete confirmation for groups.
            16 -> DeleteGroupDialog(onConfirm, onDismiss)
            // Kinds 17, 18 and 19 are three buttons in a row, with tags 7, 8 and 9 and labels from
            // ManageMembersComposables.
            17 -> TextButton(
                onClick = remember(onConfirm, onDismiss) {
                    SequentialAction(
                        7,
                        onConfirm,
                        onDismiss
                    )
                },
                content = ManageMembersComposables.headerLambda,
            )
            18 -> TextButton(
                onClick = remember(onConfirm, onDismiss) {
                    SequentialAction(
                        8,
                        onConfirm,
                        onDismiss
                    )
                },
                content = ManageMembersComposables.actionLambda,
            )
            19 -> TextButton(
                onClick = remember(onConfirm, onDismiss) {
                    SequentialAction(
                        9,
                        onConfirm,
                        onDismiss
                    )
                },
                content = ManageMembersComposables.dialogLambda,
            )
            // Tag 10 follows directly after the manage-members buttons.
            20 -> TextButton(
                onClick = remember(onConfirm, onDismiss) {
                    SequentialAction(
                        10,
                        onConfirm,
                        onDismiss
                    )
                },
                content = UpdateLorneMexComposables.composableLambda3,
            )
            // Kind 21 is a full dialog, like the other odd kinds before it.
            21 -> deleteDialog(onConfirm, onDismiss)
            // Kinds 22 and 24 are movie detail buttons with tags 11 and 12. Each is followed by
            // its own dialog at kinds 23 and 25.
            22 -> TextButton(
                onClick = remember(onConfirm, onDismiss) {
                    SequentialAction(
                        11,
                        onConfirm,
                        onDismiss
                    )
                },
                content = MovieDetailComposables.deleteDialogLambda,
            )
            23 -> DeleteDialog(onConfirm, onDismiss)
            24 -> TextButton(
                onClick = remember(onConfirm, onDismiss) {
                    SequentialAction(
                        12,
                        onConfirm,
                        onDismiss
                    )
                },
                content = MovieDetailComposables.titleLambda,
            )
            // The pin confirmation dialog is the last whole dialog matched by number.
            25 -> PinConfirmationDialog(onConfirm, onDismiss)
            // Kinds 26, 27 and 28 are buttons with tags 13, 14 and 15, continuing the count
            // without gaps.
            26 -> TextButton(
                onClick = remember(onConfirm, onDismiss) {
                    SequentialAction(
                        13,
                        onConfirm,
                        onDismiss
                    )
                },
                content = MovieDetailComposables.tagsLambda,
            )
            27 -> TextButton(
                onClick = remember(onConfirm, onDismiss) {
                    SequentialAction(
                        14,
                        onConfirm,
                        onDismiss
                    )
                },
                content = ComposeLambdas.topBarLambda,
            )
            // Kind 28 is the last exact match. Its tag, 15, is the highest passed to
            // SequentialAction here.
            28 -> TextButton(
                onClick = remember(onConfirm, onDismiss) {
                    SequentialAction(
                        15,
                        onConfirm,
                        onDismiss
                    )
                },
                content = ProfileComposableLambdas.tabLambda,
            )
            else -> deleteUploadedContentDialog(onConfirm, onDismiss)
        }
    }
}
