/*
 * Runs one deferred UI step on a target object given at construction, chosen by an integer action
 * code, so the caller can hand it off as a Runnable and have it run later. Codes 0 and 1 move the
 * cursor to the end of the self-introduction or username input and then raise the keyboard. Code 2
 * switches the home pager to its second page without animation, code 3 hides a view, and any other
 * code focuses a reply comment form. The target must be of the type its code expects, because run
 * casts it without a check and a mismatch throws ClassCastException.
 */
package app.editprofile.selfintroduction;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.binding.EditSelfIntroductionBinding;
import app.binding.EditUsernameBinding;
import app.databinding4.TabPagerBinding;
import app.feed.reply.EditReplyCommentHolder;
import app.hilt.ui.HomeFragment;
import app.ui.AndroidExtensionsKt;

import jp.co.oblato.fenleno.editprofile.selfintroduction.EditSelfIntroductionFragment;
import jp.co.oblato.fenleno.editprofile.username.EditUsernameFragment;

import kotlin.jvm.internal.Intrinsics;


public final class DeferredUiAction implements Runnable
{
    /**
     * Object the action works on; its runtime type must match the branch that actionType selects
     * in run, since each case casts it directly.
     */
    public final Object target;
    /**
     * Selects the branch in run: 0 for the self-introduction input, 1 for the username input, 2
     * for the home pager, 3 to hide a view, and any other value for the reply form.
     */
    public final int actionType;

    public DeferredUiAction(final Object target, final int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void run() {
        final int actionType = this.actionType;
        final Object o = this.target;
        switch (actionType) {
            // Any actionType outside 0 to 3 lands here and treats target as an
            // EditReplyCommentHolder.
            default: {
                // Opens the comment form and shows the keyboard for it
                final EditReplyCommentHolder holder = (EditReplyCommentHolder) o;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                holder.needsFocus = true;
                holder.getCommentForm().requestFocus();
                // The keyboard helper needs a Context, and here it comes from the comment form
                // view itself, so this branch works without any fragment or activity reference.
                final Context context = holder.getCommentForm().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "holder.commentForm.context");
                AndroidExtensionsKt.showKeyboard(context, holder.getCommentForm());
                return;
            }
            case 3: {
                final View view = (View) o;
                Intrinsics.checkNotNullParameter(view, "$this_setAnimatedVisibility");
                // GONE removes the view from layout as well as from sight, so the surrounding
                // views take back its space.
                view.setVisibility(View.GONE);
                return;
            }
            case 2: {
                final HomeFragment homeFragment = (HomeFragment) o;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                final TabPagerBinding tabPagerBinding = homeFragment.binding;
                // Both the binding and the pager are null-checked, so if either is absent the
                // action does nothing.
                if (tabPagerBinding != null) {
                    final ViewPager viewPager = tabPagerBinding.viewPager;
                    if (viewPager != null) {
                        // Index 1 is the second page, and false makes the switch immediate instead
                        // of a smooth scroll.
                        viewPager.setCurrentItem(1, false);
                    }
                }
                return;
            }
            case 1: {
                final EditUsernameFragment editUsernameFragment = (EditUsernameFragment)o;
                final int defaultInt = EditUsernameFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(editUsernameFragment, "this$0");
                final EditUsernameBinding binding = editUsernameFragment.getBinding();
                if (binding != null) {
                    final EditText usernameInput = binding.usernameInput;
                    if (usernameInput != null) {
                        // Selecting at length() puts the cursor after the last character, so a
                        // 5-character name gets cursor position 5 and typing appends to it.
                        usernameInput.setSelection(usernameInput.length());
                        final FragmentActivity activity = editUsernameFragment.getActivity();
                        // The cursor is moved even when getActivity returns null; only the
                        // keyboard step is skipped in that case.
                        if (activity != null) {
                            AndroidExtensionsKt.showKeyboard(activity, usernameInput);
                        }
                    }
                }
                return;
            }
            case 0: {
                final EditSelfIntroductionFragment editSelfIntroductionFragment = (EditSelfIntroductionFragment)o;
                final int defaultInt2 = EditSelfIntroductionFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(editSelfIntroductionFragment, "this$0");
                final EditSelfIntroductionBinding binding2 = editSelfIntroductionFragment.getBinding();
                if (binding2 != null) {
                    final EditText selfIntroductionInput = binding2.selfIntroductionInput;
                    if (selfIntroductionInput != null) {
                        // These are the same steps as case 1, applied to the self-introduction
                        // input: cursor to the end, then the keyboard only if the fragment has an
                        // activity.
                        selfIntroductionInput.setSelection(selfIntroductionInput.length());
                        final FragmentActivity activity2 = editSelfIntroductionFragment.getActivity();
                        if (activity2 != null) {
                            AndroidExtensionsKt.showKeyboard((Context)activity2, selfIntroductionInput);
                        }
                    }
                }
                return;
            }
        }
    }
}
