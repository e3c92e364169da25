/*
 * Sets the current user's money to the coins of a Balance built from the first parameter's Long
 * array, unless no user is logged in.
 */
package drug.vokrug.system.listeners;

import drug.vokrug.billing.Balance;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.utils.UserInfoStorage;

public class BalanceListener extends AbstractCommandListener {

	@Override
	public void handleCommand(Object[] parameters) {
		CurrentUserInfo userInfo = UserInfoStorage.getCurrentUser();
		if (userInfo != null) {
			userInfo.setMoney(new Balance((Long[]) parameters[0]).getCoins());
		}
	}

}
