package app.listener;

/** A data-bound layout's click callback (listener kind 1): the clicked view's source id. */
public interface BackNavigationListener {
    void onClick(int sourceId);
}
