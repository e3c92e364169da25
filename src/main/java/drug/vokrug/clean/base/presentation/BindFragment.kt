/*
 * Inflates the data binding with the fragment's layoutInflater, without a parent, on the first
 * read and keeps it.
 */
package drug.vokrug.clean.base.presentation

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Inflates the fragment's data binding on first use and keeps it.
 */
class BindFragment<T : ViewDataBinding>(@LayoutRes private val layoutId: Int) : ReadOnlyProperty<Fragment, T> {

    /**
     * Never reset, so every later read returns the first binding, even after the fragment's view
     * is recreated.
     */
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding ?: DataBindingUtil.inflate<T>(thisRef.layoutInflater, layoutId, null, false).also { binding = it }
}
