package app.listener;

/** A data binding that takes its views' clicks by the id each click listener was built with. */
public interface BindingClickHandler {
    void onSelected(int sourceId);
}
