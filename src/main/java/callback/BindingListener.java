package callback;

/** The click callback of a data-bound layout (listener kind 7): the clicked view's source id goes to the binding. */
public interface BindingListener extends app.callback.ClickCallback {
}
