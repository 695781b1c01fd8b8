package app.preferences;

import agreeterms.ui.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

// Flow whose collection is delegated to AppUtils.collectFlow together with its index.
public final class IndexedFlow implements Flow {
    public final int index;
    public final Flow flow;

    /**
     * Argument order is flow first, then index; the index is not checked here, and out-of-range
     * values are only folded when collect runs.
     */
    public IndexedFlow(Flow flow, int index) {
        this.index = index;
        this.flow = flow;
    }

    /**
     * Hands collection to AppUtils.collectFlow along with this flow's index, and reports only two
     * outcomes to the caller: suspended, or finished with Unit.
     */
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collectResult;
        // Indexes 0 to 28 pass through unchanged; the switch only selects the int argument given
        // to collectFlow.
        switch (index) {
            case 0: collectResult = AppUtils.collectFlow(collector, 0, flow, continuation); break;
            case 1: collectResult = AppUtils.collectFlow(collector, 1, flow, continuation); break;
            case 2: collectResult = AppUtils.collectFlow(collector, 2, flow, continuation); break;
            case 3: collectResult = AppUtils.collectFlow(collector, 3, flow, continuation); break;
            case 4: collectResult = AppUtils.collectFlow(collector, 4, flow, continuation); break;
            case 5: collectResult = AppUtils.collectFlow(collector, 5, flow, continuation); break;
            case 6: collectResult = AppUtils.collectFlow(collector, 6, flow, continuation); break;
            case 7: collectResult = AppUtils.collectFlow(collector, 7, flow, continuation); break;
            case 8: collectResult = AppUtils.collectFlow(collector, 8, flow, continuation); break;
            case 9: collectResult = AppUtils.collectFlow(collector, 9, flow, continuation); break;
            case 10: collectResult = AppUtils.collectFlow(collector, 10, flow, continuation); break;
            case 11: collectResult = AppUtils.collectFlow(collector, 11, flow, continuation); break;
            case 12: collectResult = AppUtils.collectFlow(collector, 12, flow, continuation); break;
            case 13: collectResult = AppUtils.collectFlow(collector, 13, flow, continuation); break;
            case 14: collectResult = AppUtils.collectFlow(collector, 14, flow, continuation); break;
            case 15: collectResult = AppUtils.collectFlow(collector, 15, flow, continuation); break;
            case 16: collectResult = AppUtils.collectFlow(collector, 16, flow, continuation); break;
            case 17: collectResult = AppUtils.collectFlow(collector, 17, flow, continuation); break;
            case 18: collectResult = AppUtils.collectFlow(collector, 18, flow, continuation); break;
            case 19: collectResult = AppUtils.collectFlow(collector, 19, flow, continuation); break;
            case 20: collectResult = AppUtils.collectFlow(collector, 20, flow, continuation); break;
            case 21: collectResult = AppUtils.collectFlow(collector, 21, flow, continuation); break;
            case 22: collectResult = AppUtils.collectFlow(collector, 22, flow, continuation); break;
            case 23: collectResult = AppUtils.collectFlow(collector, 23, flow, continuation); break;
            case 24: collectResult = AppUtils.collectFlow(collector, 24, flow, continuation); break;
            case 25: collectResult = AppUtils.collectFlow(collector, 25, flow, continuation); break;
            case 26: collectResult = AppUtils.collectFlow(collector, 26, flow, continuation); break;
            case 27: collectResult = AppUtils.collectFlow(collector, 27, flow, continuation); break;
            case 28: collectResult = AppUtils.collectFlow(collector, 28, flow, continuation); break;
            // Every other index, negative or above 28, is sent as 29, so 29, 35 and -1 all reach
            // collectFlow as 29.
            default: collectResult = AppUtils.collectFlow(collector, 29, flow, continuation); break;
        }

        // Any value collectFlow returns other than COROUTINE_SUSPENDED is dropped and replaced by
        // Unit.INSTANCE, so callers never see it.
        return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
    }
}
