package task2;

/**
 * <p>The type Task dispatcher.</p>
 *
 */
public final class SafeTaskDispatcher {

  private static SafeTaskDispatcher instance = new SafeTaskDispatcher();

  private TaskQueue executor;

  /**
   * Instantiates a new Task dispatcher.
   */
  private SafeTaskDispatcher() {
    executor = new TaskQueue(1);
  }

  /**
   * Gets instance.
   *
   * @return the instance
   */
  public static SafeTaskDispatcher getInstance() {
    return instance;
  }

  /**
   * Execute.
   *
   * @param task the task
   */
  public void execute(CancellableTask task) {
    // Only exceptions thrown while submitting are caught and printed here. A task that fails while
    // running does so on the worker thread.
    try {
      executor.execute(task);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
