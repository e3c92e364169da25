/*
 * Immutable user record whose identity rests on userId alone. nick and status pass through
 * checkNotNull at construction; every other field, role included, is stored as given. Equality and
 * hashing both use only userId, so records with the same id but a different nick or status compare
 * equal.
 */
package drug.vokrug.activity.material.main.search.todo;

import drug.vokrug.user.UserRole;

import mvp.utils.Preconditions;

@Deprecated
public class BaseUserData {
    public final long userId;
    public final long photoId;
    public final long age;
    public final long badgeId;
    public final String nick;
    public final String status;
    /**
     * true means male, as isMale shows.
     */
    public final boolean sex;
    public final boolean deleted;
    public final long vip;
    public final UserRole role;

    public BaseUserData(long userId, long photoId, long age, long badgeId,
                        String nick, String status, boolean sex, boolean deleted, long vip, UserRole role) {
        this.userId = userId;
        this.photoId = photoId;
        this.age = age;
        this.badgeId = badgeId;
        this.nick = Preconditions.checkNotNull(nick, "nick should not be null");
        this.status = Preconditions.checkNotNull(status, "status should not be null");;
        this.sex = sex;
        this.deleted = deleted;
        this.vip = vip;
        this.role = role;
    }

    public boolean isMale() {
        return sex;
    }

    @Override
    public String toString() {
        return "BaseUserData{" +
                "userId=" + userId +
                ", photoId=" + photoId +
                ", age=" + age +
                ", badgeId=" + badgeId +
                ", nick='" + nick + '\'' +
                ", status='" + status + '\'' +
                ", sex=" + sex +
                ", deleted=" + deleted +
                ", vip=" + vip +
                ", role=" + role +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        boolean myEq = super.equals(o);
        if(myEq) return true;

        if(o == null) return false;
        if (o instanceof BaseUserData){
            BaseUserData u = (BaseUserData)o;
            // Any BaseUserData with the same userId is equal, including an ExtendedUserData,
            // whatever its other fields hold.
            return this.userId == u.userId;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits the same way Long.hashCode does, which keeps it
        // consistent with equals.
        return (int) (userId ^ (userId >>> 32));
    }
}
