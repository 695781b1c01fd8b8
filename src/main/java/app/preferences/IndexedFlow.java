package app.preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

// Flow that hands each value of flow through a PreferenceFlowMapper chosen by its index.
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
     * Collects flow through a PreferenceFlowMapper built with this flow's index, and reports only
     * two outcomes to the caller: suspended, or finished with Unit.
     */
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collectResult;
        // Indexes 0 to 28 pass through unchanged; the switch only selects the int argument given
        // to the mapper.
        switch (index) {
            case 0: collectResult = flow.collect(new PreferenceFlowMapper(collector, 0), continuation); break;
            case 1: collectResult = flow.collect(new PreferenceFlowMapper(collector, 1), continuation); break;
            case 2: collectResult = flow.collect(new PreferenceFlowMapper(collector, 2), continuation); break;
            case 3: collectResult = flow.collect(new PreferenceFlowMapper(collector, 3), continuation); break;
            case 4: collectResult = flow.collect(new PreferenceFlowMapper(collector, 4), continuation); break;
            case 5: collectResult = flow.collect(new PreferenceFlowMapper(collector, 5), continuation); break;
            case 6: collectResult = flow.collect(new PreferenceFlowMapper(collector, 6), continuation); break;
            case 7: collectResult = flow.collect(new PreferenceFlowMapper(collector, 7), continuation); break;
            case 8: collectResult = flow.collect(new PreferenceFlowMapper(collector, 8), continuation); break;
            case 9: collectResult = flow.collect(new PreferenceFlowMapper(collector, 9), continuation); break;
            case 10: collectResult = flow.collect(new PreferenceFlowMapper(collector, 10), continuation); break;
            case 11: collectResult = flow.collect(new PreferenceFlowMapper(collector, 11), continuation); break;
            case 12: collectResult = flow.collect(new PreferenceFlowMapper(collector, 12), continuation); break;
            case 13: collectResult = flow.collect(new PreferenceFlowMapper(collector, 13), continuation); break;
            case 14: collectResult = flow.collect(new PreferenceFlowMapper(collector, 14), continuation); break;
            case 15: collectResult = flow.collect(new PreferenceFlowMapper(collector, 15), continuation); break;
            case 16: collectResult = flow.collect(new PreferenceFlowMapper(collector, 16), continuation); break;
            case 17: collectResult = flow.collect(new PreferenceFlowMapper(collector, 17), continuation); break;
            case 18: collectResult = flow.collect(new PreferenceFlowMapper(collector, 18), continuation); break;
            case 19: collectResult = flow.collect(new PreferenceFlowMapper(collector, 19), continuation); break;
            case 20: collectResult = flow.collect(new PreferenceFlowMapper(collector, 20), continuation); break;
            case 21: collectResult = flow.collect(new PreferenceFlowMapper(collector, 21), continuation); break;
            case 22: collectResult = flow.collect(new PreferenceFlowMapper(collector, 22), continuation); break;
            case 23: collectResult = flow.collect(new PreferenceFlowMapper(collector, 23), continuation); break;
            case 24: collectResult = flow.collect(new PreferenceFlowMapper(collector, 24), continuation); break;
            case 25: collectResult = flow.collect(new PreferenceFlowMapper(collector, 25), continuation); break;
            case 26: collectResult = flow.collect(new PreferenceFlowMapper(collector, 26), continuation); break;
            case 27: collectResult = flow.collect(new PreferenceFlowMapper(collector, 27), continuation); break;
            case 28: collectResult = flow.collect(new PreferenceFlowMapper(collector, 28), continuation); break;
            // Every other index, negative or above 28, is sent as 29, so 29, 35 and -1 all reach
            // the mapper as 29.
            default: collectResult = flow.collect(new PreferenceFlowMapper(collector, 29), continuation); break;
        }

        // Any value collect returns other than COROUTINE_SUSPENDED is dropped and replaced by
        // Unit.INSTANCE, so callers never see it.
        return collectResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
    }
}
