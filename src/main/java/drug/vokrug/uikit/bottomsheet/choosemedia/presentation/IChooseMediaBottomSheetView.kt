package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.net.Uri
import androidx.annotation.DrawableRes
import drug.vokrug.clean.base.presentation.CleanView

/**
 * внешний вид окна выбора медиа
 */
interface IChooseMediaBottomSheetView : CleanView {

	/**
	 * текущие экраны отображения
	 */
	enum class Screen(val tag: String) {
		// корень - список последних отправленных файлов
		ROOT("root"),
		// просмотр файла
		VIEWER("viewer"),
		// список галерей
		ALBUMS("albums"),
		// окно выбора фотографий в галереи
		ALBUM("album")
	}

	/**
	 * подписка на экран
	 * @param screen экран
	 */
	fun subscribeToScreen(screen: Screen)

	/**
	 * прокрутить вью до начала
	 */
	fun actualizeScroll()

	/**
	 * спрятать контентную область
	 */
	fun finish()

	/**
	 * установить число выбранных медиа-файлов
	 * @param value число
	 */
	fun setSelectCounter(value: Int)

	/**
	 * установить иконку для кнопки навигации
	 * @param resId
	 */
	fun setNavigateButtonIcon(@DrawableRes resId: Int)

	/**
	 * спрятать кнопку завершения работы
	 */
	fun hideConfirmButton()

	/**
	 * показать кнопку завершения работы
	 */
	fun showConfirmButton()

	/**
	 * спрятать кнопку для навигации по окнам
	 */
	fun hideNavigateButton()

	/**
	 * показать кнопку для навигации по окнам
	 */
	fun showNavigateButton()

	/**
	 * установить результат работы всего экрана
	 * @param result список медиа-файлов
	 */
	fun setResult(result: List<Uri>?)

	/**
	 * задать список выбранных медиа-файлов
	 * @param data список медиа-файлов
	 */
	fun setSelectedItems(data: List<Uri>?)

	/**
	 * показать экран корня - список последних отправленных медиа-файлов
	 * @param select список выбранных объектов
	 */
	fun showScreenRoot(select: List<Uri>)

	/**
	 * показать экран просмотра медиа-файла
	 * @param title название
	 * @param items список медиа-файлов
	 * @param currentItem текущий медиа-файл
	 * @param select список выбранных медиа-файлов
	 */
	fun showScreenViewer(title: String, items: List<Uri>, currentItem: Uri, select: List<Uri>)

	/**
	 * показать внутреннее окно со списка альбомов
	 */
	fun showScreenAlbums()

	/**
	 * показать внутреннее окно с медиа в альбоме
	 * @param id идентификатор альбома
	 * @param name название
	 * @param select список выбранных медиа-файлов
	 */
	fun showScreenAlbum(id: Int, name: String, select: List<Uri>)

	/**
	 * установить подпись окна
	 * @param value
	 */
	fun setSubtitle(value: String)

	/**
	 * установить заголовок окна
	 * @param value
	 */
	fun setTitle(value: String)

	/**
	 * Constants shared by the bottom sheet and its inner screens.
	 */
	companion object {
		// Duration of the inner screen fragment transition, in milliseconds; Long because Android
		// animation durations take a long value. Work that must run after a screen switch has
		// finished should wait at least this long.
		const val FRAGMENT_ANIMATION_DURATION = 200L
	}

}
