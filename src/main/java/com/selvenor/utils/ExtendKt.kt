/*
 * Kotlin extension helpers for Android UI code: reflective ViewBinding inflation, throttled click
 * handling, typed activity launching, fragment show/hide and replace, EditText input filters and
 * watchers, BigDecimal formatting and small view and text utilities. The click throttle keeps its
 * state in two view tags, triggerDelay and triggerLastTime, which clickWithTrigger, clickEnable
 * and bindCleanView all read and write. Fragment helpers work on the activity's support manager or
 * a fragment's child manager and commit with state loss allowed. The other helpers each work on
 * their own.
 */
package com.selvenor.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.selvenor.R
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.math.BigDecimal

/**
 * Returns a Lazy whose first access calls the generated binding's static inflate(LayoutInflater)
 * by reflection, sets its root as the content view and then runs after; the activity does nothing
 * until the binding is first read.
 */
inline fun <reified VB : ViewBinding> Activity.inflate(noinline after: (() -> Unit)) =
    lazy {
        // The binding is already the content view when after runs, so after can touch views
        // through the binding.
        layoutInflater.let {
            val invoke =
                VB::class.java.getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, it)
            (invoke as ViewBinding).apply {
                setContentView(root)
                after.invoke()
            } as VB
        }
    }

/**
 * Same lazy reflective inflation as the overload above, without a callback; setContentView runs in
 * also, once, on first access.
 */
inline fun <reified VB : ViewBinding> Activity.inflate(): Lazy<VB> {
    return lazy {
        layoutInflater.let {
            VB::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(
                    null,
                    it
                ) as VB
        }.also { setContentView(it.root) }
    }
}

/**
 * 通过反射实现ViewBinding拿到layoutInflater 寄存在dialog, 避免继承
 */
inline fun <reified VB : ViewBinding> Dialog.inflate(): Lazy<VB> {
    // Uses the dialog's own layoutInflater, so the binding's root becomes the dialog content on
    // first access.
    return lazy {
        layoutInflater.let {
            VB::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(
                    null,
                    it
                ) as VB
        }.also { setContentView(it.root) }
    }
}

/**
 * 通过反射实现ViewBinding拿到layoutInflater 寄存在fragment, 避免继承
 */
inline fun <reified VB : ViewBinding> inflateBinding(layoutInflater: LayoutInflater): VB {
    // Only inflates; it neither attaches the root nor sets content, so the caller must return or
    // add binding.root itself.
    return VB::class.java.getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as VB
}

inline fun <reified VB : ViewBinding> bindView() =
    FragmentBindingDelegate(VB::class.java)

/**
 * Time of the last accepted or rejected tap, stored as a view tag; reads 0 before any tap.
 */
var <T : View> T.triggerLastTime: Long
    get() = if (getTag(R.id.triggerLastTimeKey) != null) getTag(R.id.triggerLastTimeKey) as Long else 0
    set(value) {
        setTag(R.id.triggerLastTimeKey, value)
    }
/**
 * Throttle window in milliseconds, also a view tag; reads -1 when unset, so clickEnable then
 * always passes since the difference is at least 0.
 */
var <T : View> T.triggerDelay: Long
    get() = if (getTag(R.id.triggerDelayKey) != null) getTag(R.id.triggerDelayKey) as Long else -1
    set(value) {
        setTag(R.id.triggerDelayKey, value)
    }

/**
 * Compares the time since the previous tap with triggerDelay, then records this tap whatever the
 * result. A rejected tap therefore restarts the window: with delay 500, taps at 0, 300 and 600 ms
 * give true, false, false, because 600 - 300 is under 500.
 */
fun <T : View> T.clickEnable(): Boolean {
    val currentTime = System.currentTimeMillis()
    val isTime = currentTime - triggerLastTime >= triggerDelay
    triggerLastTime = currentTime
    return isTime
}

/**
 * 扩展点击
 * @param delay Long 延迟时间 默认500毫秒
 * @param block: (T) -> Unit 函数
 * @receiver T view
 */
fun <T : View> T.clickWithTrigger(delay: Long = 500, block: (T) -> Unit) {
    // Stored on the view before the listener is set, so clickEnable reads this delay on every tap.
    triggerDelay = delay
    setOnClickListener {
        if (clickEnable()) {
            block(this)
        }
    }
}

/**
 * Every view in the array gets its own tag state, so throttling is per view rather than shared
 * across the group.
 */
