package drug.vokrug.utils.image;

import java.io.File;

/**
	 * Предобработчик загружаемого файла.
	 */
	public interface IFileUploader$FilePreProcessor {
		/** Вызывается при старте загрузки над временной копией файла, до отправки данных. */
		void processFile(File file);
	}
