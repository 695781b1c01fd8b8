package app.ui.callback;

/** The click callback of the coin purchase layout's binding: sourceId names the clicked view. */
public interface BindingListener {
    void onClick(int sourceId);
}
