package callback;

/** A data-bound layout's click callback (listener kind 15): the clicked view's source id. */
public interface ActionListener {
    void handleClick(int sourceId);
}
