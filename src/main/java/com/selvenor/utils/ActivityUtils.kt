/*
 * Process-wide registry of live activities held in a stack and reached through the lazily built
 * instance; callers add and remove entries themselves, and the most recently added entry is the
 * top. It can finish one class of activities, finish all of them, or end the process. It also
 * holds two reflection helpers that read an activity's translucent-or-floating state and reset its
 * recorded orientation.
 */
package com.selvenor.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import com.orhanobut.logger.Logger
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Stack
import kotlin.system.exitProcess

class ActivityUtils private constructor() {


    companion object {
        // 由懒加载来保证单一实例
        val instance: ActivityUtils by lazy { ActivityUtils() }
    }

    private val activityStack: Stack<Activity> = Stack()

    /**
     * 添加Activity 到堆栈
     *
     * @param activity
     */
    fun addActivity(activity: Activity) {
        // There is no duplicate check: adding the same activity twice leaves two entries, and
        // removeActivity(activity) drops only the first.
        activityStack.add(activity)
    }

    /**
     * 移除指定的Activity
     */
    fun removeActivity(activity: Activity) {
        if (activityStack.contains(activity)){
            activityStack.remove(activity)
        }
    }

    fun removeActivity(simpleName : String){
        val iterator = activityStack.iterator()
        while (iterator.hasNext()){
            val next = iterator.next()
            // Matches on simple class name, so every instance of that class is finished;
            // iterator.remove lets the loop edit the stack while walking it.
            if (next.javaClass.simpleName == simpleName){
                next.finish()
                iterator.remove()
                Logger.d("关闭一像素~")

            }
        }
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    fun getTopActivity(): Activity {
        // lastElement throws on an empty stack; isAlive tells whether an entry is present.
        return activityStack.lastElement()
    }

    /**
     * 结束所有Activity
     */
    fun clearActivity() {
        for (activity in activityStack) {
            activity.finish()
        }
        activityStack.clear()
    }

    /**
     * 堆栈中是否还有Activity
     */
    fun isAlive(): Boolean {
        return !activityStack.isEmpty()
    }

    @SuppressLint("MissingPermission")
    fun exitApp(context: Context) {
        clearActivity()
        val activityMgr: ActivityManager = context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // After every tracked activity is finished, this package's background processes are killed
        // before the current process exits.
        activityMgr.killBackgroundProcesses(context.packageName)
        exitProcess(0)
    }

    fun isTranslucentOrFloating(activity: Activity): Boolean {
        var isTranslucentOrFloating = false
        try {
            // Any failure in this reflective lookup, including a missing class or method, is
            // caught and the result stays false.
            val styleableClass: Class<*> = Class.forName("com.android.internal.R\$styleable")
            val windowStyleField: Field =
                styleableClass.getField("Window")
            val styleables: IntArray =
                windowStyleField.get(null) as IntArray
            val ta: TypedArray = activity.obtainStyledAttributes(styleables)
            val m: Method = ActivityInfo::class.java.getMethod(
                "isTranslucentOrFloating",
                TypedArray::class.java
            )
            m.setAccessible(true)
            isTranslucentOrFloating = try {
                m.invoke(null, ta) as Boolean
            } finally {
                // The styled-attribute array is recycled even when invoke throws.
                ta.recycle()
            }
            m.setAccessible(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isTranslucentOrFloating
    }

    fun fixOrientation(activity: Activity): Boolean {
        try {
            val field: Field =
                Activity::class.java.getDeclaredField("mActivityInfo")
            field.setAccessible(true)
            val o: ActivityInfo =
                field.get(activity) as ActivityInfo
            // Returns true only when the private field was read and its orientation set to
            // unspecified.
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.setAccessible(false)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
