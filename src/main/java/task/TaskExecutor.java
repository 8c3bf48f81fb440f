/*
 * Runs Runnables on a fixed-size thread pool with an unbounded queue and tracks submitted Task
 * objects so they can be cancelled by tag. submit cancels earlier tasks sharing the new task's
 * tag, records the task, then queues it. A task leaves the tracked list when cancelTask pulls it
 * out of the queue or when the pool's afterExecute hook reports it finished. postDelayed bypasses
 * the pool and runs on the main thread.
 */
package task;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance.
     */
    private static volatile TaskExecutor instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CancelAwareExecutor pool;
    private BlockingQueue<Runnable> queue;
    private ArrayList<Task> runningTasks = new ArrayList<>();

    private TaskFinishListener finishListener = new TaskFinishListener() {
        @Override
        public void onTaskFinished(Runnable task) {
            synchronized (runningTasks) {
                runningTasks.remove(task);
            }
        }
    };

    public interface TaskFinishListener {
        void onTaskFinished(Runnable task);
    }

    public TaskExecutor(int initialPoolSize) {
        LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();
        // Core and maximum size are equal, so the pool never grows beyond initialPoolSize; extra
        // work waits in the queue.
        CancelAwareExecutor executor = new CancelAwareExecutor(initialPoolSize, initialPoolSize, 0L, TimeUnit.MILLISECONDS, taskQueue);
        initPool(taskQueue, executor);
    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    // At least two threads, more on devices with more processors: 8 cores give 8
                    // threads.
                    instance = new TaskExecutor(Math.max(2, Runtime.getRuntime().availableProcessors()));
                }
            }
        }
        return instance;
    }

    public void execute(Runnable task) {
        // Only Task instances get tag handling and tracking; other non-null Runnables go straight
        // to the pool, and null is ignored.
        if (task instanceof Task) {
            submit((Task) task);
        } else if (task != null) {
            pool.execute(task);
        }
    }

    // 延迟在主线程执行
    public void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public void submit(Task task) {
        if (task == null) {
            return;
        }
        // A null tag cancels nothing.
        cancelByTag(task.getTag());
        synchronized (runningTasks) {
            runningTasks.add(task);
        }
        pool.execute(task);
    }

    public void cancelByTag(String tag) {
        if (tag == null) {
            return;
        }
        synchronized (runningTasks) {
            // Iterating backwards keeps the remaining indices valid when cancelTask removes an
            // entry. The lock is reentrant, so cancelTask's own synchronization does not block
            // here.
            for (int i = runningTasks.size() - 1; i >= 0; i--) {
                Task task = runningTasks.get(i);
                if (tag.equals(task.getTag())) {
                    cancelTask(task);
                }
            }
        }
    }

    public static class CancelAwareExecutor extends ThreadPoolExecutor {
        private TaskFinishListener listener;

        public CancelAwareExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        }

        public void setListener(TaskFinishListener listener) {
            this.listener = listener;
        }

        @Override
        protected void afterExecute(Runnable task, Throwable exception) {
            // Runs on the worker thread after run ends, also when it threw, so finished tasks are
            // dropped from tracking; for plain Runnables the removal finds nothing.
            super.afterExecute(task, exception);
            TaskFinishListener listener = this.listener;
            if (listener != null) {
                listener.onTaskFinished(task);
            }
        }
    }

    /**
     * The queue must be the executor's own work queue, otherwise cancelTask cannot find queued
     * tasks.
     */
    public void initPool(BlockingQueue<Runnable> taskQueue, CancelAwareExecutor executor) {
        queue = taskQueue;
        pool = executor;
        executor.setListener(finishListener);
    }

    public void cancelTask(Task task) {
        if (task == null) {
            return;
        }
        task.cancel();
        // ThreadPoolExecutor queues the Runnable itself, so remove finds it. Only a still-queued
        // task is untracked here, because it will never reach afterExecute; a running one keeps
        // its entry until it finishes.
        if (queue.remove(task)) {
            synchronized (runningTasks) {
                runningTasks.remove(task);
            }
        }
    }
}
