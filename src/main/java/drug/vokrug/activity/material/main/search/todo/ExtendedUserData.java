/*
 * Adds birth date parts, real name, surname, city and region code to the base user record. These
 * extra fields are not null-checked. Because equals and hashCode are inherited, two instances
 * still match on userId alone.
 */
package drug.vokrug.activity.material.main.search.todo;

import drug.vokrug.user.UserRole;

public final class ExtendedUserData extends BaseUserData {
    public final long birthYear;
    public final long birthMonth;
    public final long birthDay;

    public final String name;
    public final String surname;
    public final String city;
    public final String regionCode;

    public ExtendedUserData(long userId, long photoId, long age, long badgeId, String nick, String status, boolean sex, boolean deleted, long vip,
                            long birthYear, long birthMonth, long birthDay, String name, String surname, String city, String regionCode, UserRole role) {
        super(userId, photoId, age, badgeId, nick, status, sex, deleted, vip, role);
        this.birthYear = birthYear;
        this.birthMonth = birthMonth;
        this.birthDay = birthDay;
        this.name = name;
        this.surname = surname;
        this.city = city;
        this.regionCode = regionCode;
    }



}
