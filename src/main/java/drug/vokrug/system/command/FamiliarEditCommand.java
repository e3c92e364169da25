/*
 * Sends command 105 with one array holding a uid and action-code pair for each uid; every uid gets
 * the same action.
 */
package drug.vokrug.system.command;

public class FamiliarEditCommand extends Command {
	
	public FamiliarEditCommand(Long[] uids, ActivityType type) {
		super(105);

		Object[] values = new Object[uids.length];
		for(int i = 0; i < uids.length; i++) {
			values[i] = new Long[] {
					uids[i], type.getValue()
			};
		}
		addArray(values);
	}

	public enum ActivityType {
		/**
		 * The codes that go out on the wire: add 1, clearFresh 2, delete 3.
		 */
		delete(3L), clearFresh(2L), add(1L);

		private final long value;

		ActivityType(Long value) {
			this.value = value;
		}

		Long getValue() {
			return value;
		}
	}
}
