/*
 * Single-method callback that receives a selected int.
 */
package app.listener;

public interface IndexCallback {
    void onSelected(int i);
}
