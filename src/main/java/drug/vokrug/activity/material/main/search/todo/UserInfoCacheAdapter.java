/*
 * Copies a parsed user record into a fresh UserInfo from the user repository and stores it in the
 * repository's cache. Extended fields are copied first when present, then the base fields that all
 * records share.
 */
package drug.vokrug.activity.material.main.search.todo;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.component.UsersRepository;

@Deprecated
public class UserInfoCacheAdapter implements IBaseUserDataCache {
    @Override
    public void cacheUser(BaseUserData data) {
        UsersRepository usersComponent = Components.getUserStorageComponent();
        UserInfo u = usersComponent.newUserForCache(data.userId);
        if(data instanceof ExtendedUserData){
            cloneExtendedUser((ExtendedUserData) data,u);
        }
        cloneBaseUser(data, u);
        usersComponent.cache(u);
    }

    private void cloneBaseUser(BaseUserData data, UserInfo u) {
        u.setPhotoId(data.photoId);
        u.setBadgeId(data.badgeId);
        u.setAge((int) data.age);
        u.setNick(data.nick);
        u.setStatus(data.status);
        // The boolean sex becomes the string m for true and f for false.
        u.setSex(data.sex ? "m" : "f");
        u.setDeleted(data.deleted);
    }

    private void cloneExtendedUser(ExtendedUserData data, UserInfo u) {
        // Birth date parts arrive as longs and are narrowed to int.
        u.setBirthday((int)data.birthYear,(int)data.birthMonth,(int)data.birthDay);
        u.setName(data.name);
        u.setSurname(data.surname);
        u.setCity(data.city);
        u.setRegionId(data.regionCode);
    }
}
