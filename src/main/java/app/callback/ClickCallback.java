package app.callback;

/** A data-bound layout's click callback (listener kind 18): the clicked view's source id. */
public interface ClickCallback {
    void onClick(int sourceId);
}
