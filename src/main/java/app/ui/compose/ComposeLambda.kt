package app.ui.compose

import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import app.admin.members.GroupDetailComposables
import app.comments2.ComposableSingletons
import app.datepicker.ScreenComposables
import app.editevent.EditEventLambdas
import app.editgroup.EditGroupComposables
import app.groups.GroupCautionsDialog
import app.groups.GroupsLambdas
import app.managemembers.ManageMembersComposables
import app.section.SectionComposables
import app.search.ui.SearchComposableSingletons
import live.ui.LiveComposables
import veldaNia.UpdateLorneMexComposables
import moviedetail.MovieDetailComposables
import playlist.editplaylist.ComposeLambdas
import profile.uploadedcontent.ui.ProfileComposableLambdas
import profile.uploadedcontent.ui.deleteButton
import profile.uploadedcontent.ui.updateButton
import jp.co.oblato.fenleno.group.detail.GroupDetailDialog
import jp.co.oblato.fenleno.group.detail.GroupDetailLambdas
import kotlin.jvm.internal.Lambda

/**
 * Composable content for app bar icons and dialog buttons, or a recomposition restart,
 * selected by [kind].
 */
internal class ComposeLambda(
    private val changedFlags: Int,
    private val kind: Int,
    private val action: (() -> Unit)?,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Called with the composer and the change bits of this invocation. Every kind except 0
     * requires a non-null action, because `action!!` throws NullPointerException when the lambda
     * was built without one. Kinds 7, 22 and 24, and any kind not listed (29 and up, or negative),
     * ignore `changed` and re-run a whole composable.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Each kind is a separate fixed piece of UI. Renumbering a kind changes what every
        // existing construction site renders, so a new kind should take an unused number.
        when (kind) {
            // Kind 0 is the only kind that tolerates a null action: it emits nothing and still
            // balances the trace calls.
            0 -> {
                // Bits 0, 1 and 3 of `changed` are tested together. The value 2 means no input is
                // reported as different, so when the composer is also skipping, the previous
                // output is reused and nothing is traced or emitted.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    // This must stay paired with the skip check. Emitting content after deciding
                    // to skip would desynchronise the slot table.
                    composer.skipToGroupEnd()
                } else {
                    // Tracing is checked at both ends separately. A start without a matching end,
                    // or the reverse, corrupts the trace, so both calls must stay under the same
                    // guard.
                    if (isTraceInProgress()) {
                        // The numeric key and the label only identify this group in trace output.
                        // They have no effect on rendering.
                        traceEventStart(
                            1227654464,
                            changed,
                            -1,
                            "com.example.app.core.ui.compose.GradientAppBar.<anonymous> (GradientAppBar.kt:57)",
                        )
                    }
                    // Without an action there is nothing to click, so the icon button is omitted
                    // entirely rather than shown disabled.
                    if (action != null) {
                        // `changedFlags shr 9 and 0xe` moves one 3-bit argument slot of the outer
                        // flags into slot 0, the onClick slot. For example, 0x400 shr 9 is 0x2,
                        // and 0x2 and 0xe is 0x2. OR-ing 0x30000 sets bits 16 and 17, the slot of
                        // the sixth argument, the content lambda. The mask 30 (0b11110) marks
                        // arguments 2 to 5 as defaulted, matching the null and false values
                        // passed.
                        IconButton(
                            action,
                            null,
                            false,
                            null,
                            null,
                            GradientAppBarLambdas.navigationIcon,
                            composer,
                            changedFlags shr 9 and 0xe or 0x30000,
                            30,
                        )
                    }
                    // This closes the group opened above. It runs only when tracing is still in
                    // progress.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // The dialog kinds below all emit one TextButton. They differ only in the label
            // singleton and in which outer slot supplies onClick stability. Here that is `shr 6`,
            // the third slot.
            1 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2007109008,
                            changed,
                            -1,
                            "com.example.app.event.datepicker.DatePickerDialog.<anonymous> (DatePickerDialog.kt:58)",
                        )
                    }
                    // The mask 510 (0b111111110) defaults arguments 2 to 9, so only onClick and
                    // the label are effective. OR-ing 0x30000000 sets bits 28 and 29, the slot of
                    // the tenth argument, the content.
                    TextButton(
                        action!!,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ScreenComposables.buttonLabel,
                        composer,
                        changedFlags shr 6 and 0xe or 0x30000000,
                        510,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // With no shift, bits 1 to 3 of `changedFlags` already sit in slot 0. So the action's
            // stability is read straight from the first outer slot.
            2 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1753508931,
                            changed,
                            -1,
                            "com.example.app.event.editevent.DeleteEventDialog.<anonymous> (EditEventScreen.kt:578)",
                        )
                    }
                    // The same action reference is forwarded as onClick. A tap runs it with no
                    // extra guard, so repeated taps invoke it repeatedly.
                    TextButton(
                        action!!,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        EditEventLambdas.deleteButtonLabel,
                        composer,
                        changedFlags and 0xe or 0x30000000,
                        510,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            3 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            318581620,
                            changed,
                            -1,
                            "com.example.app.group.comments.update.DeleteCommentDialog.<anonymous> (UpdateCommentScreen.kt:156)",
                        )
                    }
                    // This is identical to kind 2 apart from the label. Both read the action's
                    // flags from slot 0.
                    TextButton(
                        action!!,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ComposableSingletons.deleteButtonLabel,
                        composer,
                        changedFlags and 0xe or 0x30000000,
                        510,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            4 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -725336472,
                            changed,
                            -1,
                            "com.example.app.group.detail.CancelJoinRequestConfirmationDialog.<anonymous> (GroupDetailScreen.kt:541)",
                        )
                    }
                    // The action must be non-null here. A null fails before anything is emitted,
                    // while the trace group is already open if tracing is on.
                    TextButton(
                        action!!,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        GroupDetailLambdas.cancelJoinRequestButtonLabel,
                        composer,
                        changedFlags and 0xe or 0x30000000,
                        510,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            5 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -274763831,
                            changed,
                            -1,
                            "com.example.app.group.detail.ConnectSmsDialog.<anonymous> (GroupDetailScreen.kt:566)",
                        )
                    }
                    // This reads the action's flags from the first outer slot, as the other kinds
                    // without a shift do.
                    TextButton(
                        action!!,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        GroupDetailLambdas.connectSmsButtonLabel,
                        composer,
                        changedFlags and 0xe or 0x30000000,
                        510,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            6 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1988461173,
                            changed,
                            -1,
                            "com.example.app.group.detail.GroupCautionsDialog.<anonymous> (GroupDetailScreen.kt:516)",
                        )
                    }
                    TextButton(
                        action!!,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        GroupDetailLambdas.cautionsButtonLabel,
                        composer,
                        changedFlags and 0xe or 0x30000000,
                        510,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // This restart path re-invokes GroupDetailDialog with the same action and with bit 0
            // of the flags set. The incoming `changed` is not consulted and no skip check happens
            // here.
            7 -> GroupDetailDialog(action!!, composer, updateChangedFlags(changedFlags or 0x1))

            8 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            790373468,
                            changed,
                            -1,
                            "com.example.app.group.detail.LeaveConfirmationDialog.<anonymous> (GroupDetailScreen.kt:502)",
                        )
                    }
                    // This kind reads the action's flags from slot 0, as kinds 2 to 6 do.
                    TextButton(
                        action!!,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        GroupDetailLambdas.leaveButtonLabel,
                        composer,
                        changedFlags and 0xe or 0x30000000,
                        510,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // `shr 3` takes the second outer slot. For example, 0x20 shr 3 is 0x4, and 0x4 and 0xe
            // is 0x4.
            9 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            416024465,
                            changed,
                            -1,
                            "com.example.app.group.settings.adminsettings.AddAdminConfirmationDialog.<anonymous> (AdminSettingsScreen.kt:159)",
                        )
                    }
                    TextButton(
                        action!!,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        GroupDetailComposables.addAdminButtonLabel,
                        composer,
                        changedFlags shr 3 and 0xe or 0x30000000,
                        510,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Unlike kind 9 in the same screen, this kind reads slot 0. The action's slot differs
            // per call site, so the shift is not shared.
            10 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1306450499,
                            changed,
                            -1,
                            "com.example.app.group.settings.adminsettings.DeleteAdminConfirmationDialog.<anonymous> (AdminSettingsScreen.kt:184)",
                        )
                    }
                    TextButton(
                        action!!,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        GroupDetailComposables.deleteAdminButtonLabel,
                        composer,
                        changedFlags and 0xe or 0x30000000,
                        510,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            11 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1192260696,
                            changed,
                            -1,
                            "com.example.app.group.settings.editgroup.DeleteGroupDialog.<anonymous> (EditGroupScreen.kt:342)",
                        )
                    }
                    TextButton(
                        action!!,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        EditGroupComposables.deleteGroupButtonLabel,
                        composer,
                        changedFlags and 0xe or 0x30000000,
                        510,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Kinds 12 to 14 all take the action's flags from the second outer slot.
            12 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -481295342,
                            changed,
                            -1,
                            "com.example.app.group.settings.managemembers.ApproveJoinRequestConfirmationDialog.<anonymous> (ManageMembersScreen.kt:193)",
                        )
                    }
                    TextButton(
                        action!!,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ManageMembersComposables.approveButtonLabel,
                        composer,
                        changedFlags shr 3 and 0xe or 0x30000000,
                        510,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            13 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2070300232,
                            changed,
                            -1,
                            "com.example.app.group.settings.managemembers.DeleteMemberConfirmationDialog.<anonymous> (ManageMembersScreen.kt:245)",
                        )
                    }
                    TextButton(
                        action!!,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ManageMembersComposables.deleteMemberButtonLabel,
                        composer,
                        changedFlags shr 3 and 0xe or 0x30000000,
                        510,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            14 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            393477972,
                            changed,
                            -1,
                            "com.example.app.group.settings.managemembers.RejectJoinRequestConfirmationDialog.<anonymous> (ManageMembersScreen.kt:219)",
                        )
                    }
                    TextButton(
                        action!!,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ManageMembersComposables.rejectButtonLabel,
                        composer,
                        changedFlags shr 3 and 0xe or 0x30000000,
                        510,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // The navigation icon buttons use mask 30 and the content bits 0x30000, the same as
            // kind 0. Here, though, a null action throws instead of hiding the button.
            15 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1054715775,
                            changed,
                            -1,
                            "com.example.app.home.live.LivesScreen.<anonymous>.<anonymous> (LivesScreen.kt:44)",
                        )
                    }
                    IconButton(
                        action!!,
                        null,
                        false,
                        null,
                        null,
                        LiveComposables.navigationIcon,
                        composer,
                        changedFlags shr 9 and 0xe or 0x30000,
                        30,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // `shr 6` selects the third outer slot, as in kind 1.
            16 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -894404804,
                            changed,
                            -1,
                            "com.example.app.home.recommendedmovie.detail.SectionDetailScreen.<anonymous>.<anonymous> (SectionDetailScreen.kt:35)",
                        )
                    }
                    IconButton(
                        action!!,
                        null,
                        false,
                        null,
                        null,
                        SectionComposables.navigationIcon,
                        composer,
                        changedFlags shr 6 and 0xe or 0x30000,
                        30,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Kinds 17 to 19 read the second outer slot. Kind 20 reads the third.
            17 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1602487102,
                            changed,
                            -1,
                            "com.example.app.lornemex.detail.update.DeleteDialog.<anonymous> (UpdateLorneMexScreen.kt:197)",
                        )
                    }
                    TextButton(
                        action!!,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        UpdateLorneMexComposables.deleteButtonLabel,
                        composer,
                        changedFlags shr 3 and 0xe or 0x30000000,
                        510,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            18 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1759453667,
                            changed,
                            -1,
                            "com.example.app.moviedetail.DeleteDialog.<anonymous> (MovieDetailScreen.kt:619)",
                        )
                    }
                    TextButton(
                        action!!,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        MovieDetailComposables.deleteButtonLabel,
                        composer,
                        changedFlags shr 3 and 0xe or 0x30000000,
                        510,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            19 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2050791020,
                            changed,
                            -1,
                            "com.example.app.moviedetail.PinConfirmationDialog.<anonymous> (MovieDetailScreen.kt:570)",
                        )
                    }
                    TextButton(
                        action!!,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        MovieDetailComposables.pinButtonLabel,
                        composer,
                        changedFlags shr 3 and 0xe or 0x30000000,
                        510,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Bits 7 to 9 of `changedFlags` become onClick's slot. For example, 0x80 shr 6 is 0x2.
            20 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            685969354,
                            changed,
                            -1,
                            "com.example.app.moviedetail.PostConfirmationDialog.<anonymous> (MovieDetailScreen.kt:595)",
                        )
                    }
                    TextButton(
                        action!!,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        MovieDetailComposables.postButtonLabel,
                        composer,
                        changedFlags shr 6 and 0xe or 0x30000000,
                        510,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            21 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            950549766,
                            changed,
                            -1,
                            "com.example.app.playlist.editplaylist.DeleteDialog.<anonymous> (EditPlaylistScreen.kt:423)",
                        )
                    }
                    TextButton(
                        action!!,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ComposeLambdas.deleteButtonLabel,
                        composer,
                        changedFlags shr 3 and 0xe or 0x30000000,
                        510,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // The restart path for deleteButton follows the same rule as kind 7: bit 0 is set and
            // `changed` is unused.
            22 -> deleteButton(action!!, composer, updateChangedFlags(changedFlags or 0x1))

            23 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -667389914,
                            changed,
                            -1,
                            "com.example.app.profile.uploadedcontent.DeleteDialog.<anonymous> (UploadedContentList.kt:399)",
                        )
                    }
                    TextButton(
                        action!!,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ProfileComposableLambdas.deleteButtonLabel,
                        composer,
                        changedFlags and 0xe or 0x30000000,
                        510,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // The restart path for updateButton, same as kind 22.
            24 -> updateButton(action!!, composer, updateChangedFlags(changedFlags or 0x1))

            // `shr 12` below reads the fifth outer slot, bits 13 to 15. For example, 0x4000 shr 12
            // is 0x4.
            25 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -762887909,
                            changed,
                            -1,
                            "com.example.app.search.dialog.SearchBar.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SearchBottomSheet.kt:275)",
                        )
                    }
                    IconButton(
                        action!!,
                        null,
                        false,
                        null,
                        null,
                        SearchComposableSingletons.searchBarIcon,
                        composer,
                        changedFlags shr 12 and 0xe or 0x30000,
                        30,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // This reads the second outer slot, while kind 25 reads the fifth. Both otherwise
            // build the same IconButton shape.
            26 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            225591657,
                            changed,
                            -1,
                            "com.example.app.search.dialog.SearchScaffold.<anonymous>.<anonymous>.<anonymous> (SearchBottomSheet.kt:166)",
                        )
                    }
                    IconButton(
                        action!!,
                        null,
                        false,
                        null,
                        null,
                        SearchComposableSingletons.scaffoldIcon,
                        composer,
                        changedFlags shr 3 and 0xe or 0x30000,
                        30,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Kinds 27 and 28 mirror kinds 4 and 6 with labels from GroupsLambdas. Each reads slot
            // 0.
            27 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            821710880,
                            changed,
                            -1,
                            "com.example.app.search.group.CancelJoinRequestConfirmationDialog.<anonymous> (GroupList.kt:210)",
                        )
                    }
                    TextButton(
                        action!!,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        GroupsLambdas.cancelJoinRequestButtonLabel,
                        composer,
                        changedFlags and 0xe or 0x30000000,
                        510,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Any kind after this one falls through to the GroupCautionsDialog restart. A mistyped
            // kind therefore renders that dialog instead of failing.
            28 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1383636413,
                            changed,
                            -1,
                            "com.example.app.search.group.GroupCautionsDialog.<anonymous> (GroupList.kt:185)",
                        )
                    }
                    TextButton(
                        action!!,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        GroupsLambdas.cautionsButtonLabel,
                        composer,
                        changedFlags and 0xe or 0x30000000,
                        510,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            else -> GroupCautionsDialog(action!!, composer, updateChangedFlags(changedFlags or 0x1))
        }
    }
}
