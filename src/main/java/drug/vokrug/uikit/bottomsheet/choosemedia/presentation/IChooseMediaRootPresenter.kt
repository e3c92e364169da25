package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.net.Uri
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.IScreenAction
import io.reactivex.Flowable

/**
 * презентер окна выбора медиа, отображение данных
 */
interface IChooseMediaRootPresenter {

	/**
	 * Same type as IChooseMediaScreen.screenActionFlow, which IChooseMediaRootView overrides, so
	 * the root view can pass this stream on unchanged.
	 */
	val screenActionFlow: Flowable<IScreenAction>

	/**
	 * нажатие на кнопку камеры
	 */
	fun onCameraTap()

	/**
	 * нажатие на кнопку альбомов
	 */
	fun onAlbumsBtnTap()

	/**
	 * нажатие на медиа файл
	 * @param uri медиа-файл
	 */
	fun onItemTap(uri: Uri)

	/**
	 * длительное нажатие на медиа-файл
	 * @param uri файл
	 */
	fun onItemLongTap(uri: Uri)

	/**
	 * запрос на разрешения
	 */
	fun onRequestPermissionsTap()

	/**
	 * задать список выбранных медиа-файлов
	 * @param data список медиа-файлов
	 */
	fun setSelectedItems(data: List<Uri>?)
}
