package drug.vokrug.system.command;

public final class CommandCodes {

	public static final class SettingsCodes {
		/**
		 * Settings codes in the order listed, which is not numeric order.
		 */
		public static final Integer[] codes = new Integer[] { 2, 3, 7, 8, 9, 10,
				11, 12, 16,
				17, 18, 19, 20, 21, 22, 24, 42,
				26, 111,
		};
	}
}
