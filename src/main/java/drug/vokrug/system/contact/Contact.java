/*
 * One phone entry of a device contact: the loader in ContactsManager2 builds one instance per
 * phone number, copying the contact's names, and the entry may later carry a user id. Equality and
 * hashing use only given name, family name and raw phone, so entries differing just in contact id,
 * display name or uid count as equal, which the loader's HashSet relies on to drop duplicates.
 * addToFriends and sendRequest mark the entry synced and send the friend-related commands for its
 * uid.
 */
package drug.vokrug.system.contact;

import android.text.TextUtils;

import drug.vokrug.activity.AnalysisContactsResultActivity;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.command.AddToFriendsCommand;
import drug.vokrug.system.command.FamiliarEditCommand;
import drug.vokrug.system.command.FamiliarEditCommand.ActivityType;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.UserInfoStorage;

public class Contact {
    private String givenName;
    private String familyName;
    private String displayName;
    private String phone;
    /**
     * Null until a user id is attached, e.g. by PermanentContactsStorage.parse from a stored
     * number; ContactsStorage2.getContactsWithUid filters on it.
     */
    Long uid;
    /**
     * Set by the loader to the phone's type label text from getTypeLabel.
     */
    private String sortKey;
    private Long contactId;
    /**
     * Set by addToFriends and sendRequest; not part of equals, hashCode or toString.
     */
    private boolean synced;

    public Contact() {
    }

    public Long getContactId() {
        return contactId;
    }

    public void setContactId(Long contactId) {
        this.contactId = contactId;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Removes every run of non-digits, so "+1 (555) 010-2030" becomes "15550102030"; this digits
     * form is the key PermanentContactsStorage stores and looks up.
     */
    public String getDigitsPhone() {
        return StringUtils.nullToEmpty(phone).replaceAll("\\D+", "");
    }

    public Long getUid() {
        return uid;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    /**
     * synced is set first (the results screen has no layout step of its own any more). Then the
     * familiar add, the friend request and the clearFresh edit are sent in that order, and the
     * current user is updated locally.
     */
    public void addToFriends(final AnalysisContactsResultActivity activity) {
        synced = true;
        new FamiliarEditCommand(new Long[]{uid}, FamiliarEditCommand.ActivityType.add).send();
        new AddToFriendsCommand(uid).send();
        new FamiliarEditCommand(new Long[]{uid}, FamiliarEditCommand.ActivityType.clearFresh).send();
        CurrentUserInfo userInfo = UserInfoStorage.getCurrentUser();
        // Only the locally held current-user record is updated here; the commands above are sent
        // without a completion callback.
        userInfo.addFamiliar(uid);
        userInfo.addFavorite(uid);
    }

    /**
     * The addToFriends steps without a screen: the friend request goes through the friends use
     * cases, between the familiar add and the clearFresh edit.
     */
    public void sendRequest(CurrentUserInfo userInfo, IFriendsUseCases friendsUseCases) {
        synced = true;
        new FamiliarEditCommand(new Long[]{uid}, FamiliarEditCommand.ActivityType.add).send();
        friendsUseCases.addToFriends(uid, "SystemContacts");
        new FamiliarEditCommand(new Long[]{uid}, FamiliarEditCommand.ActivityType.clearFresh).send();
        // Unlike addToFriends, the user record comes from the caller rather than UserInfoStorage.
        userInfo.addFamiliar(uid);
        userInfo.addFavorite(uid);
    }

    public boolean isSynced() {
        return synced;
    }

    public String getFullName() {
        String givenName = getGivenName();
        String familyName = getFamilyName();
        final String result;
        // Both parts give "given family"; a single non-empty part stands alone; none gives "",
        // e.g. given "Anna" with family null gives "Anna".
        if (!TextUtils.isEmpty(familyName) && !TextUtils.isEmpty(givenName)) {
            result = givenName + " " + familyName;
        } else if (TextUtils.isEmpty(givenName)) {
            if (!TextUtils.isEmpty(familyName)) {
                result = familyName;
            } else {
                result = "";
            }
        } else {
            result = givenName;
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Contact contact = (Contact) o;

        // Null-safe comparison of the three identity fields; displayName, uid, contactId, sortKey
        // and synced are ignored.
        if (givenName != null ? !givenName.equals(contact.givenName) : contact.givenName != null)
            return false;
        if (familyName != null ? !familyName.equals(contact.familyName) : contact.familyName != null)
            return false;
        if (phone != null ? !phone.equals(contact.phone) : contact.phone != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal contacts hash alike.
        int result = givenName != null ? givenName.hashCode() : 0;
        result = 31 * result + (familyName != null ? familyName.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Phone and uid are left out of this text.
        return "Contact{" +
                "givenName='" + givenName + '\'' +
                ", familyName='" + familyName + '\'' +
                ", displayName='" + displayName + '\'' +
                '}';
    }
}
