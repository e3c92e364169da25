package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.net.Uri
import android.view.View
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.IScreenAction
import io.reactivex.Flowable

/**
 * внешний вид окна выбора медиа
 */
interface IChooseMediaScreen {

	/**
	 * Common stream of actions from every inner screen; each subtype overrides it with this type.
	 */
	val screenActionFlow: Flowable<IScreenAction>

	/**
	 * скроллируемые вью
	 */
	fun getScrollingView(): View?

	/**
	 * записать набор выбранных медиа-файлов
	 */
	fun setSelectedItems(data: List<Uri>?)

}
