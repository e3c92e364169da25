package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.Manifest
import android.net.Uri
import drug.vokrug.permissions.PermissionsRequest
import io.reactivex.processors.BehaviorProcessor
import java.util.Stack

/**
 * управление экраном выбора медиа
 */
interface IChooseMediaBottomSheetPresenter {

	/**
	 * стэк экранов
	 */
	val screenStack: Stack<IChooseMediaBottomSheetView.Screen>

	/**
	 * процессор для оповещения о выборе медиа элементов
	 */
	val selectProcessor: BehaviorProcessor<List<Uri>>

	/**
	 * нажатие на кнопку альбома
	 * @param id идентификатор альбома
	 * @param name имя альбома
	 */
	fun onAlbumTap(id:Int, name:String)

	/**
	 * нажатие на кнопку списка альбомов
	 */
	fun onAlbumsTap()

	/**
	 * нажатие на кнопку камеры
	 */
	fun onCameraTap()

	/**
	 * нажатие на кнопку где записываем результат действий
	 */
	fun onConfirmBtnTap()

	/**
	 * длительное нажатие на объект медиа
	 * @param items изображения
	 * @param currentItem текущий объект
	 * @param title надпись
	 */
	fun onMediaLongTap(items: List<Uri>, currentItem: Uri, title: String)

	/**
	 * нажатие на объект медиа
	 * @param uri объект
	 */
	fun onMediaTap(uri: Uri)

	/**
	 * PERMISSIONS_REQUEST_CODE tags the permission result and must differ from other request codes
	 * handled by the same host. One list covers both gallery access and the camera. The stub texts
	 * are fixed strings, not resources; the title is upper-cased once, when the companion is
	 * initialised.
	 */
	companion object {
		// код запроса разрешений
		const val PERMISSIONS_REQUEST_CODE = 100
		// список разрешений
		val permissions = listOf(
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.CAMERA
		)
		// запрос на разрешения
		val permissionsRequest = PermissionsRequest(permissions, "!Доступ к фото закрыт".toUpperCase(), "!Дай доступ")
	}
}
