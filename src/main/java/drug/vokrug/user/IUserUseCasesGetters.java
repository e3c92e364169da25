package drug.vokrug.user;

import java.util.Set;

import drug.vokrug.auth.domain.AbTest;

/**
 * The members of IUserUseCases that its callers read both as a property ({@code currentUserId})
 * and as a call ({@code getCurrentUserId()}): declared in Java, Kotlin offers both forms.
 */
public interface IUserUseCasesGetters {

    long getCurrentUserId();

    String getCurrentUserCountryCode();

    IUserProtocol getUserProtocol();

    Set<AbTest.Active> getCurrentUserActiveAbTest();

    long getCurrentUserLoginCount();

    User getSharedUser(long userId);

    /**
     * Computed on every read with no caching, so it follows any change to the current user id.
     */
    default User getSharedCurrentUser() {
        return getSharedUser(getCurrentUserId());
    }
}
