package drug.vokrug.clean.base.presentation.savedstatehandle

import androidx.lifecycle.SavedStateHandle

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the saved state under its own name; null until set.
 */
class SavedStateItemDelegate<T>(private val savedStateHandle: SavedStateHandle) : ReadWriteProperty<Any, T?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T? = savedStateHandle.get<T>(property.name)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        savedStateHandle.set(property.name, value)
    }
}
