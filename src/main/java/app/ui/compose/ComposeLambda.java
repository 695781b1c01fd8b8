/*
 * One Function2 class serves as many small composable lambdas. Each instance captures an outer
 * composable's changed bits, a kind number and an optional click action, and invoke switches on
 * the kind. Most kinds emit a single material3 TextButton or IconButton, with the action as
 * onClick and a fixed label or icon, inside the usual skip check and paired trace calls. Kinds 7,
 * 22 and 24 and the default branch instead call a whole composable again with the action. All
 * three fields are final and set only in the constructor.
 */
package app.ui.compose;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.admin.members.GroupDetailComposables;
import app.comments2.ComposableSingletons;
import app.datepicker.ScreenComposables;
import app.editevent.EditEventLambdas;
import app.editgroup.EditGroupComposables;
import app.groups.GroupsFragmentContentKt;
import app.groups.GroupsLambdas;
import app.managemembers.ManageMembersComposables;
import app.section.SectionComposables;
import app.search.ui.SearchComposableSingletons;
import live.ui.LiveComposables;
import veldaNia.UpdateLorneMexComposables;
import moviedetail.MovieDetailComposables;
import playlist.editplaylist.ComposeLambdas;
import profile.uploadedcontent.ui.ProfileComposableLambdas;
import profile.uploadedcontent.ui.UploadedContentListKt;
import jp.co.oblato.fenleno.group.detail.GroupDetailLambdas;
import jp.co.oblato.fenleno.group.detail.GroupDetailScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Composable content for app bar icons and dialog buttons, or a recomposition restart,
 * selected by [kind].
 */
