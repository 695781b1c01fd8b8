package app.update.task;

/**
 * Supplies an instance on request.
 */
public interface Provider2 {

  /**
   * @return the provided instance.
   */
  Object get();
}
