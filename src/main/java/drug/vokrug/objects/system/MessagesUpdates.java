package drug.vokrug.objects.system;

import drug.vokrug.system.ClientCore;

import java.util.HashMap;
import java.util.Map;

public class MessagesUpdates {
	public static final int MSG_TYPE_CHECKOUT_PAYMENT_SUCCESS = 17;

	/** Словарь (диалогId; delta) для диалогов, кол-во сообщений которых нужно изменить */ 
	private final Map<Integer, Integer> messageUpdates;
	
	public static boolean isNullOrEmpty(MessagesUpdates u) {
		return u == null || u.isEmpty();
	}
	
	public MessagesUpdates() {
		messageUpdates = new HashMap<Integer, Integer>();
	}
	
	/**
	 * Заменяет delta для диалога
	 */
	public MessagesUpdates putUpdate(Integer dialogId, Integer delta) {
		// A later delta for the same dialog replaces the earlier one; deltas are never summed.
		if (messageUpdates.containsKey(dialogId)) {
			messageUpdates.remove(dialogId);
		}
		messageUpdates.put(dialogId, delta);
		return this;
	}
	
	/**
	 * The same as putUpdate, under the name the billing and balance callers use.
	 */
	public MessagesUpdates addMessage(Integer type, Integer value) {
		return putUpdate(type, value);
	}

	public boolean isEmpty() { return messageUpdates.isEmpty(); }
	
	/**
	 * Returns the live map, not a copy, so changes made through it change this object.
	 */
	public Map<Integer, Integer> getMessageUpdates() { return messageUpdates; }
	
	public void send() {
		ClientCore.getInstance().handleUpdates(this);
	}

	public void raiseUpdate() {
		send();
	}
	
	/**
	 * For dialogs present in both, the delta from mu wins. A null argument adds nothing.
	 */
	public void addAll(MessagesUpdates mu) {
		if (mu == null) return;
		for (Integer key : mu.messageUpdates.keySet()) {
			putUpdate(key, mu.messageUpdates.get(key));
		}
	}
}
