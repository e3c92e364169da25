package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.uikit.bottomsheet.Album
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.IScreenAction
import io.reactivex.Flowable

/**
 * внешний вид окна выбора медиа - список галерей
 */
interface IChooseMediaAlbumsView : CleanView, IChooseMediaScreen {

	/**
	 * Overrides IChooseMediaScreen.screenActionFlow without changing its type; this stream is the
	 * view's only output, since it declares no callbacks.
	 */
	override val screenActionFlow: Flowable<IScreenAction>

	/**
	 * записать данные
	 * @param data данные
	 */
	fun setData(data: List<Album>)

	/**
	 * показать контентную часть окна
	 */
	fun showContent()

	/**
	 * скрыть контентную часть окна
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
