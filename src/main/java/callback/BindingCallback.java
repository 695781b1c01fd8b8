package callback;

/** A data-bound layout's click callback (listener kind 11): the clicked view's source id. */
public interface BindingCallback {
    void handleClick(int sourceId);
}
