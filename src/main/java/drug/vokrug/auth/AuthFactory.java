/*
 * Turns a numeric login type and its saved string parameters back into a credentials object for
 * the shared auth factory base. Each listed code picks one credentials class, and any other code
 * falls through to null.
 */
package drug.vokrug.auth;

import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.BaseAuthFactory;
import drug.vokrug.system.auth.FBGeneratedPasswordCredentials;
import drug.vokrug.system.auth.GoogleGeneratedPasswordCredentials;
import drug.vokrug.system.auth.HuaweiGeneratedPasswordCredentials;
import drug.vokrug.system.auth.YandexGeneratedPasswordCredentials;

import org.json.JSONObject;

public class AuthFactory extends BaseAuthFactory {

    @Override
    protected AuthCredentials internalGetAuth(int loginType, String[] paramsArray, JSONObject paramsObject) {
        // Every case except 2 reads paramsArray[0] and paramsArray[1], either here or in the
        // constructor, so an array with fewer than two entries throws
        // ArrayIndexOutOfBoundsException.
        switch (loginType) {
            case 2:
                return new FBGeneratedPasswordCredentials(paramsArray);
            case 8:
                return new VkAuthPass(paramsArray);
            case 11:
                return new OkAuthPass(paramsArray);
            case 16:
                return new GoogleGeneratedPasswordCredentials(paramsArray[0], paramsArray[1]);
            case 22:
                return new YandexGeneratedPasswordCredentials(paramsArray[0], paramsArray[1]);
            case 19:
                return new HuaweiGeneratedPasswordCredentials(paramsArray[0], paramsArray[1]);
        }
        return null;
    }
}