fun <T : View> Array<T>.clickWithTrigger(delay: Long = 500, block: (T) -> Unit) {
    forEach {
        it.triggerDelay = delay
        it.setOnClickListener { click ->
            if (click.clickEnable()) {
                // The clicked view is cast back to T, which holds because the listener is only set
                // on elements of this array.
                block(click as T)
            }
        }
    }
}

/**
 *  与fragment或Context混用
 * @param R Class<*>
 */
inline fun <reified R : Context> Context.toActivity() =
    startActivity(Intent(this, R::class.java))

/**
 * Starts R with an Intent built from this context and configured by block, for example to add
 * extras before launch.
 */
inline fun <reified R : Context> Context.toActivity(block: Intent.() -> Unit) = Intent(
    this,
    R::class.java
).apply(block).let { startActivity(it) }

inline fun <reified R : Activity> Activity.toActivity(block: Intent.() -> Unit) = Intent(
    this,
    R::class.java
).apply(block).let { startActivity(it) }

/**
 * Launches through startActivityForResult, so the result comes back to this activity's
 * onActivityResult with requestCode.
 */
inline fun <reified R : Activity> Activity.toActivity(requestCode: Int, block: Intent.() -> Unit) =
    Intent(this, R::class.java).apply(block)
        .let { startActivityForResult(it, requestCode) }

inline fun <reified R : Activity> Activity.toActivity() =
    startActivity(Intent(this, R::class.java))

inline fun <reified R : Activity> Activity.toActivity(requestCode: Int) =
    startActivityForResult(Intent(this, R::class.java), requestCode)

/**
 * requireActivity throws if the fragment is not attached, so these Fragment overloads need an
 * attached fragment.
 */
inline fun <reified R : Activity> Fragment.toActivity(block: Intent.() -> Unit) = Intent(
    requireActivity(),
    R::class.java
).apply(block).let { startActivity(it) }

/**
 * Uses the fragment's own startActivityForResult, so the result is delivered to this fragment.
 */
inline fun <reified R : Activity> Fragment.toActivity(
    requestCode: Int,
    block: Intent.() -> Unit
) =
    Intent(requireActivity(), R::class.java)
        .apply(block).let { startActivityForResult(it, requestCode) }

inline fun <reified R : Activity> Fragment.toActivity() =
    startActivity(Intent(requireActivity(), R::class.java))

inline fun <reified R : Activity> Fragment.toActivity(requestCode: Int) =
    startActivityForResult(Intent(requireActivity(), R::class.java), requestCode)

/**
 * TODO | 添加Fragment
 * @receiver FragmentActivity
 * @param containerId Int
 * @param fragment Fragment
 * @param tag String
 */
fun FragmentActivity.addFragment(containerId: Int, fragment: Fragment, tag: String) {
    // Set when the tag already belongs to a fragment in the manager; in that case the passed
    // fragment is never added.
    var isShow = false
    val manager = supportFragmentManager
    // 获取Manager中寄存的所有Fragment
    val fragments = manager.fragments
    // When the manager holds fragments, the one found by tag is shown and every other is hidden,
    // each in its own transaction.
    if (!fragments.isNullOrEmpty()) {
        // 查找当前tag下存在的Fragment
        val find = supportFragmentManager.findFragmentByTag(tag)
        manager.fragments.forEach {
            if (it == find) {
                isShow = true
                manager.beginTransaction()
                    .show(it)
                    .commitAllowingStateLoss()
            } else {
                manager.beginTransaction()
                    .hide(it)
                    .commitAllowingStateLoss()
            }
        }

    }
    // With no tagged match, all existing fragments are hidden and the new fragment is added under
    // tag.
    if (!isShow) {
        manager.beginTransaction()
            .add(containerId, fragment, tag)
            .commitAllowingStateLoss()
    }
}

/**
 * TODO | 替换Fragment
 * @receiver FragmentActivity
 * @param containerId Int
 * @param fragment Fragment
 * @param tag String
 */
fun FragmentActivity.replaceFragment(containerId: Int, fragment: Fragment, tag: String) {
    val manager = supportFragmentManager
    // Adds when the manager is empty, otherwise replaces whatever sits in containerId.
    if (manager.fragments.isNullOrEmpty()) {
        // Add
        manager.beginTransaction().add(containerId, fragment, tag)
            .commitAllowingStateLoss()
    } else {
        // Replace
        manager.beginTransaction()
            .replace(containerId, fragment, tag)
            .commitAllowingStateLoss()
    }
}

