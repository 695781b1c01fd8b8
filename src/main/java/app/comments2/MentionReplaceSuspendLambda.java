/*
 * Coroutine body that loads the comment whose id the post-comment view model holds and, if the
 * comment field has no editingText yet, fills that field with the comment's text. Mention tokens
 * in the stored content are rewritten into readable @-forms first. The result goes into
 * editingText and the field state, with the cursor placed at the end. Each invoke builds a fresh
 * instance through create and runs it straight through, and no step here suspends.
 */
package app.comments2;


import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;

import app.group.comments.GroupCommentUiModel;
import app.state.ItemStateHolder;

import comment.field.CommentFieldUiState;

import kotlin.text.StringsKt;

import jp.co.oblato.fenleno.data.entity.response.User;
import jp.co.oblato.fenleno.group.comments.commenfield.CommentFieldViewModel;
import jp.co.oblato.fenleno.group.comments.post.PostCommentViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import kotlin.ResultKt;

public final class MentionReplaceSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PostCommentViewModel postCommentViewModel;
   public final ItemStateHolder scope;
   public final CommentFieldViewModel commentFieldViewModel;

   public MentionReplaceSuspendLambda(PostCommentViewModel postCommentViewModel, ItemStateHolder scope, CommentFieldViewModel commentFieldViewModel, Continuation completion) {
      super(2, completion);
      this.postCommentViewModel = postCommentViewModel;
      this.scope = scope;
      this.commentFieldViewModel = commentFieldViewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The receiver value is dropped; the copy carries only the three captured objects and the
      // new completion.
      return new MentionReplaceSuspendLambda(this.postCommentViewModel, this.scope, this.commentFieldViewModel, completion);
   }

   @Override
   public final Object invoke(Object receiver, Object completion) {
      // Runs a fresh copy to completion with Unit as its input value.
      MentionReplaceSuspendLambda lambda = (MentionReplaceSuspendLambda) this.create(receiver, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows the exception if the value passed in is a failed Result.
      ResultKt.throwOnFailure(result);
      int commentId = this.postCommentViewModel.getCommentId();
      GroupCommentUiModel comment = this.scope.getItemState(commentId);
      // An id with no loaded item leaves the field untouched.
      if (comment != null) {
         CommentFieldViewModel fieldViewModel = this.commentFieldViewModel;
         // Only fills the field while editingText is still null, so a later run after editingText
         // has been set does nothing.
         if (fieldViewModel.editingText == null) {
            Iterator iterator = comment.getMentionUsers().iterator();
            String text = comment.getContent();

            // Turn "<uid>" mention tokens into "@username"
            while (iterator.hasNext()) {
               User user = (User) iterator.next();
               // The replacement is case-sensitive and covers every occurrence: for a mention user
               // with uid 42 and username bob, "hi <42>!" becomes "hi @bob!".
               text = StringsKt.replace(text, "<" + user.getUid() + ">", "@" + user.getUsername(), false);
            }

            // The group tokens are mapped after the per-user ones; for example, "<all> see <here>"
            // becomes "@all see @here".
            String replaced = StringsKt.replace(StringsKt.replace(text, "<all>", "@all", false), "<here>", "@here", false);
            fieldViewModel.editingText = replaced;
            // Builds a copy of the current state that carries the comment's mention users, and
            // publishes it to getFieldState before the input value is updated.
            CommentFieldUiState state = CommentFieldUiState.copy(fieldViewModel.getCurrentState(), null, comment.getMentionUsers(), false, null, null, null, 61);
            fieldViewModel.getFieldState().setValue(state);
            // TextRange with a single index is a collapsed selection, so the caret sits after the
            // last character of the replaced text.
            fieldViewModel.updateField(state.inputContent.copy_3r_uNRQ(replaced, TextRangeKt.TextRange(replaced.length()), null));
         }
      }

      return Unit.INSTANCE;
   }
}
