package drug.vokrug.system;

/**
 * Told how a login attempt ends: logged in, failed, aborted, or restored by a relogin.
 */
public interface IAuthorizationListener {

    void onLoggedIn();

    void onLoginFailed();

    void onLoginAborted();

    void onLoginRestored();
}
