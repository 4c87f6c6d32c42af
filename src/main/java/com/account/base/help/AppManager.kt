/*
 * Holds one shared list of open activities. Activities must add themselves and remove themselves
 * when they close, or finishActivity can reach ones already gone.
 */
package com.account.base.help

import android.app.Activity

/**
 * The stack of open activities.
 */
class AppManager private constructor() {
    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * Finishes every open activity of the class.
     */
    fun finishActivity(cls: Class<*>) {
        // The class must match exactly, so subclasses of cls are not finished.
        activities.filter { it.javaClass == cls }.forEach { it.finish() }
    }

    companion object {
        private val instance = AppManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
