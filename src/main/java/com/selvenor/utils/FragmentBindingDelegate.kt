/*
 * Property delegate that binds a ViewBinding to a Fragment's view on first read, through the
 * binding class's static bind(View) method. It caches the binding and drops it when the view
 * lifecycle is destroyed, so a later view gets a fresh binding.
 */
package com.selvenor.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentBindingDelegate<VB : ViewBinding>(private val clazz: Class<VB>) :
    ReadOnlyProperty<Fragment, VB> {

    private var binding: VB? = null

    private var isInitialized = false

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        // The first read must come after the view exists, because viewLifecycleOwner and
        // requireView throw otherwise.
        if (!isInitialized) {
            thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    binding = null
                    isInitialized = false
                }
            })
            // 反射调用ViewBinding的静态bind(View)方法
            val bindMethod = clazz.getMethod("bind", View::class.java)
            @Suppress("UNCHECKED_CAST")
            binding = bindMethod.invoke(null, thisRef.requireView()) as VB
            isInitialized = true
        }
        return binding!!
    }
}
