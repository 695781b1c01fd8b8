/*
 * Continuation that keeps a suspended emit call's result and re-enters the mapper's emit with
 * itself on resume.
 */
package app.preferences;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuationC extends ContinuationImpl
{
	public Object result;
	public int label;
	public final PreferenceFlowMapper mapper;

	public CollectContinuationC(PreferenceFlowMapper $this_unsafeTransform, Continuation continuation)
	{
		super(continuation);
		this.mapper = $this_unsafeTransform;
	}

	@Override
	public final Object invokeSuspend(Object $result)
	{
		this.result = $result;
		// The sign bit marks a resume, which emit can test so it reuses this object.
		this.label |= Integer.MIN_VALUE;
		return this.mapper.emit(null, this);
	}
}
