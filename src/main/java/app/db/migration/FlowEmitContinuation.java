/*
 * A second continuation for the same collector with the same shape: it holds the result and label
 * of one suspended emit call between suspension and resume.
 */
package app.db.migration;

import kotlin.coroutines.Continuation;

import app.lambda.ContinuationImpl;

import app.preferences.PreferenceFlowMapper;

public final class FlowEmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final PreferenceFlowMapper collector;

   public FlowEmitContinuation(PreferenceFlowMapper collector, Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flag the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      // A null value is passed because resuming is a re-entry, not a fresh emission; what emit
      // needs comes through this object's fields.
      return this.collector.emit(null, this);
   }
}
