/*
 * Continuation that keeps a suspended emit call's result and re-enters the collector's emit with
 * itself on resume.
 */
package app.preferences;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationE extends ContinuationImpl
{
	public Object result;
	public int label;
	public final FlowCollector collector;

	public EmitContinuationE(FlowCollector collector, Continuation completion)
	{
		super(completion);
		this.collector = collector;
	}

	@Override
	public final Object invokeSuspend(Object $result)
	{
		this.result = $result;
		// The sign bit marks a resume, which emit can test so it reuses this object.
		this.label |= Integer.MIN_VALUE;
		return this.collector.emit(null, this);
	}
}
