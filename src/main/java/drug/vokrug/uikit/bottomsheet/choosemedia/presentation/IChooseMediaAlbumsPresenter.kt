package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import drug.vokrug.uikit.bottomsheet.choosemedia.domain.IScreenAction
import io.reactivex.Flowable

/**
 * презентер окна выбора медиа - список галерей
 */
interface IChooseMediaAlbumsPresenter {

	/**
	 * Same type as IChooseMediaScreen.screenActionFlow, so it can back the album list view's
	 * stream directly.
	 */
	val screenActionFlow: Flowable<IScreenAction>

	/**
	 * клик по элементу
	 * @param id идентификатор альбома
	 * @param name название альбома
	 */
	fun onItemTap(id: Int, name: String)

	/**
	 * запросить разрешения
	 */
	fun onRequestPermissionsTap()

}
