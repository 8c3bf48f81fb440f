package task2;

/**
 * <p>The type Cancellable task.</p>
 *
 */
@SuppressWarnings("unused")
public abstract class CancellableTask implements Runnable {

  /**
   * Checked once, when the task starts. Cancelling after performWork has begun does not stop it.
   */
  private boolean cancelled = false;

  private String tag = null;

  /**
   * Instantiates a new Cancellable task.
   */
  public CancellableTask() {
  }

  /**
   * Instantiates a new Cancellable task.
   *
   * @param tag the tag
   */
  public CancellableTask(String tag) {
    this.tag = tag;
  }

  /**
   * Gets tag.
   *
   * @return the tag
   */
  public String getTag() {
    return tag;
  }

  /**
   * Cancel.
   */
  public void cancel() {
    cancelled = true;
  }

  /**
   * Perform work.
   */
  protected abstract void performWork();

  @Override
  public final void run() {
    // A cancelled task that was already taken off the queue still reaches run, so this check is
    // what skips its work.
    if (cancelled) {
      return;
    }
    performWork();
  }
}
