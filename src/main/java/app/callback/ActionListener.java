package app.callback;

/** A data-bound layout's click callback (listener kind 17): the clicked view's source id. */
public interface ActionListener {
    void onClick(int sourceId);
}
