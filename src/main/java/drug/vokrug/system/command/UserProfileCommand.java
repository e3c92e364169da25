/*
 * Requests a user's profile as request 31, copies status text, city, avatar, last online time,
 * rank figures and the online flag into the UserInfo, then posts a UserInfoEvent for the id.
 */
package drug.vokrug.system.command;

import drug.vokrug.events.UserInfoEvent;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.utils.test.Assert;

public class UserProfileCommand extends Command {
	private final Long userId;

	private final Throwable stackTrace;
	

	public UserProfileCommand(Long userId){
		super(31);
		addLong(userId);
		// For a null id a Throwable is made here, so that send can log where the command was built
		// instead of sending it.
		if(userId == null){
			stackTrace = new Throwable();
		} else {
			stackTrace = null;
		}
		this.userId = userId;
	}

	/**
	 * quietly asks for the profile without the request counting as a visit to it.
	 */
	public UserProfileCommand(Long userId, boolean quietly) {
		this(userId);
		// The flag is written after the user id.
		addBoolean(quietly);
	}
	
	@Override
	public void send() {
		if(stackTrace == null){
			super.send();
		} else {
			CrashCollector.logException(stackTrace);
			Assert.assertNotNull(userId);
		}
	}

	@Override
	protected void parseResponse(long requestId, Object[] result){
		// A Long in the first slot means no profile came back, so nothing is updated and no event
		// is posted.
		if (result[0] instanceof Long) {
			return;
		}
		UserInfo userInfo = getUserInfo(result[0]);

		String[] strs = (String[])result[1];;
		userInfo.setStatusText(strs[0]);
		userInfo.setCity(strs[1]);

		Long[] shortInfoLongs = (Long[])result[2];
		userInfo.setAvatarId(shortInfoLongs[0]);
		userInfo.setLastOnlineTime(shortInfoLongs[1]);

		Long[] rankInfoLongs = (Long[])result[3];
		userInfo.setLevel(rankInfoLongs[0].intValue());
		userInfo.setBalance(rankInfoLongs[1].intValue());
		userInfo.setRank(rankInfoLongs[2].intValue());
		userInfo.setStatusId(rankInfoLongs[3].intValue());

		userInfo.setOnline((Boolean)result[4]);

		eventBus.post(new UserInfoEvent(userId));
	}
}
