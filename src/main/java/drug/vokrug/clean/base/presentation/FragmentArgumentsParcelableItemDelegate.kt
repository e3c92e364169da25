/*
 * Stores one Parcelable in the fragment's arguments under the given key, so it survives recreation
 * of the fragment.
 */
package drug.vokrug.clean.base.presentation

import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.Fragment

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the fragment's arguments under key, so it survives recreation.
 */
class FragmentArgumentsParcelableItemDelegate<T : Parcelable?>(private val key: String) : ReadWriteProperty<Fragment, T> {

    /**
     * Yields null when the arguments are missing or hold nothing under key; the cast to T is not
     * checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = thisRef.arguments?.getParcelable<Parcelable>(key) as T

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // Creates and attaches an empty arguments Bundle when the fragment has none yet.
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        arguments.putParcelable(key, value)
    }
}
