/*
 * Process-wide holder of a single-thread TaskExecutor, so tasks run one at a time in queue order.
 * Errors thrown while submitting are printed and swallowed.
 */
package task;

public class TaskManager {
    private TaskExecutor executor;
    private static TaskManager instance = new TaskManager();

    private TaskManager() {
        executor = new TaskExecutor(1);
    }

    public static TaskManager getInstance() {
        return instance;
    }

    public void submit(Task task) {
        try {
            executor.submit(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