/**
 * TODO | 添加Fragment
 * @receiver Fragment
 * @param containerId Int
 * @param fragment Fragment
 * @param tag String
 */
fun Fragment.addFragment(containerId: Int, fragment: Fragment, tag: String) {
    var isShow = false
    val manager = childFragmentManager
    // 获取Manager中寄存的所有Fragment
    val fragments = childFragmentManager.fragments
    // Unlike the activity version, all show, hide and add steps go into one transaction committed
    // once at the end.
    val transaction = manager.beginTransaction()
    // 如果已有Fragment
    if (!fragments.isNullOrEmpty()) {
        // 查找当前tag下存在的Fragment
        val find = childFragmentManager.findFragmentByTag(tag)
        childFragmentManager.fragments.forEach {
            if (it == find) {
                isShow = true
                transaction.show(it)
            } else {
                transaction.hide(it)
            }
        }

    }
    if (!isShow) {
        transaction.add(containerId, fragment, tag)
    }
    transaction.commitAllowingStateLoss()
}

/**
 * TODO | 替换Fragment
 * @receiver Fragment
 * @param containerId Int
 * @param fragment Fragment
 * @param tag String
 */
fun Fragment.replaceFragment(containerId: Int, fragment: Fragment, tag: String) {
    val manager = childFragmentManager
    if (manager.fragments.isNullOrEmpty()) {
        // Add
        manager.beginTransaction().add(containerId, fragment, tag)
            .commitAllowingStateLoss()
    } else {
        // Replace
        manager.beginTransaction()
            .replace(containerId, fragment, tag)
            .commitAllowingStateLoss()
    }
}

/**
 * TODO | 替换Fragment
 * @receiver Fragment
 * @param containerId Int
 * @param inAnim Int 动画 In
 * @param outAnim Int 动画 Out
 * @param fragment Fragment
 * @param tag String
 */
fun Fragment.replaceFragment(
    containerId: Int,
    inAnim: Int,
    outAnim: Int,
    fragment: Fragment,
    tag: String
) {
    val manager = childFragmentManager
    // The in and out animations are applied only on replace; the first fragment is added without
    // them.
    if (manager.fragments.isNullOrEmpty()) {
        // Add
        manager.beginTransaction()
            .add(containerId, fragment, tag)
            .commitAllowingStateLoss()
    } else {
        // Replace
        manager.beginTransaction()
            .setCustomAnimations(inAnim, outAnim)
            .replace(containerId, fragment, tag)
            .commitAllowingStateLoss()
    }
}

/**
 * Does nothing when the child manager is empty or no fragment carries tag.
 */
fun Fragment.removeFragment(tag: String) {
    val manager = childFragmentManager
    if (!manager.fragments.isNullOrEmpty()) {
        val find = childFragmentManager.findFragmentByTag(tag)
        find?.run {
            manager.beginTransaction()
                .remove(this)
                .commitAllowingStateLoss()
        }
    }
}

/**
 * 扩展super.getWindowSize返回屏幕尺寸
 * @return IntArray
 */
fun Context.getWindowSize(): IntArray {
    // Result layout is [width, height] in pixels.
    val metrics = IntArray(2)
    val displayMetrics = DisplayMetrics()
    (getSystemService(Context.WINDOW_SERVICE) as WindowManager).apply {
        //判断安卓版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //安卓11及以上
            metrics[0] = currentWindowMetrics.bounds.width()
            // From API 30 the bounds of the current window metrics are used, which cover the whole
            // window area.
            metrics[1] = currentWindowMetrics.bounds.height()
        } else {
            //低于安卓11
            defaultDisplay.getMetrics(displayMetrics)
            // Before API 30 the default display's metrics fill the same two slots.
            metrics[0] = displayMetrics.widthPixels
            metrics[1] = displayMetrics.heightPixels
        }
    }
    return metrics
}

/**
 * TODO | EditText 不换行
 * @receiver T
 * @return T
 */
