package drug.vokrug.utils.image;

import java.io.File;

/**
 * Интерфейс для работы с загрузчиком
 */
public interface IFileUploader {

	/**
	 * DefaultFileUploader applies it in startUpload(), so it must be set before startUpload is called.
	 */
	void setFilePreProcessor(FilePreProcessor preProcessor);

	/** Начать загрузку. */
	void startUpload();

	/** Отмена загрузки. */
	void cancelUpload();

	/** @return Процент завершения загрузки от 0 до 100. */
	int getProgress();

	/** Приостановить отправку данных. Данные отсылаются посылками (chunks). Останов загрузки наступит после загрузки текущей посылки. */
	void pause();

	/** Продолжить отправку данных. */
	void resume();

	/**
	 * Предобработчик загружаемого файла.
	 */
	interface FilePreProcessor {
		/** Вызывается при старте загрузки над временной копией файла, до отправки данных. */
		void processFile(File file);
	}

	/**
	 * Слушатель, который уведомляет об успешной отправке блока данных.
	 */
	interface IChunkCommandListener {
		/** Посылка данных завершена. */
		void onChunkSendSuccessfully();
		/** Ошибка посылки: сервер ответил ошибкой или не ответил. */
		void onUploadError();
		/** Загрузка прервана сервером. */
		void onUploadAborted();
		/** Сервер не принимает этот файл. */
		void onUnsupportedFile();
		/** Загрузка сервером не принята. */
		void onUploadDenied();
	}

	/**
	 * Интерфейс посылки очередной посылки данных.
	 */
	interface ICommandBuilder {
		/**
		 * Послать очередную посылку.
		 * @param chunkIndex индекс текущей посылки
		 * @param chunkCount общее количество посылок
		 * @param chunk посылаемые данные
		 * @param listener слушатель 
		 */
		void sendCommand(int chunkIndex, int chunkCount, byte[] chunk, IChunkCommandListener listener);
	}

	/**
	 * Слушатель загрузки файла.
	 */
	interface IFileUploadListener {
		/** Загрузка завершена успешно. */
		void onComplete();

		/** Ошибка при загрузке.
		 * @param cause код ошибки: 0 - слишком много неудачных попыток, 1 - ошибка ввода/вывода,
		 *              2 - прервана сервером, 3 - не поддерживается сервером, 4 - не принята сервером
		 */
		void onError(int cause);

		/** Отмена загрузки. */
		void onCanceled();

		/** Часть файла отправлена.
		 * @param percent процент завершения
		 * @param bytesSent отправлено байт
		 */
		void onProgress(int percent, long bytesSent);
	}
}
