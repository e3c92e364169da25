package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.IScreenAction
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaListItem
import io.reactivex.Flowable

/**
 * внутренний вид окна выбора медиа - список фото в альбоме
 */
interface IChooseMediaAlbumView : CleanView, IChooseMediaScreen {

	/**
	 * Redeclared with the same type as in IChooseMediaScreen, so code holding only the
	 * IChooseMediaScreen type reads this same stream of actions.
	 */
	override val screenActionFlow: Flowable<IScreenAction>

	/**
	 * установить название альбома
	 * @param name название альбома
	 */
	fun setAlbumName(name: String)

	/**
	 * установить данные
	 * @param data данные
	 */
	fun setData(data: List<MediaListItem>)

	/**
	 * показать контентную часть окна
	 */
	fun showContent()

	/**
	 * спрятать контентную часть окна
	 */
	fun hideContent()

	/**
	 * показать заглушку для запроса прав
	 */
	fun showPermissionsStub()

	/**
	 * спрятать заглушку для запроса прав
	 */
	fun hidePermissionsStub()

}
