/*
 * A mutable property delegate. The first read runs the initializer and caches its result. A write
 * before any read stores that value, and the initializer then never runs.
 */
package drug.vokrug.kotlin

import kotlin.reflect.KProperty

/**
 * Marker that no real value can equal, so a cached null still counts as initialized.
 */
private object UNINITIALIZED_VALUE

class LazyVar<T>(private var initializer: (() -> T)?) {

    private var _value: Any? = UNINITIALIZED_VALUE as Any

    operator fun getValue(any: Any, property: KProperty<*>): T {
        return value
    }
    operator fun setValue(any: Any, property: KProperty<*>, value: T) {
        this.value = value
    }

    var value: T
        get() {
            if (_value === UNINITIALIZED_VALUE) {
                _value = initializer!!.invoke()
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }
        set(value) {
            _value = value
        }
}

fun <T> lazyVar(initializer: () -> T): LazyVar<T> = LazyVar(initializer)
