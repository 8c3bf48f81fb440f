/*
 * Runs PendingTasks against the resumed BaseActivity, or parks them in a priority-sorted waiting
 * list until an allowed activity resumes. Activities report pause and resume: a resume schedules a
 * dispatch 800ms later, and a pause cancels it. Each started task reports onTaskStart and
 * onTaskEnd, which maintain doingTasks, the running task names per activity class. A task marked
 * alone runs only while that set is empty, and onTaskEnd can chain the next dispatch.
 */
package com.smart.app.jijia.weather.actmsg;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.system.commonlib.WeatherColorUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * activity UI相关的任务管理器
 */
public class UITaskManager implements TaskListener {
    private static UITaskManager instance = new UITaskManager();
    /**
     * Waiting tasks, at most one per task name, kept sorted with the smallest priority value
     * first.
     */
    private ArrayList<PendingTask<? extends Activity>> tasks = new ArrayList<>();
    @Nullable
    private BaseActivity currentActivity;
    /**
     * Running task names keyed by activity class name, so two instances of the same activity class
     * share one set.
     */
    private HashMap<String, Set<String>> doingTasks = new HashMap<>();
    /**
     * Delayed dispatch is posted to the main looper.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable dispatchRunnable = new Runnable() {
        @Override
        public void run() {
            runNextTask();
        }
    };

    private UITaskManager() {

    }

    @Nullable
    private Set<String> getDoingTasks(@NonNull BaseActivity activity) {
        return doingTasks.get(activity.getClass().getName());
    }

    public static UITaskManager getInstance() {
        return instance;
    }

    /**
     * A null or empty class list allows any activity. Otherwise the class names must match exactly, so a
     * subclass does not match.
     */
    private boolean canRunIn(@NonNull PendingTask<? extends Activity> task,
                             @NonNull BaseActivity activity) {

        Class<?>[] activityClses = task.getActivityClasses();
        if (activityClses == null || activityClses.length == 0) {
            return true;
        }

        for (Class<?> activityCls : activityClses) {
            if (activityCls.getName().equals(activity.getClass().getName())) {
                return true;
            }
        }

        return false;
    }

    private void removeTasksNamed(String taskName) {
        // Walks backwards so that removing index i does not shift entries still waiting to be
        // checked.
        for (int i = tasks.size() - 1; i >= 0; i--) {
            PendingTask<? extends Activity> task = tasks.get(i);
            if (task.getTaskName().equals(taskName)) {
                tasks.remove(i);
            }
        }
    }

    @Override
    public void onTaskEnd(BaseActivity activity, String taskName, boolean doNextTask) {
        // The set is looked up by the activity the task ran in, not currentActivity, so a task
        // that ends after its activity paused still clears its entry.
        Set<String> tasks = getDoingTasks(activity);
        if (tasks != null) {
            tasks.remove(taskName);
        }

        DebugLogUtil.debug("MainActivityUIHelper", "onTaskEnd taskName:" + taskName + ", doNextTask:" + doNextTask + ", mDoingTasks:" + doingTasks);
        // With doNextTask true, the next task is dispatched at once instead of waiting for the
        // next resume.
        if (doNextTask) {
            runNextTask();
        }
    }

    @Override
    public void onTaskStart(BaseActivity activity, String taskName) {
        Set<String> tasks = getDoingTasks(activity);
        if (tasks == null) {
            tasks = new HashSet<>();
            doingTasks.put(activity.getClass().getName(), tasks);
        }
        tasks.add(taskName);
        DebugLogUtil.debug("MainActivityUIHelper", "onTaskStart taskName:" + taskName + ", mDoingTasks:" + doingTasks);
    }

