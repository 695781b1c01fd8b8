package listener;

/** A data-bound layout's click callback (listener kind 4): the clicked view's source id. */
public interface ClickHandler {
    void onClick(int sourceId);
}