fun <T : EditText> T.noWrap(): T {
    val oldFilters = filters
    // The new array copies the existing filters in order and keeps one extra slot at the end for
    // the newline filter.
    val newFilters = arrayOfNulls<InputFilter>(filters.size + 1)
    var i = 0
    for (oldFilter in oldFilters) {
        newFilters[i] = oldFilter
        i++
    }
    // Returning "" drops the input and null keeps it; only a source that is exactly one newline is
    // dropped, so pasted text holding newlines among other characters passes unchanged.
    newFilters[filters.size] = InputFilter { source, start, end, dest, dstart, dend ->
        if (source.toString().contentEquals("\n")) {
            ""
        } else null
    }
    filters = newFilters
    return this
}

/**
 * TODO | 扩展设置LengthFilter
 * Edittext.setMaxLength(10)
 */
fun <T : EditText> T.setMaxLength(max: Int): T {
    val filterList = mutableListOf<InputFilter>()
    var isExist = false
    val old = filters
    // Each existing LengthFilter is replaced in place by a new one with max, keeping the other
    // filters and their order.
    old.forEach {
        if (it is InputFilter.LengthFilter) {
            filterList.add(InputFilter.LengthFilter(max))
            isExist = true
        } else {
            filterList.add(it)
        }
    }
    // With no LengthFilter present, one is appended at the end.
    if (!isExist) {
        filterList.add(InputFilter.LengthFilter(max))
    }
    filters = filterList.toTypedArray()
    return this
}

/**
 * TODO | EditText 设置金额比例 默认2位小数
 * @receiver T
 * @param size Int 小数点后几位
 */
fun <T : EditText> T.maxDecimalPlace(size: Int = 2) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // Empty or blank text is left alone.
            if (s.isNullOrBlank()) return
            // 如果限制位数是0
            if (size == 0 && s.endsWith('.')) {
                // With size 0 a typed trailing point is removed, so "12." becomes "12".
                s.delete(s.length - 1, s.length)
            } else {
                try {
                    // 判断是否为数字
                    s.toString().toDouble()
                    s.toString().let {
                        // 验证输入金额的规则
                        val index = it.indexOf(".")
                        if (index >= 0) {
                            // A leading point gets a zero in front, so ".5" becomes "0.5".
                            if (index == 0) {
                                s.insert(0, "0")
                            } else {
                                // - 1是因为index是从0开始的
                                val lastCount = it.length - index - 1
                                // 如果大于限制位数
                                if (lastCount > size) {
                                    // 删除多余位数
                                    s.delete(
                                        index + size + 1, index + size + 2
                                    )
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // 如果不为数字 删除最后不为数字的内容
                    s.delete(s.length - 1, s.length)
                }
            }
        }
    })
}

/**
 * TODO | BigDecimal.toStripTrailingZerosScaleString() 舍入、去掉0、设置比例
 * @receiver BigDecimal
 * @param scale 比例
 * @param roundingMode 舍入形式
 * @return String
 */
fun <T : BigDecimal?> T.toStripTrailingZerosScaleString(
    scale: Int = 2,
    roundingMode: Int = BigDecimal.ROUND_DOWN
) = let {
    // Null and zero give a fixed string: "0" for scale 0, "0.00" for any other scale.
    when {
        this == null || this.compareTo(BigDecimal.ZERO) == 0 -> {
            if (scale == 0) "0" else "0.00"
        }
        else -> {
            // Rounds, then drops trailing zeros and prints without exponent: 1.5 at scale 2 gives
            // "1.50" then "1.5", and 100 gives "100" rather than "1E+2".
            this.setScale(scale, roundingMode).stripTrailingZeros()
                .toPlainString()
        }
    }
}

/**
 * TODO | BigDecimal.toScaleString() 舍入、设置比例
 * @receiver BigDecimal
 * @return String
 */
fun <T : BigDecimal?> T.toScaleString(
    scale: Int = 2,
    roundingMode: Int = BigDecimal.ROUND_DOWN
) = let {
    // 全部显示
    if (scale == 8) return@let toStripTrailingZerosScaleString(8)

    // Scale 8 is passed on with the default rounding mode, not the roundingMode given here.
    when {
        this == null || this.compareTo(BigDecimal.ZERO) == 0 -> {
            if (scale == 0) "0" else "0.00"
        }
        else -> {
            // At scale 3 one trailing zero is cut: 1.2 becomes "1.200" and then "1.20"; only a
            // single zero is removed.
            if (scale == 3) {
                var value = this.setScale(scale, roundingMode).toPlainString()
                if (value.endsWith("0")) {
                    val index = value.length
                    value = value.substring(0, index - 1)
                }
                value
            } else this.setScale(scale, roundingMode).toPlainString()
        }
    }
}

