/*
 * Runnable base whose doWork is skipped if cancel was called before run starts; a cancel during
 * doWork does not stop it.
 */
package task;

public abstract class Task implements Runnable {
    private boolean cancelled = false;
    private String tag = null;

    public String getTag() {
        return this.tag;
    }

    public void cancel() {
        this.cancelled = true;
    }

    @Override
    public final void run() {
        if (this.cancelled) {
            return;
        }
        this.doWork();
    }

    protected abstract void doWork();
}
