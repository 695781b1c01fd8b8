/*
 * Saved state for loadSegments across its suspension points: the view models, current segment,
 * segment array, loop index, loaded lives and paging response are kept in fields so the method can
 * resume where it stopped.
 */
package app.live;

import java.util.List;

import jp.co.oblato.fenleno.data.entity.LiveSegment;
import jp.co.oblato.fenleno.data.entity.response.PagingResponse;
import jp.co.oblato.fenleno.home.live.segment.LiveSegmentsViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSegmentsContinuation extends ContinuationImpl {
    public Object result;
    public final LiveSegmentsViewModel owner;
    public int label;
    public LiveSegmentsViewModel otherViewModel;
    public LiveSegmentsViewModel segmentsViewModel;
    public LiveSegment segment;
    public LiveSegment[] segmentArray;
    public int index;
    public List lives;
    public PagingResponse pagingResponse;

    public LoadSegmentsContinuation(LiveSegmentsViewModel liveSegmentsViewModel, Continuation continuation) {
        super(continuation);
        this.owner = liveSegmentsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passing itself lets loadSegments find its saved label and fields and carry on from
        // there.
        return this.owner.loadSegments(0, null, this);
    }
}
