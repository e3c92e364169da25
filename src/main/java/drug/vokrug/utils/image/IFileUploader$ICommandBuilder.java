package drug.vokrug.utils.image;

/**
	 * Интерфейс посылки очередной посылки данных.
	 */
	public interface IFileUploader$ICommandBuilder {
		/**
		 * Послать очередную посылку.
		 * @param chunkIndex индекс текущей посылки
		 * @param chunkCount общее количество посылок
		 * @param chunk посылаемые данные
		 * @param listener слушатель 
		 */
		void sendChunkCommand(int chunkIndex, int chunkCount, byte[] chunk, IFileUploader$IChunkCommandListener listener);
	}