    /**
     * 当前activity未暂停、任务可在其中执行，且任务不是alone或该activity没有正在执行的任务时，立即执行；
     * 否则加入等待列表，等待可以执行的activity resume的时候，再执行
     */
    public void addTask(PendingTask<? extends Activity> task) {
        if (currentActivity != null) {
            DebugLogUtil.debug("MainActivityUIHelper", "addUITask isActivityPaused:" + currentActivity.isPaused() + ", " + task + ", mDoingTasks:" + doingTasks);
            if (!currentActivity.isPaused()) {
                if (canRunIn(task, currentActivity) && (!task.isAlone() || WeatherColorUtil.isEmpty(getDoingTasks(currentActivity)))) { // 可以执行
                    DebugLogUtil.debug("MainActivityUIHelper", "addUITask 立即执行:" + task);
                    task.setListener(this);
                    // Runs synchronously, so the listener has to be set first; otherwise the start
                    // and end would not be recorded in doingTasks.
                    task.setValue(currentActivity)
                            .run();
                    return;
                }
            }
        }

        DebugLogUtil.debug("MainActivityUIHelper", "addUITask 添加到等待列表里:" + task);
        DebugLogUtil.debug("MainActivityUIHelper", "addUITask 添加到等待列表里 mTasks.size():" + tasks.size());
        // 相同taskName只保留最后一个被添加的任务
        removeTasksNamed(task.getTaskName());
        tasks.add(task);
        // 根据优先级由高到低排序
        Collections.sort(tasks, new Comparator<PendingTask<? extends Activity>>() {
            @Override
            public int compare(PendingTask<? extends Activity> o1, PendingTask<? extends Activity> o2) {
                // Subtraction puts smaller values first: priority 1 sorts before 5 because 1-5 is
                // negative. Collections.sort is stable, so equal priorities keep the order they
                // were added in.
                return o1.getPriority() - o2.getPriority();
            }
        });
    }

    /**
     * 执行下一个可以在当前activity执行的任务
     */
    public boolean runNextTask() {
        DebugLogUtil.debug("MainActivityUIHelper", "doNextUITask mCurActivity:" + currentActivity + ", mTasks:" + tasks + ", mDoingTasks:" + doingTasks);
        // Nothing runs when there is no current activity, the list is empty or the activity is
        // paused; false is returned in those cases.
        if (currentActivity == null
                || tasks.isEmpty()
                || currentActivity.isPaused()) {
            return false;
        }

        PendingTask<? extends Activity> finalPendingTask = null;
        // Because the list is sorted, the first eligible entry is the highest priority that may
        // run here. Only one task is taken per call.
        for (int i = 0; i < tasks.size(); i++) {
            PendingTask<? extends Activity> pendingTask = tasks.get(i);
            if (canRunIn(pendingTask, currentActivity) && (!pendingTask.isAlone() || WeatherColorUtil.isEmpty(getDoingTasks(currentActivity)))) {
                finalPendingTask = pendingTask;
                tasks.remove(i);
                break;
            }
        }

        DebugLogUtil.debug("MainActivityUIHelper", "doNextUITask finalPendingTask:" + finalPendingTask);
        if (finalPendingTask != null) {
            finalPendingTask.setListener(this);
            finalPendingTask.setValue(currentActivity).run();
            return true;
        } else {
            return false;
        }
    }

    public void onActivityPause(@NonNull BaseActivity activity) {
        DebugLogUtil.debug("MainActivityUIHelper", "handleActivityPause " + activity + ", mCurActivity:" + currentActivity);
        // A late pause from an activity that is no longer current is ignored, so it cannot clear
        // the newer one.
        if (activity == currentActivity) {
            handler.removeCallbacks(dispatchRunnable);
            currentActivity = null;
        }
    }

    public void onActivityResume(@NonNull BaseActivity activity) {
        Set<String> doingTasks = getDoingTasks(activity);
        DebugLogUtil.debug("MainActivityUIHelper", "handleActivityResume " + activity
                + ", mCurActivity:" + currentActivity
                + ", doingTasks:" + doingTasks);
        currentActivity = activity;
        // Removing before posting leaves only one pending dispatch when resumes come in quick
        // succession.
        handler.removeCallbacks(dispatchRunnable);
        handler.postDelayed(dispatchRunnable, 800);
    }

    /**
     * Drops queued tasks and running-name records without calling finishTask on tasks already
     * running.
     */
    public void clearAll() {
        handler.removeCallbacks(dispatchRunnable);
        currentActivity = null;
        tasks.clear();
        doingTasks.clear();
    }
}
