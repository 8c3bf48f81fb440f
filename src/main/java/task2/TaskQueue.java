package task2;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The type Task scheduler.
 *
 */
public class TaskQueue {

  private CallbackThreadPool threadPool;

  private ArrayList<CancellableTask> activeTasks = new ArrayList<>();

  private BlockingQueue<Runnable> workQueue;

  /**
   * Runs after every task, including one that threw, so a finished task never stays in
   * activeTasks.
   */
  private CompletionCallback completionListener = new CompletionCallback() {
    @Override
    public void onCompleted(Runnable runnable) {
      synchronized (activeTasks) {
        activeTasks.remove(runnable);
      }
    }
  };

  /**
   * Instantiates a new Task scheduler.
   *
   * @param maxThreads the max threads
   */
  public TaskQueue(int maxThreads) {
    // Core and maximum sizes are equal, keep-alive is zero and the queue is unbounded, so
    // submissions queue up instead of adding threads.
    BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
    setup(workQueue, new CallbackThreadPool(maxThreads, maxThreads, 0L, TimeUnit.MILLISECONDS,
      workQueue));
  }


  /**
   * Cancel all.
   */
  public void cancelAll() {
    synchronized (activeTasks) {
      CancellableTask task;
      // Walks backwards so that removing the current element does not shift any element still to
      // be visited.
      for (int i = activeTasks.size() - 1; i >= 0; i--) {
        task = activeTasks.get(i);
        if (task == null) {
          continue;
        }
        task.cancel();
        // Only tasks still waiting in the queue are dropped here. A running task stays listed
        // until its completion callback fires.
        if (workQueue.remove(task)) {
          activeTasks.remove(task);
        }
      }
    }
  }

  /**
   * Cancel by tag.
   *
   * @param tag the tag
   */
  public void cancelByTag(String tag) {
    if (tag == null) {
      return;
    }
    synchronized (activeTasks) {
      CancellableTask task;
      for (int i = activeTasks.size() - 1; i >= 0; i--) {
        task = activeTasks.get(i);
        if (tag.equals(task.getTag())) {
          cancelTask(task);
        }
      }
    }
  }

  /**
   * Sets the work queue and thread pool and registers the completion listener.
   */
  public final void setup(BlockingQueue<Runnable> workQueue, CallbackThreadPool threadPool) {
    // Final because the constructor calls it, so a subclass override cannot run on a half-built
    // object.
    this.workQueue = workQueue;
    this.threadPool = threadPool;
    threadPool.setListener(completionListener);
  }

  /**
   * Execute.
   *
   * @param task the task
   */
  public void execute(CancellableTask task) {
    if (task == null) {
      return;
    }
    // Any earlier task with the same tag is cancelled first, so at most one task per tag waits in
    // the queue. A null tag cancels nothing.
    cancelByTag(task.getTag());

    synchronized (activeTasks) {
      activeTasks.add(task);
    }
    threadPool.execute(task);
  }

  /**
   * Cancel.
   *
   * @param task the task
   */
  public void cancelTask(CancellableTask task) {
    if (task == null) {
      return;
    }
    task.cancel();
    if (workQueue.remove(task)) {
      synchronized (activeTasks) {
        activeTasks.remove(task);
      }
    }
  }

  /**
   * <p>The type Callback thread pool.</p>
   *
   */
  public static class CallbackThreadPool extends ThreadPoolExecutor {
    private CompletionCallback listener;


    /**
     * Instantiates a new Callback thread pool.
     *
     * @param corePoolSize the core pool size
     * @param maximumPoolSize the maximum pool size
     * @param keepAliveTime the keep alive time
     * @param unit the unit
     * @param workQueue the work queue
     */
    public CallbackThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime,
      TimeUnit unit, BlockingQueue<Runnable> workQueue) {
      super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }

    /**
     * Sets listener.
     *
     * @param listener the listener
     */
    public void setListener(CompletionCallback listener) {
      this.listener = listener;
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
      super.afterExecute(r, t);
      // Copied to a local so a concurrent setListener(null) between the check and the call cannot
      // cause a null dereference.
      CompletionCallback listener = this.listener;
      if (listener != null) {
        listener.onCompleted(r);
      }
    }
  }


  /**
   * <p>The interface Completion callback.</p>
   *
   */
  public interface CompletionCallback {

    /**
     * On completed.
     *
     * @param r the r
     */
    void onCompleted(Runnable r);
  }
}
