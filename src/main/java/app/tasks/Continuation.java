/*
 * Single-method callback that maps a finished Task to a new value.
 */
package app.tasks;

/**
 * 通用接口。
 */
public interface Continuation {

    public abstract Object then(Task task);
}
