/*
 * Base for client-to-server commands. Subclasses push request arguments through the add methods,
 * and each call appends one element to the list that getArguments returns as positional
 * parameters. Every send overload ends in sendWithListener, which wraps the listener, calls
 * onBeforeSend and queues a server-data command on the shared queue. Answers received through
 * send(OnParseFinished) run parseResponse before the listener. handleResponse drives paging with
 * per-instance counters.
 */
package drug.vokrug.system.command;

import android.util.Log;

import com.ralvilin.net.client.ICommandListener;
import com.ralvilin.net.client.IResponseListener;
import com.ralvilin.util.ICollection;

import drug.vokrug.bus.EventBus;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.server.data.CommandQueueComponent;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public abstract class Command {

	/**
	 * Read once from Config when the class loads; list commands use it as their page size.
	 */
	public static final long listChunkSize = Config.getLongValue(Config.LIST_CHUNK_KEY);
	/**
	 * Order matters: parameters are sent in the order they were added.
	 */
	private final List<Object> arguments = new ArrayList<>();
	/**
	 * Counts attempts since the last successful page and is reset on success. Like totalRequests,
	 * it belongs to this instance only.
	 */
	private int errorCount = 0;
	private int totalRequests = 0;

	protected final EventBus eventBus = EventBus.instance;

	protected final long commandId;

	public Command(Integer commandId) {
		this.commandId = commandId;
	}

	protected void parseResponse(long commandId, Object[] arguments) {
	}

	/**
	 * Widens each value to Long; a null element throws NullPointerException when unboxed.
	 */
	protected Command addIntegers(Integer[] values) {
		Long[] ints = new Long[values.length];
		for (int i = 0; i < ints.length; i++)
			ints[i] = values[i].longValue();
		arguments.add(ints);
		return this;
	}

	/**
	 * Replaces nulls in the caller's own array, which is stored as is, so the caller also sees the
	 * empty strings.
	 */
	protected Command addStrings(String[] values) {
		for (int i = 0; i < values.length; i++)
			if (values[i] == null)
				values[i] = "";
		arguments.add(values);
		return this;
	}

	protected Command addArray(Object[] values) {
		return addArgument(values);
	}

	public Command addLongs(long[] values) {
		return addArgument(values);
	}

	protected Command addLongArray(Long[] values) {
		return addArgument(values);
	}

	protected Command addBytes(byte[] values) {
		return addArgument(values);
	}

	protected Command addCollection(ICollection collection) {
		return addArgument(collection);
	}

	/**
	 * Widened to Long, so the value goes out with the same type as addLong.
	 */
	protected Command addInt(Integer value) {
		return addArgument((Long) value.longValue());
	}

	protected Command addLong(Long value) {
		return addArgument(value);
	}

	protected Command addString(String value) {
		return addArgument(value);
	}

	protected Command addBoolean(boolean value) {
		return addArgument(value);
	}

	private Command addArgument(Object value) {
		arguments.add(value);
		return this;
	}

	/**
	 * Sends command. Responses are delivered to ICommandListener.
	 */
	private void sendWithListener(final ICommandListener listener, long timeout) {
		IResponseListener responseListener = new IResponseListener() {
			@Override
			public void error(long errorCode) {
				Log.e("Command", "Error in command " + commandId
						+ ", errorCode: " + errorCode);

				// Errors reach the listener only if it also implements IResponseListener; a plain
				// ICommandListener gets only timeouts and answers.
				if (listener != null && listener instanceof IResponseListener)
					((IResponseListener) listener).error(errorCode);
			}

			@Override
			public void timeout() {
				Log.e("Command", "Timeout in command " + commandId);

				if (listener != null)
					listener.timeout();
			}

			@Override
			public void commandReceived(Long commandId, Object[] arguments) {
				if (listener != null)
					listener.commandReceived(commandId, arguments);
			}
		};
		// getParams calls getArguments each time it is asked, so the parameters reflect the list
		// at that moment, including anything added in onBeforeSend.
		onBeforeSend();
		// The client's queue sends this command's code and arguments, holding it until login
		// unless the command is anonymous.
		CommandQueueComponent queue = Components.getCommandQueueComponent();
		// Captured once, so the queued command keeps this value even if isAnonymous would later
		// return something else.
		final boolean anonymous = isAnonymous();
		queue.add(new drug.vokrug.server.data.Command((int) commandId, queue) {
			@Override
			public Object[] getParams() {
				return getArguments();
			}

			@Override
			public boolean isAnonymous() {
				return anonymous;
			}
		}, responseListener, timeout);
	}

	protected void onBeforeSend() {
	}

	/**
	 * Sends command. The response is handled by {@link #parseResponse(long, Object[])} only.
	 */
	public void send() {
		// The cast picks the OnParseFinished overload; a bare null would be ambiguous among the
		// send overloads.
		send((OnParseFinished) null);
	}

	/**
	 * Sends command. Responses are delivered to the listener.
	 */
	public void send(ICommandListener listener) {
		// Uses the default timeout from Config.
		send(listener, Config.getLongValue(Config.COMMAND_TIMEOUT_KEY));
	}

	/**
	 * Sends command. Responses are delivered to the listener.
	 */
	public void send(ICommandListener listener, long timeout) {
		sendWithListener(listener, timeout);
	}

	/**
	 * Sends command. {@link #parseResponse(long, Object[])} is carrying actual
	 * work.
	 */
	public void send(final OnParseFinished listener) {
		ICommandListener commandListener = new IResponseListener() {
			@Override
			public void error(long errorCode) {
				if (listener != null)
					listener.onError(errorCode);
			}

			@Override
			public void timeout() {
				if (listener != null) {
					listener.onTimeout();
				}
			}

			@Override
			public void commandReceived(Long commandId, Object[] arguments) {
				// parseResponse runs first, so onSuccess sees state that is already updated.
				parseResponse(commandId, arguments);
				if (listener != null)
					listener.onSuccess(commandId, arguments);

			}
		};
		send(commandListener);
	}

	/**
	 * The same, for callers that listen with the current command's OnParseFinished.
	 */
	public void send(final drug.vokrug.server.data.Command.OnParseFinished listener) {
		// Adapts the server-data listener: timeout, server error and parse-finished map to
		// onTimeout, onError and onSuccess.
		send(new OnParseFinished() {
			@Override
			public void onTimeout() {
				listener.timeout();
			}

			@Override
			public void onError(long errorCode) {
				listener.serverError(errorCode);
			}

			@Override
			public void onSuccess(long commandId, Object[] arguments) {
				listener.onParseFinished(commandId, arguments);
			}
		});
	}

	protected UserInfo getUserInfo(Object formData) {
		UserInfo userInfo = UserInfoFactory.getInstance().loadUserInfo(formData);
		return userInfo;
	}

	/**
	 * An anonymous command is sent before login too.
	 */
	public boolean isAnonymous() {
		return false;
	}

	public long getCommandId() {
		return commandId;
	}

	public Object[] getArguments() {
		return arguments.toArray();
	}

	/**
	 * Handles a paged response: resends this command if the server reported a
	 * failure, or sends the command for the next page while more data is
	 * available.
	 */
	protected boolean handleResponse(Command command, Object[] arguments, Long offset) {
		// Checked before incrementing. Example: with errorCount at 3 after three failed attempts
		// in a row, the call returns false without resending.
		if (totalRequests >= 1000)
			return false;
		if (errorCount >= 3)
			return false;
		errorCount++;
		totalRequests++;
		boolean isSuccess;
		boolean hasMore;
		int dataIndex;
		// Two answer shapes are accepted. In the first, a Boolean array holds success and
		// has-more, with data at index 1. In the second, a Boolean success and a Long limit come
		// first, data sits at index 2 and has-more is offset < limit; this shape needs a non-null
		// offset. Example: offset 40 and limit 100 give has-more true.
		if (arguments[0] instanceof Boolean[]) {
			Boolean[] bValues = (Boolean[]) arguments[0];
			isSuccess = bValues[0];
			hasMore = bValues[1];
			dataIndex = 1;
		} else if (arguments[0] instanceof Boolean && arguments[1] instanceof Long) {
			isSuccess = (Boolean) arguments[0];
			Long limit = (Long) arguments[1];
			hasMore = offset < limit;
			dataIndex = 2;
		} else {
			return false;
		}
		if (!isSuccess) {
			// Resends this same instance, so its answer comes back here with the counters kept.
			send();
			return true;
		}
		// Success resets the error count. The next-page command is a separate instance with its
		// own zeroed counters.
		errorCount = 0;
		// The data argument must be an array; Array.getLength throws otherwise.
		int dataLen = Array.getLength(arguments[dataIndex]);
		// An empty page stops paging even when the server reports more.
		if (hasMore && dataLen > 0) {
			command.send();
			return true;
		}
		return false;
	}

	protected boolean handleResponse(Command command, Object[] arguments) {
		// Passes a null offset, so it suits only the Boolean-array answer shape.
		return handleResponse(command, arguments, null);
	}

	public interface OnParseFinished {
		void onTimeout();
		void onError(long errorCode);
		void onSuccess(long commandId, Object[] arguments);
	}
}
