/*
 * Callbacks for the three login outcomes: success, failure and logout.
 */
package drug.vokrug.system;

public interface ILoginListener {
	void onLoggedIn();
	void onLoginFailed();
	void onLogout();
}
