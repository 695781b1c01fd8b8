package callback;

/**
 * A data-bound layout whose click callbacks (listener kinds 12 and 13) run on its view model:
 * the clicked view's source id. A binding with no click binding keeps the empty default.
 */
public interface ViewModelBindable {
    default void onBindingClick(int sourceId) {
    }
}
