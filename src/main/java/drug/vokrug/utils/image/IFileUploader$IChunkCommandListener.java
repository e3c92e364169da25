package drug.vokrug.utils.image;

/**
	 * Слушатель, который уведомляет об успешной отправке блока данных.
	 */
	public interface IFileUploader$IChunkCommandListener {
		/** Посылка данных завершена. */
		void onChunkAccepted();
		/** Ошибка посылки. */
		void onChunkError();
		/** Загрузка прервана сервером. */
		void onUploadAborted();
		/** Загрузка не поддерживается сервером. */
		void onUploadRefused();
		/** Загрузка сервером не принята. */
		void onUploadDenied();
	}
