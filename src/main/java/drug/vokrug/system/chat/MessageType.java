/*
 * Message kinds with their wire codes; fromCode scans every constant in turn and returns UNKNOWN
 * for any code without a match.
 */
package drug.vokrug.system.chat;

public enum MessageType {
	TEXT(0),
	VOTE_FOR(1),
	VOTE_AGAINST(2),
	PRESENT(3),
	STICKER(4),
	PHOTO(5),
	NOTIFICATION(-1),
	UNKNOWN(-2);

	public final int code;

	MessageType(int code) {
		this.code = code;
	}

	public static MessageType fromCode(long code) {
		for (MessageType type : values()) {
			if (type.code == code) {
				return type;
			}
		}
		return UNKNOWN;
	}
}
