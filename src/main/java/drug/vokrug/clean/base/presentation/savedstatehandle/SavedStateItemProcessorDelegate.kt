/*
 * Property delegate for a ViewModel that exposes a BehaviorProcessor mirrored into
 * SavedStateHandle under the property's name. The processor is built on first read and seeded from
 * saved state, else from the default. Every later emission is written back, so the value survives
 * process recreation.
 */
package drug.vokrug.clean.base.presentation.savedstatehandle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

import kotlin.reflect.KProperty

class SavedStateItemProcessorDelegate<R : ViewModel, T : BehaviorProcessor<VALUE_TYPE>, VALUE_TYPE> (
        private val savedStateHandle: SavedStateHandle,
        private val compositeDisposable: CompositeDisposable,
        private val defaultValue: VALUE_TYPE? = null
) {
    private var value: T? = null

    operator fun getValue(thisRef: R, property: KProperty<*>): T {
        if (value == null) {
            val defaultOrStored = savedStateHandle.get<VALUE_TYPE>(property.name) ?: defaultValue
            val processor = defaultOrStored?.let { BehaviorProcessor.createDefault(it) }
                    ?: BehaviorProcessor.create()

            // every emitted item is written back to the saved state under the property name
            compositeDisposable.add(processor.subscribe { item ->
                savedStateHandle.set(property.name, item)
            })

            // Unchecked cast; later reads return this same instance, and its saving subscription
            // lasts until the shared container is cleared.
            value = processor as T
        }

        return value!!
    }
}
