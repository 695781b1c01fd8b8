package app.callback;

/** The click callback of the sign-up, login and account layouts' bindings: sourceId names the clicked view. */
public interface ClickHandler {
    void handleClick(int sourceId);
}
