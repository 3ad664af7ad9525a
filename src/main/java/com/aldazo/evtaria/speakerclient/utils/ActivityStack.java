/*
 * Keeps one process-wide stack of Activity instances, reached through getInstance, which callers
 * push onto and remove from. Lookups and bulk finishing walk this stack. The stack is created
 * once, when the holder class builds the singleton, so every caller shares the same list.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 描述:维护activity栈
 */
public class ActivityStack {
    private static Stack<Activity> activityStack;

    private ActivityStack(){
        activityStack = new Stack<>();
    }

    /**
     * 单例模式
     */
    private static class SingletonHolder {
        private static final ActivityStack INSTANCE = new ActivityStack();
    }

    /**
     * 获取实例
     * @return ActivityStack
     */
    public static ActivityStack getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 将一个activity信息压入堆栈
     */
    public void pushActivity(Activity activity) {
        activityStack.push(activity);
    }

    public void removeActivity(Activity activity){
        // Removes the first entry equal to the argument and does nothing if the activity is
        // absent.
        activityStack.remove(activity);
    }

    public int getActivityCount(){
        return activityStack.size();
    }


    /**
     * 检查当前的堆栈中是否包含此Activity
     */
    public boolean containsActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            // Only the exact runtime class matches, so an instance of a subclass of cls does not
            // count.
            if(activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 关闭到参数的类型，如果没有发现此类，则什么也不做
     */
    public boolean finishActivitiesAbove(Class<? extends Activity> cls, boolean inclusive) {
        List<Activity> activities = new ArrayList<>();

        // Walks from the top, the last pushed, downward and collects each non-matching activity
        // until one matches.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            // True when the activity's class is cls or a supertype of cls. Example: stack A, B, C
            // with C on top, cls A and inclusive false: C and B are collected, then finished in
            // that order. With inclusive true, A is finished too.
            if(activity.getClass().isAssignableFrom(cls)){
                if(inclusive){
                    activities.add(activity);
                }
                for(Activity activityToKill:activities){
                    // Only finishes the activities; their entries stay in the stack until
                    // removeActivity is called for them.
                    activityToKill.finish();
                }

                return true;

            } else {
                activities.add(activity);
            }
        }

        // With no match, nothing is finished, even though activities were collected along the way.
        return false;
    }


}
