package task2;

/**
 * <p>The type Task dispatcher.</p>
 *
 */
public final class TaskDispatcher {

  /**
   * Created eagerly when the class loads, so every caller shares one queue with a single worker
   * thread; tasks run one at a time in the order they were submitted.
   */
  private static TaskDispatcher instance = new TaskDispatcher();

  private TaskQueue executor;

  /**
   * Instantiates a new Task dispatcher.
   */
  private TaskDispatcher() {
    executor = new TaskQueue(1);
  }

  /**
   * Gets instance.
   *
   * @return the instance
   */
  public static TaskDispatcher getInstance() {
    return instance;
  }

  /**
   * Execute.
   *
   * @param task the task
   */
  public void execute(CancellableTask task) {
    executor.execute(task);
  }
}
