package drug.vokrug.messaging

import androidx.annotation.IntDef

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

interface IAudioMessages {

    /**
     * Загрузить аудио сообщение
     */
    fun loadAudio(mediaId: Long)

    /**
     * Получить данные о состоянии аудио файла
     */
    fun getObserver(mediaId: Long): Flowable<AudioEvent>

    /**
     * Начать воспроизведение аудио сообщения
     */
    fun play(mediaId: Long, position: Int): Flowable<AudioEvent>

    /**
     * Поставить на паузу конкретный файл (если он запущен)
     */
    fun pause(mediaId: Long)

    /**
     * Поставить на паузу текущий плеер.
     */
    fun pause()

    /**
     * Перемотать запущенный плеер для конкретного файла
     */
    fun seekTo(mediaId: Long, position: Int)

    /**
     * Вернуть позицию запущенного плеера для конкретного файла
     */
    fun getPlayingPosition(mediaId: Long): Int

    /**
     * Возвращает true, если файл был полностью загружен на устройство
     */
    fun hasCompleteFile(mediaId: Long): Boolean

    /**
     * Поток признака низкой громкости
     */
    val lowVolumeStream: BehaviorProcessor<Boolean>

    /**
     * Сохранить временный файл аудиосообщения локально
     */
    fun saveFile(mediaId: Long?, path: String?)

    /**
     * type holds one of the TYPE_* constants. The other fields carry progress, position and length
     * for that event.
     */
    data class AudioEvent(@AudioEventType val type: Int, val downloadingPercent: Int, val playingPosition: Int, val duration: Long) {
        // SOURCE retention means only lint checks this set; at runtime any Int is accepted. A new
        // TYPE_ constant must be added here too.
        @IntDef(TYPE_DOWNLOAD_PROCESS, TYPE_DOWNLOADED, TYPE_DOWNLOAD_FAILED, TYPE_PLAYING_WHILE_DOWNLOADING, TYPE_PLAYING, TYPE_PAUSED, TYPE_VOLUME_CHANGE)
        @Retention(AnnotationRetention.SOURCE)
        annotation class AudioEventType

        companion object {
            /**
             * These values must stay distinct, because listeners switch on them.
             */
            const val TYPE_DOWNLOAD_PROCESS = 0
            const val TYPE_DOWNLOADED = 1
            const val TYPE_DOWNLOAD_FAILED = 2
            const val TYPE_PLAYING_WHILE_DOWNLOADING = 3
            const val TYPE_PLAYING = 4
            const val TYPE_PAUSED = 5
            const val TYPE_VOLUME_CHANGE = 6
        }
    }
}
