/*
 * Sink that receives each user record UserDataParser builds.
 */
package drug.vokrug.activity.material.main.search.todo;

public interface IBaseUserDataCache {
    public void cacheUser(BaseUserData data);
}
