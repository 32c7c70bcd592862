/*
 * Keeps one process-wide list of live activities: callers push an activity when it starts and pop
 * it when it ends, and finishAll asks each listed activity to finish.
 */
package com.telrobex.base.activity2;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Activity栈
 */
public class ActivityStack {

    /**
     * Insertion order is kept, so index 0 is the oldest activity still pushed.
     */
    private List<Activity> activities = new LinkedList<>();
    private static ActivityStack instance;

    private ActivityStack() {}

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public void push(Activity activity) {
        activities.add(activity);
    }

    public void pop(Activity activity) {
        activities.remove(activity);
    }

    public void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    /**
     * Returns the backing list itself, so changes made through it alter the stack.
     */
    public List<Activity>getActivities(){
        return activities;
    }
}
