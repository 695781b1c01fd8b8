package callback;

/** The click callback of a data-bound layout: the clicked view's source id goes to the binding. */
public interface CallbackListener {
    void onCallback(int sourceId);
}