public final class ComposeLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    /**
     * These are the outer composable's changed bits, captured when the lambda is built. Each kind
     * shifts them right by 0, 3, 6, 9 or 12 to bring the action's 3-bit slot down to slot 0. The
     * mask 0xe then drops bit 0, so for example 0x7 and 0xe is 0x6.
     */
    private final int changedFlags;
    /**
     * This value picks the switch branch in invoke. Kinds 0 to 28 each have their own case, and
     * any other value, negative ones included, takes the default branch. Nothing checks the range
     * at construction.
     */
    private final int kind;
    /**
     * This is forwarded as onClick, or as the argument of the restarted composable in kinds 7, 22,
     * 24 and the default branch. Only kind 0 reads it with a null check. Every other branch passes
     * it to checkNotNull first.
     */
    private final Function0<Unit> action;

    /**
     * The constructor stores its three arguments without validating them. A bad kind or a null
     * action only shows up when invoke runs.
     */
    public ComposeLambda(int changedFlags, int kind, Function0<Unit> action) {
        // Arity 2 matches the Function2 this class implements: the composer and the boxed changed
        // bits.
        super(2);
        this.changedFlags = changedFlags;
        this.kind = kind;
        this.action = action;
    }

    /**
     * Called with the composer and the change bits of this invocation. Every kind except 0
     * requires a non-null action, because `action!!` throws NullPointerException when the lambda
     * was built without one. Kinds 7, 22 and 24, and any kind not listed (29 and up, or negative),
     * ignore `changed` and re-run a whole composable.
     */
    @Override
    public Unit invoke(Composer composer, Integer changedBoxed) {
        // This unboxes the Integer, so a null changedBoxed throws before any branch runs. The
        // unboxed value is read only by the skip checks and the trace starts, never by the restart
        // branches.
        int changed = changedBoxed;
        // Each kind is a separate fixed piece of UI. Renumbering a kind changes what every
        // existing construction site renders, so a new kind should take an unused number.
        switch (kind) {
            // Kind 0 is the only kind that tolerates a null action: it emits nothing and still
            // balances the trace calls.
            case 0: {
                // Bits 0, 1 and 3 of `changed` are tested together. The value 2 means no input is
                // reported as different, so when the composer is also skipping, the previous
                // output is reused and nothing is traced or emitted.
                if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                    // This must stay paired with the skip check. Emitting content after deciding
                    // to skip would desynchronise the slot table.
                    composer.skipToGroupEnd();
                } else {
                    // Tracing is checked at both ends separately. A start without a matching end,
                    // or the reverse, corrupts the trace, so both calls must stay under the same
                    // guard.
                    if (ComposerKt.isTraceInProgress()) {
                        // The numeric key and the label only identify this group in trace output.
                        // They have no effect on rendering.
                        ComposerKt.traceEventStart(
                            1227654464,
                            changed,
                            -1,
                            "com.example.app.core.ui.compose.GradientAppBar.<anonymous> (GradientAppBar.kt:57)"
                        );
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
                        IconButtonKt.IconButton(
                            action,
                            null,
                            false,
                            null,
                            null,
                            GradientAppBarLambdas.navigationIcon,
                            composer,
                            (((changedFlags >> 9) & 0xe) | 0x30000),
                            30
                        );
                    }
                    // This closes the group opened above. It runs only when tracing is still in
                    // progress.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Without this break, Java's switch would fall into kind 1 and emit a TextButton
                // after the icon.
                break;
            }

            // The dialog kinds below all emit one TextButton. They differ only in the label
            // singleton and in which outer slot supplies onClick stability. Here that is `shr 6`,
            // the third slot.
            case 1: {
                // Worked values for the skip test: changed 0x2 gives 0x2 and 0x6 also gives 0x2,
                // because bit 2 is outside 0xb. Changed 0x3 gives 0x3 and changed 0x0 gives 0x0,
                // so both of those always run the body.
                if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // The trace start receives this invocation's changed, not the captured
                        // changedFlags. The trace therefore shows the bits the skip check saw.
                        ComposerKt.traceEventStart(
                            -2007109008,
                            changed,
                            -1,
                            "com.example.app.event.datepicker.DatePickerDialog.<anonymous> (DatePickerDialog.kt:58)"
                        );
                    }
                    // The mask 510 (0b111111110) defaults arguments 2 to 9, so only onClick and
                    // the label are effective. OR-ing 0x30000000 sets bits 28 and 29, the slot of
                    // the tenth argument, the content.
                    Intrinsics.checkNotNull(action);
                    // As a worked example, changedFlags 0x100 shr 6 is 0x4, and 0x4 or 0x30000000
                    // gives 0x30000004 as TextButton's changed value.
                    ButtonKt.TextButton(
                        action,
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
                        (((changedFlags >> 6) & 0xe) | 0x30000000),
                        510
                    );
                    // The trace end must stay after the TextButton call, so the button's own
                    // groups nest inside this traced group.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }

            // With no shift, bits 1 to 3 of `changedFlags` already sit in slot 0. So the action's
            // stability is read straight from the first outer slot.
            case 2: {
                // When the composer is not skipping, even changed 0x2 runs the body and emits the
                // button again.
                if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1753508931,
                            changed,
                            -1,
                            "com.example.app.event.editevent.DeleteEventDialog.<anonymous> (EditEventScreen.kt:578)"
                        );
                    }
                    // The same action reference is forwarded as onClick. A tap runs it with no
                    // extra guard, so repeated taps invoke it repeatedly.
                    Intrinsics.checkNotNull(action);
                    // With no shift, changedFlags 0x6 gives 0x6 and 0x30000006 is passed on.
                    // Changed flags 0x9 give 0x8, because and 0xe clears bit 0 but keeps bit 3.
                    ButtonKt.TextButton(
                        action,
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
                        ((changedFlags & 0xe) | 0x30000000),
                        510
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }

            case 3: {
                // The skip test is the same in every button kind. Changing it in one case alone
                // would make that dialog skip or redraw differently from the rest.
                if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            318581620,
                            changed,
                            -1,
                            "com.example.app.group.comments.update.DeleteCommentDialog.<anonymous> (UpdateCommentScreen.kt:156)"
                        );
                    }
                    // This is identical to kind 2 apart from the label. Both read the action's
                    // flags from slot 0.
                    Intrinsics.checkNotNull(action);
                    // The label comes from ComposableSingletons, so this kind always shows that
                    // fixed label. Only onClick changes per instance.
                    ButtonKt.TextButton(
                        action,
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
                        ((changedFlags & 0xe) | 0x30000000),
                        510
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }

            case 4: {
                if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -725336472,
                            changed,
                            -1,
                            "com.example.app.group.detail.CancelJoinRequestConfirmationDialog.<anonymous> (GroupDetailScreen.kt:541)"
                        );
                    }
                    // The action must be non-null here. A null fails before anything is emitted,
                    // while the trace group is already open if tracing is on.
                    Intrinsics.checkNotNull(action);
                    // The change bits are 0x30000000 or'd with the action's slot-0 bits. For
                    // example, changedFlags 0x2 gives 0x30000002.
                    ButtonKt.TextButton(
                        action,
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
                        ((changedFlags & 0xe) | 0x30000000),
                        510
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }

            case 5: {
                if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -274763831,
                            changed,
                            -1,
                            "com.example.app.group.detail.ConnectSmsDialog.<anonymous> (GroupDetailScreen.kt:566)"
                        );
                    }
                    // This reads the action's flags from the first outer slot, as the other kinds
                    // without a shift do.
                    Intrinsics.checkNotNull(action);
                    // The label comes from GroupDetailLambdas, as it does in kinds 4, 6 and 8,
                    // which build the same button shape.
                    ButtonKt.TextButton(
                        action,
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
                        ((changedFlags & 0xe) | 0x30000000),
                        510
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }

            case 6: {
                if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1988461173,
                            changed,
                            -1,
                            "com.example.app.group.detail.GroupCautionsDialog.<anonymous> (GroupDetailScreen.kt:516)"
                        );
                    }
                    // A null action throws NullPointerException at this point, before TextButton
                    // emits anything.
                    Intrinsics.checkNotNull(action);
                    // This is the same button shape as kind 4, with the cautions label. Swapping
                    // two kinds' labels would swap what those dialogs show.
                    ButtonKt.TextButton(
                        action,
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
                        ((changedFlags & 0xe) | 0x30000000),
                        510
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }

            // This restart path re-invokes GroupDetailDialog with the same action and with bit 0
            // of the flags set. The incoming `changed` is not consulted and no skip check happens
            // here.
            case 7: Intrinsics.checkNotNull(action); GroupDetailScreenKt.GroupDetailDialog(action, composer, RecomposeScopeImplKt.updateChangedFlags((changedFlags | 0x1)));  break;

            // This is the same skip test as in the other button kinds, so a skipped invocation
            // reuses the LeaveConfirmation button emitted earlier.
            case 8: {
                if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            790373468,
                            changed,
                            -1,
                            "com.example.app.group.detail.LeaveConfirmationDialog.<anonymous> (GroupDetailScreen.kt:502)"
                        );
                    }
                    // This kind reads the action's flags from slot 0, as kinds 2 to 6 do.
                    Intrinsics.checkNotNull(action);
                    ButtonKt.TextButton(
                        action,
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
                        ((changedFlags & 0xe) | 0x30000000),
                        510
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }

            // `shr 3` takes the second outer slot. For example, 0x20 shr 3 is 0x4, and 0x4 and 0xe
            // is 0x4.
            case 9: {
                if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            416024465,
                            changed,
                            -1,
                            "com.example.app.group.settings.adminsettings.AddAdminConfirmationDialog.<anonymous> (AdminSettingsScreen.kt:159)"
                        );
                    }
                    Intrinsics.checkNotNull(action);
                    // For example, changedFlags 0x38 shr 3 is 0x7, and 0x7 and 0xe is 0x6. That
                    // gives 0x30000006.
                    ButtonKt.TextButton(
                        action,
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
                        (((changedFlags >> 3) & 0xe) | 0x30000000),
                        510
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }

            // Unlike kind 9 in the same screen, this kind reads slot 0. The action's slot differs
            // per call site, so the shift is not shared.
            case 10: {
                if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1306450499,
                            changed,
                            -1,
                            "com.example.app.group.settings.adminsettings.DeleteAdminConfirmationDialog.<anonymous> (AdminSettingsScreen.kt:184)"
                        );
                    }
                    Intrinsics.checkNotNull(action);
                    // The mask 510 marks modifier through interactionSource as defaulted. Passing
                    // a real value in one of those positions would need a matching bit cleared in
                    // the mask.
                    ButtonKt.TextButton(
                        action,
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
                        ((changedFlags & 0xe) | 0x30000000),
                        510
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }

            case 11: {
                if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1192260696,
                            changed,
                            -1,
                            "com.example.app.group.settings.editgroup.DeleteGroupDialog.<anonymous> (EditGroupScreen.kt:342)"
                        );
                    }
                    Intrinsics.checkNotNull(action);
                    // This reads slot 0 of changedFlags, so a flag value of 0x8 reaches the button
                    // as 0x30000008.
                    ButtonKt.TextButton(
                        action,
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
                        ((changedFlags & 0xe) | 0x30000000),
                        510
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }

            // Kinds 12 to 14 all take the action's flags from the second outer slot.
            case 12: {
                if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -481295342,
                            changed,
                            -1,
                            "com.example.app.group.settings.managemembers.ApproveJoinRequestConfirmationDialog.<anonymous> (ManageMembersScreen.kt:193)"
                        );
                    }
                    Intrinsics.checkNotNull(action);
                    // For example, changedFlags 0x10 shr 3 is 0x2, and 0x2 and 0xe is 0x2. That
                    // gives 0x30000002.
                    ButtonKt.TextButton(
                        action,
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
                        (((changedFlags >> 3) & 0xe) | 0x30000000),
                        510
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }

            case 13: {
                if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            2070300232,
                            changed,
                            -1,
                            "com.example.app.group.settings.managemembers.DeleteMemberConfirmationDialog.<anonymous> (ManageMembersScreen.kt:245)"
                        );
                    }
                    Intrinsics.checkNotNull(action);
                    // This reads the same slot and uses the same mask as kind 12 and differs only
                    // in the delete member label.
                    ButtonKt.TextButton(
                        action,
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
                        (((changedFlags >> 3) & 0xe) | 0x30000000),
                        510
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }

            case 14: {
                if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            393477972,
                            changed,
                            -1,
                            "com.example.app.group.settings.managemembers.RejectJoinRequestConfirmationDialog.<anonymous> (ManageMembersScreen.kt:219)"
                        );
                    }
                    Intrinsics.checkNotNull(action);
                    // This is the reject counterpart of kind 12: the same slot and bits, with a
                    // different fixed label.
                    ButtonKt.TextButton(
                        action,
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
                        (((changedFlags >> 3) & 0xe) | 0x30000000),
                        510
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }

            // The navigation icon buttons use mask 30 and the content bits 0x30000, the same as
            // kind 0. Here, though, a null action throws instead of hiding the button.
            case 15: {
                if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1054715775,
                            changed,
                            -1,
                            "com.example.app.home.live.LivesScreen.<anonymous>.<anonymous> (LivesScreen.kt:44)"
                        );
                    }
                    // Unlike kind 0, this kind has no null branch. The icon is never hidden, and a
                    // missing action fails here instead.
                    Intrinsics.checkNotNull(action);
                    // The mask 30 marks modifier, enabled, colors and interactionSource as
                    // defaulted, so only onClick and the icon content are effective.
                    IconButtonKt.IconButton(
                        action,
                        null,
                        false,
                        null,
                        null,
                        LiveComposables.navigationIcon,
                        composer,
                        (((changedFlags >> 9) & 0xe) | 0x30000),
                        30
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }

            // `shr 6` selects the third outer slot, as in kind 1.
            case 16: {
                if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -894404804,
                            changed,
                            -1,
                            "com.example.app.home.recommendedmovie.detail.SectionDetailScreen.<anonymous>.<anonymous> (SectionDetailScreen.kt:35)"
                        );
                    }
                    Intrinsics.checkNotNull(action);
                    // For example, changedFlags 0x180 shr 6 is 0x6, and 0x6 or 0x30000 gives
                    // 0x30006. The icon comes from SectionComposables.
                    IconButtonKt.IconButton(
                        action,
                        null,
                        false,
                        null,
                        null,
                        SectionComposables.navigationIcon,
                        composer,
                        (((changedFlags >> 6) & 0xe) | 0x30000),
                        30
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }

            // Kinds 17 to 19 read the second outer slot. Kind 20 reads the third.
            case 17: {
                if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1602487102,
                            changed,
                            -1,
                            "com.example.app.lornemex.detail.update.DeleteDialog.<anonymous> (UpdateLorneMexScreen.kt:197)"
                        );
                    }
                    Intrinsics.checkNotNull(action);
                    // This reads the second outer slot, like kinds 12 to 14. For example,
                    // changedFlags 0x18 gives 0x30000002.
                    ButtonKt.TextButton(
                        action,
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
                        (((changedFlags >> 3) & 0xe) | 0x30000000),
                        510
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }

            case 18: {
                if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1759453667,
                            changed,
                            -1,
                            "com.example.app.moviedetail.DeleteDialog.<anonymous> (MovieDetailScreen.kt:619)"
                        );
                    }
                    Intrinsics.checkNotNull(action);
                    // This is the same shape and slot as kind 17. The label from
                    // MovieDetailComposables decides which dialog it belongs to.
                    ButtonKt.TextButton(
                        action,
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
                        (((changedFlags >> 3) & 0xe) | 0x30000000),
                        510
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }

            case 19: {
                if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            2050791020,
                            changed,
                            -1,
                            "com.example.app.moviedetail.PinConfirmationDialog.<anonymous> (MovieDetailScreen.kt:570)"
                        );
                    }
                    Intrinsics.checkNotNull(action);
                    // This takes the same second slot as kind 18. Only the label differs between
                    // the two.
                    ButtonKt.TextButton(
                        action,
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
                        (((changedFlags >> 3) & 0xe) | 0x30000000),
                        510
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }

            // Bits 7 to 9 of `changedFlags` become onClick's slot. For example, 0x80 shr 6 is 0x2.
            case 20: {
                if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            685969354,
                            changed,
                            -1,
                            "com.example.app.moviedetail.PostConfirmationDialog.<anonymous> (MovieDetailScreen.kt:595)"
                        );
                    }
                    Intrinsics.checkNotNull(action);
                    // This reads the third outer slot, while kinds 18 and 19 read the second. For
                    // example, changedFlags 0x1c0 shr 6 is 0x7, which gives 0x30000006.
                    ButtonKt.TextButton(
                        action,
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
                        (((changedFlags >> 6) & 0xe) | 0x30000000),
                        510
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }

            case 21: {
                if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            950549766,
                            changed,
                            -1,
                            "com.example.app.playlist.editplaylist.DeleteDialog.<anonymous> (EditPlaylistScreen.kt:423)"
                        );
                    }
                    Intrinsics.checkNotNull(action);
                    // This reads the second slot. For example, changedFlags 0x20 gives 0x30000004.
                    ButtonKt.TextButton(
                        action,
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
                        (((changedFlags >> 3) & 0xe) | 0x30000000),
                        510
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }

            // The restart path for deleteButton follows the same rule as kind 7: bit 0 is set and
            // `changed` is unused.
            case 22: Intrinsics.checkNotNull(action); UploadedContentListKt.deleteButton(action, composer, RecomposeScopeImplKt.updateChangedFlags((changedFlags | 0x1)));  break;

            case 23: {
                if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -667389914,
                            changed,
                            -1,
                            "com.example.app.profile.uploadedcontent.DeleteDialog.<anonymous> (UploadedContentList.kt:399)"
                        );
                    }
                    Intrinsics.checkNotNull(action);
                    // This reads slot 0, while kind 21 reads the second slot. For example,
                    // changedFlags 0x4 gives 0x30000004.
                    ButtonKt.TextButton(
                        action,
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
                        ((changedFlags & 0xe) | 0x30000000),
                        510
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }

            // The restart path for updateButton, same as kind 22.
            case 24: Intrinsics.checkNotNull(action); UploadedContentListKt.updateButton(action, composer, RecomposeScopeImplKt.updateChangedFlags((changedFlags | 0x1)));  break;

            // `shr 12` below reads the fifth outer slot, bits 13 to 15. For example, 0x4000 shr 12
            // is 0x4.
            case 25: {
                if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -762887909,
                            changed,
                            -1,
                            "com.example.app.search.dialog.SearchBar.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SearchBottomSheet.kt:275)"
                        );
                    }
                    Intrinsics.checkNotNull(action);
                    // For example, changedFlags 0x6000 shr 12 is 0x6, which gives 0x30006. The
                    // value 0x1000 gives 0x30000 only, because bit 0 is masked away.
                    IconButtonKt.IconButton(
                        action,
                        null,
                        false,
                        null,
                        null,
                        SearchComposableSingletons.searchBarIcon,
                        composer,
                        (((changedFlags >> 12) & 0xe) | 0x30000),
                        30
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }

            // This reads the second outer slot, while kind 25 reads the fifth. Both otherwise
            // build the same IconButton shape.
            case 26: {
                if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            225591657,
                            changed,
                            -1,
                            "com.example.app.search.dialog.SearchScaffold.<anonymous>.<anonymous>.<anonymous> (SearchBottomSheet.kt:166)"
                        );
                    }
                    Intrinsics.checkNotNull(action);
                    // For example, changedFlags 0x30 shr 3 is 0x6, and 0x6 or 0x30000 gives
                    // 0x30006.
                    IconButtonKt.IconButton(
                        action,
                        null,
                        false,
                        null,
                        null,
                        SearchComposableSingletons.scaffoldIcon,
                        composer,
                        (((changedFlags >> 3) & 0xe) | 0x30000),
                        30
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }

            // Kinds 27 and 28 mirror kinds 4 and 6 with labels from GroupsLambdas. Each reads slot
            // 0.
            case 27: {
                if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            821710880,
                            changed,
                            -1,
                            "com.example.app.search.group.CancelJoinRequestConfirmationDialog.<anonymous> (GroupList.kt:210)"
                        );
                    }
                    Intrinsics.checkNotNull(action);
                    // This is the same shape as kind 4. A mix-up between the two kinds would show
                    // the other screen's label.
                    ButtonKt.TextButton(
                        action,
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
                        ((changedFlags & 0xe) | 0x30000000),
                        510
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }

            // Any kind after this one falls through to the GroupCautionsDialog restart. A mistyped
            // kind therefore renders that dialog instead of failing.
            case 28: {
                if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1383636413,
                            changed,
                            -1,
                            "com.example.app.search.group.GroupCautionsDialog.<anonymous> (GroupList.kt:185)"
                        );
                    }
                    Intrinsics.checkNotNull(action);
                    // This reads slot 0 like kind 27, with the cautions label from GroupsLambdas.
                    ButtonKt.TextButton(
                        action,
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
                        ((changedFlags & 0xe) | 0x30000000),
                        510
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }

            // This is the default branch, taken by negative kinds and by kinds from 29 up. It
            // restarts GroupCautionsDialog with the captured changedFlags or'd with 0x1, so 0x6
            // becomes 0x7 before updateChangedFlags. It does no skip check and needs a non-null
            // action.
            default: Intrinsics.checkNotNull(action); GroupsFragmentContentKt.GroupCautionsDialog(action, composer, RecomposeScopeImplKt.updateChangedFlags((changedFlags | 0x1)));  break;
        }
        // Every branch ends here. The useful result is what was emitted into the composer, not the
        // returned Unit.
        return Unit.INSTANCE;
    }
}
