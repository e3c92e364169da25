package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.IScreenAction
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaListItem
import io.reactivex.Flowable

/**
 * внутренний вид окна выбора медиа - список последних отправленных
 */
interface IChooseMediaRootView : CleanView, IChooseMediaScreen {

	/**
	 * Overrides IChooseMediaScreen.screenActionFlow without changing its type. Besides the content
	 * and the permissions stub, this view also toggles the albums button, whose visibility is
	 * managed on its own.
	 */
	override val screenActionFlow: Flowable<IScreenAction>

	/**
	 * установить данные
	 * @param data данные
	 */
	fun setData(data: List<MediaListItem>)

	/**
	 * показать кнопку перехода на список альбомов
	 */
	fun showBtnAlbums()

	/**
	 * спрятать кнопку перехода на список альбомов
	 */
	fun hideBtnAlbums()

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
