package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.net.Uri
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.IScreenAction
import io.reactivex.Flowable

/**
 * презентер окна выбора медиа - просмотр
 */
interface IChooseMediaViewerPresenter {

	/**
	 * Same type as IChooseMediaViewerView.screenActionFlow. Position changes come in through
	 * onPositionChanged, not through this stream.
	 */
	val screenActionFlow: Flowable<IScreenAction>

	/**
	 * позиция была изменена
	 * @param newPosition новая позиция
	 */
	fun onPositionChanged(newPosition: Int)

	/**
	 * нажатие на элемент
	 * @param uri медиа файл
	 */
	fun onItemTap(uri: Uri)

	/**
	 * запросить разрешения на использование
	 */
	fun onRequestPermissionsTap()

	/**
	 * задать список выбранных медиа-файлов
	 * @param data список медиа-файлов
	 */
	fun setSelectedItems(data: List<Uri>?)

}
