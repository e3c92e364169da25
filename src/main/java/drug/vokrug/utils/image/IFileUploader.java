package drug.vokrug.utils.image;

/**
 * Интерфейс для работы с загрузчиком
 */
public interface IFileUploader {

	/**
	 * DefaultFileUploader applies it in start(), so it must be set before start is called.
	 */
	void setPreProcessor(IFileUploader$FilePreProcessor preProcessor);

	/** Начать загрузку. */
	void start();

	/** Отмена загрузки. */
	void cancel();

	/** @return Процент завершения загрузки от 0 до 100. */
	int getProgress();

	/** Приостановить отправку данных. Данные отсылаются посылками (chunks). Останов загрузки наступит после загрузки текущей посылки. */
	void pause();

	/** Продолжить отправку данных. */
	void resume();
}
