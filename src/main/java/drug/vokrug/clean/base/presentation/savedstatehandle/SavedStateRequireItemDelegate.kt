package drug.vokrug.clean.base.presentation.savedstatehandle

import androidx.lifecycle.SavedStateHandle

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the saved state under its own name; defaultValue until set.
 */
class SavedStateRequireItemDelegate<T : Any>(
    private val savedStateHandle: SavedStateHandle,
    private val defaultValue: T
) : ReadWriteProperty<Any, T> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T = savedStateHandle.get<T>(property.name) ?: defaultValue

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        savedStateHandle.set(property.name, value)
    }
}
