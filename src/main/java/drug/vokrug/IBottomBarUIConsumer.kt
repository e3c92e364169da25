package drug.vokrug

import android.view.LayoutInflater
import android.view.ViewGroup
import io.reactivex.Observable

/**
 * Supplies the bottom bar content view and a stream of its colour data.
 */
interface IBottomBarUIConsumer {
    /**
     * Has to return view based on [TransformableView]
     */
    fun createBottomBarContent(inflater: LayoutInflater, container: ViewGroup): TransformableView
    fun getBottomBarColor(): Observable<Pair<Int, Long>>
}
