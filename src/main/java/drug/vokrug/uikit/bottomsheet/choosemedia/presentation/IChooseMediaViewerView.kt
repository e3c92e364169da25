package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.net.Uri
import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.IScreenAction
import io.reactivex.Flowable

/**
 * внешний вид окна выбора медиа - просмотр
 */
interface IChooseMediaViewerView : CleanView, IChooseMediaScreen {

	/**
	 * Overrides IChooseMediaScreen.screenActionFlow with the same type. Selection arrives once
	 * with the list in setData, then on each change through updateSelection, without resending the
	 * list.
	 */
	override val screenActionFlow: Flowable<IScreenAction>

	/**
	 * задать текст
	 */
	fun setTitle(text: String)

	/**
	 * записать данные
	 * @param data данные
	 * @param selection выбранные объекты
	 */
	fun setData(data: List<Uri>, selection: List<Uri>)

	/**
	 * установить позицию
	 * @param position позиция
	 */
	fun setPosition(position: Int)

	/**
	 * обновить список выбранных объектов
	 * @param selection выбранные объекты
	 */
	fun updateSelection(selection: List<Uri>)

	/**
	 * показать контентную часть
	 */
	fun showContent()

	/**
	 * спрятать контентную часть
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
