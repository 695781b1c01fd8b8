package app.callback;

/** A data-bound layout's click callback (listener kind 6): the clicked view's source id. */
public interface BindingClickListener {
    void _internalCallbackOnClick(int sourceId);
}
