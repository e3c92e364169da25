package drug.vokrug.utils.image;

/**
	 * Слушатель загрузки файла.
	 */
	public interface IFileUploader$IFileUploadListener {
		/** Загрузка завершена успешно. */
		void onUploadSuccess();

		/** Ошибка при загрузке.
		 * @param cause код ошибки: 0 - слишком много неудачных попыток, 1 - ошибка ввода/вывода,
		 *              2 - прервана сервером, 3 - не поддерживается сервером, 4 - не принята сервером
		 */
		void onUploadFailed(int cause);

		/** Отмена загрузки. */
		void onUploadCancelled();

		/** Часть файла отправлена.
		 * @param percent процент завершения
		 */
		void onChunkProgress(int percent);
	}
