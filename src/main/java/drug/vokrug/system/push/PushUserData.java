/*
 * Fixed pair of user id and push token, stored per provider.
 */
package drug.vokrug.system.push;

public class PushUserData {

    final long userId;
    final String token;

    PushUserData(final long userId, final String token) {
        this.userId = userId;
        this.token = token;
    }
}
