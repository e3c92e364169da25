package com.lannetia

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The binding of the fragment's current view: bound on first use, dropped when the view is
 * destroyed, so the next view gets its own.
 */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingDelegate(bind)

private class FragmentViewBindingDelegate<T : ViewBinding>(private val bind: (View) -> T) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val view = thisRef.requireView()
        val viewLifecycle = thisRef.viewLifecycleOwner.lifecycle
        if (viewLifecycle.currentState == Lifecycle.State.DESTROYED) return bind(view)
        return bind(view).also { created ->
            binding = created
            viewLifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) binding = null
            })
        }
    }
}
