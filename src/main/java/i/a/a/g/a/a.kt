package i.a.a.g.a

import android.app.Activity

/**
 * The stack of open activities (its readable name is not known): e adds, f removes, n finishes
 * every open activity of a class.
 */
class a private constructor() {
    private val activities = mutableListOf<Activity>()

    fun e(activity: Activity) {
        activities.add(activity)
    }

    fun f(activity: Activity) {
        activities.remove(activity)
    }

    fun n(cls: Class<*>) {
        activities.filter { it.javaClass == cls }.forEach { it.finish() }
    }

    companion object {
        private val instance = a()

        @JvmStatic
        fun k() = instance
    }
}
