/*
 * Keeps one process-wide stack of activities that is created on first add. Callers push activities
 * with addActivity and drop them with removeActivity, and the most recently added entry counts as
 * the top. Queries return the top, the count, or whether any MainNewActivity is held.
 * finishAllActivity closes entries from the top down, and moveTaskToFront raises the top
 * activity's task. The results are only accurate if callers add and remove in step with activity
 * lifecycles.
 */
package com.aldatec.xydd.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.aldatec.xydd.ui.MainNewActivity;

import java.util.Stack;

public class ActivityStackManager {


    /** 单例对象 **/
    private static ActivityStackManager mActivityManager;
    /** Activity栈 **/
    private Stack<Activity> activityStack = null;

    /**
     * Creates the single instance on the first call and returns it afterwards.
     */
    public static ActivityStackManager getInstance(){
        if(mActivityManager == null){
            mActivityManager = new ActivityStackManager();
        }
        return mActivityManager;
    }

    /**
     * 添加Activity到栈中
     */
    public void addActivity(Activity activity) {
        // The stack does not exist until the first add, so every reader treats null as empty.
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
        Log.d(TAG, "Stack size = " + activityStack.size());
    }


    /**
     * 获取栈顶Activity
     */
    public Activity getTopActivity() {
        if(activityStack != null && activityStack.size() > 0){
            // The last element is the activity added most recently.
            return activityStack.lastElement();
        }
        return null;
    }

    /**
     * 删除对应的Activity
     */
    public void removeActivity(Activity activity) {
        if(activityStack != null && activityStack.size() > 0 && activity != null){
            // Removes the first matching entry; an activity that is not present leaves the stack
            // unchanged.
            activityStack.remove(activity);
            Log.d(TAG, "Stack size = " + activityStack.size());
        }
    }

    public boolean isMainActivityAlive(){
        if(activityStack != null && activityStack.size() > 0){
            for (Activity ac : activityStack) {
                if (ac instanceof MainNewActivity) return true;
            }
        }
        return false;
    }

    public int getCount() {
        return activityStack != null ? activityStack.size() : 0;
    }

    public void finishAllActivity() {
        if (activityStack != null){
            // Each pass finishes the current top and then removes it, so the size drops by one
            // until it is empty. The null check ends the loop if there is no top.
            while (activityStack.size() > 0){
                Activity activity = getTopActivity();
                if (activity == null) break;
                activity.finish();
                removeActivity(activity);
            }
        }
    }

    public void moveTaskToFront(){
        Activity act = getTopActivity();
        if(act == null){
            return;
        }
        ActivityManager am = (ActivityManager) act.getSystemService(Context.ACTIVITY_SERVICE);
        // Brings the task of the top activity to the foreground with no extra flags; nothing
        // happens when the stack is empty.
        am.moveTaskToFront(act.getTaskId(), 0);
    }

    private static final String TAG = "ActivityStackManager";
}