/**
 * TODO | 获取 genericType T
 * @return Type
 */
inline fun <reified T> genericType(): Type = object : TypeToken<T>() {}.type

/**
 * TODO | HTML 格式
 * @param source 需要格式化的String
 * @return 格式化好的文本
 */
@Suppress("deprecation")
fun fromHTML(source: String): Spanned {
    // From API 24 legacy mode is passed explicitly; older versions use the one-argument overload.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(source)
    }
}

/**
 * TODO | 扩展省略内容String ...
 * @receiver String
 * @param length Int 需要限制长度
 * @return String
 */
fun String.ellipsis(length: Int): String {
    // Keeps the first length characters and appends "...", so "abcdef".ellipsis(3) is "abc...";
    // shorter strings return unchanged.
    return let { if (it.length > length) it.substring(0, length) + "..." else it }
}

/**
 * TODO | 绑定EditText 清空控制
 * @receiver T
 * @param view View? 清空的V
 */
fun <T : EditText> T.bindCleanView(view: View?) {
    // Inside apply, visibility and the click listener belong to view, while addTextChangedListener
    // and setText resolve to the EditText since View has neither.
    view?.apply {
        // The clear view starts hidden and stays so until the text changes.
        visibility = View.GONE
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Blank text hides the clear view; non-blank text shows it.
                visibility =
                    if (s != null && s.isBlank()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
        })
        // Clearing is throttled through the same tag state as clickWithTrigger, with a 500 ms
        // window.
        triggerDelay = 500
        setOnClickListener {
            if (it.clickEnable()) {
                setText("")
            }
        }
    }
}

/**
 * TODO | 获取View测量宽高
 * @receiver T
 * @return IntArray
 */
fun <T : View> T.measureSize(): IntArray {
    // (1 shl 30) - 1 is the largest size a MeasureSpec holds, so AT_MOST lets the view take its
    // natural size in both directions.
    val w = View.MeasureSpec.makeMeasureSpec((1 shl 30) - 1, View.MeasureSpec.AT_MOST)
    val h = View.MeasureSpec.makeMeasureSpec((1 shl 30) - 1, View.MeasureSpec.AT_MOST)
    measure(w, h)
    return intArrayOf(measuredWidth, measuredHeight)
}

/**
 * The view is made focusable and focused first, since the input method shows for the focused view.
 */
fun Activity.showKeyboard(view: View) {
    view.apply {
        // Both flags are set so that requestFocus succeeds even for views that are not focusable
        // by default.
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * TODO | 设置TextView compoundDrawables
 * @receiver T
 * @param drawableRes Int Drawable ID
 * @param site Int 方向 0left 1top 2right 3bottom
 * @return Drawable?
 */
fun <T : TextView> T.setCompoundDrawables(drawableRes: Int, site: Int = DrawableSite.LEFT): Drawable? {
    // A failed resource lookup yields null, which clears that side's drawable.
    val drawable = try {
        ContextCompat.getDrawable(context, drawableRes)
    } catch (e: Exception) {
        null
    }
    // setCompoundDrawables draws with the bounds already set, so bounds are set to the drawable's
    // minimum size here.
    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    when (site) {
        // Each branch replaces only the chosen side and passes the current drawables for the other
        // three.
        DrawableSite.LEFT -> {
            setCompoundDrawables(
                drawable,
                compoundDrawables[1],
                compoundDrawables[2],
                compoundDrawables[3]
            )
        }
        DrawableSite.TOP -> {
            setCompoundDrawables(
                compoundDrawables[0],
                drawable,
                compoundDrawables[2],
                compoundDrawables[3]
            )
        }
        DrawableSite.RIGHT -> {
            setCompoundDrawables(
                compoundDrawables[0],
                compoundDrawables[1],
                drawable,
                compoundDrawables[3]
            )
        }
        DrawableSite.BOTTOM -> {
            setCompoundDrawables(
                compoundDrawables[0],
                compoundDrawables[1],
                compoundDrawables[2],
                drawable
            )
        }
        else -> {
            // An unknown site reapplies the current four drawables, leaving the view as it was.
            setCompoundDrawables(
                compoundDrawables[0],
                compoundDrawables[1],
                compoundDrawables[2],
                compoundDrawables[3]
            )
        }
    }
    // Returns the drawable that was applied, or null when none could be loaded.
    return drawable
}
