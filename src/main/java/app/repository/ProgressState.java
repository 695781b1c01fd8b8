/*
 * Base for progress states that stores the number each subclass reports; MergeSuccess always
 * passes 100.
 */
package app.repository;

public abstract class ProgressState {
    public final int progress;

    public ProgressState(int progress) {
        this.progress = progress;
    }
}
