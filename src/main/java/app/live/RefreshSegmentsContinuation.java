/*
 * Saved state for the paged segment load across suspensions: the view model, current segment and
 * segment array are kept in fields, and invokeSuspend re-enters
 * LiveSegmentsViewModel.loadSegmentPage with itself.
 */
package app.live;

import jp.co.oblato.fenleno.data.entity.LiveSegment;
import jp.co.oblato.fenleno.home.live.segment.LiveSegmentsViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshSegmentsContinuation extends ContinuationImpl {
    public Object result;
    public final LiveSegmentsViewModel owner;
    public LiveSegmentsViewModel viewModelSpill;
    public LiveSegment segment;
    public LiveSegment[] segmentArray;
    public int label;

    public RefreshSegmentsContinuation(LiveSegmentsViewModel liveSegmentsViewModel, Continuation continuation) {
        super(continuation);
        this.owner = liveSegmentsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells loadSegmentPage that it is resuming at the saved label rather than
        // starting.
        this.label |= Integer.MIN_VALUE;
        return LiveSegmentsViewModel.loadSegmentPage(this.owner, null, this);
    }
}
