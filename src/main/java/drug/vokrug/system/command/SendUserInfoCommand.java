/*
 * Sends the current user's profile as request 32 and sends it again while the server rejects it
 * and the attempt count allows.
 */
package drug.vokrug.system.command;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.utils.UserInfoStorage;

import java.util.Calendar;

public class SendUserInfoCommand extends Command {
	/**
	 * Read from Config once, when the class loads.
	 */
	private static final int MAX_ATTEMPTS = (int) Config.getLong(Config.SAVE_USER_INFO_MAX_ATTEMPTS_KEY);

	private final int attempt;

	public SendUserInfoCommand() {
		this(0);
	}

	private SendUserInfoCommand(int x) {
		super(32);
		CurrentUserInfo info = UserInfoStorage.getCurrentUser();

		Calendar bd = info.getBirthday();
		long bdY = bd.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so January goes as 0.
		long bdM = bd.get(Calendar.MONTH);
		long bdD = bd.get(Calendar.DAY_OF_MONTH);
		long status = (long)(long)((Integer)info.getStatusId());
		addLongArray(new Long[]{ bdY, bdM, bdD, status });
		addStrings(new String[]{info.getNick(), info.getName(), info.getSurname(),
				info.getBirthdayString(), info.getStatusText(), info.getCity() });
		addBoolean(info.isMale());
		attempt = x;
	}

	@Override
	protected void parseResponse(long request, Object[] result) {
		boolean ok = (Boolean)result[0];
		// attempt starts at 0 and a resend happens while attempt is at most MAX_ATTEMPTS, so with
		// 2 the commands with attempt 0, 1, 2 and 3 can go out.
		if(!ok && attempt <= MAX_ATTEMPTS) {
			new SendUserInfoCommand(attempt + 1).send();
		}
	}
}
