/*
 * A unit of UI work that UITaskManager holds until a suitable activity is in front, carrying its
 * name, alone flag, priority and allowed activity classes. The manager sets the activity as value
 * and runs the task. call(BaseActivity) reports the start to the listener, then hands the activity
 * to the subclass's call(T). The work must end with finishTask, which reports the end and clears
 * both value and listener.
 */
package com.smart.app.jijia.weather.actmsg;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.activity.BaseActivity;

import app.launch.CallbackRunnable;

public abstract class PendingTask<T extends Activity> extends CallbackRunnable<BaseActivity> {
    private final String taskName;
    private boolean alone;
    private int priority;
    private Class<?>[] activityClasses;

    private TaskListener listener;

    /**
     * @param taskName 任务名，相同任务名在任务队列中同时存在，只执行最后被加入的任务
     * @param alone 是否单独占用一个activity, true:在当前activity已经执行了任务时，不能在该activity中再执行此任务
     * @param priority 数值越小，优先级越高
     * @param activityClasses 可以执行任务的activity类
     */
    public PendingTask(String taskName, boolean alone, int priority, Class<?>... activityClasses) {
        this.taskName = taskName;
        this.alone = alone;
        this.priority = priority;
        this.activityClasses = activityClasses;
    }

    public Class<?>[] getActivityClasses() {
        return activityClasses;
    }

    public int getPriority() {
        return priority;
    }

    @NonNull
    public String getTaskName() {
        return taskName;
    }

    public boolean isAlone() {
        return alone;
    }

    /**
     * The default work ends at once and lets the next queued task run.
     */
    public void execute() {
        finishTask(true);
    }

    /**
     * Clearing the listener after reporting means a repeated finishTask sends no second onTaskEnd.
     * With doNextTask false, the task ends without pulling the next one from the queue.
     */
    public void finishTask(boolean doNextTask) {
        if (listener != null) {
            listener.onTaskEnd((BaseActivity) value, taskName, doNextTask);
        }
        setValue(null);
        setListener(null);
    }

    public void notifyStart() {
        if (listener != null) {
            listener.onTaskStart((BaseActivity) value, taskName);
        }
    }

    public PendingTask<T> setListener(TaskListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public String toString() {
        return "PendingTask{" +
                "taskName='" + taskName + '\'' +
                ", alone=" + alone +
                ", activityClsArr=" + activityClasses +
                '}';
    }

    @Override
    public void call(BaseActivity activity) {
        notifyStart();
        call((T) activity);
    }

    protected abstract void call(@NonNull T activity);
}
