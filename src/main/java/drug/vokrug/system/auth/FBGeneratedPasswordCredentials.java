/*
 * Holds a login and a generated password under login type 2, and fromJson rebuilds it from a saved
 * params array.
 */
package drug.vokrug.system.auth;

public class FBGeneratedPasswordCredentials extends AuthCredentials {
    public final String login;
    public final String password;

    FBGeneratedPasswordCredentials(String login, String password) {
        super(2);
        this.login = login;
        this.password = password;
    }

    /**
     * Reads only the first two entries, so a shorter array throws ArrayIndexOutOfBoundsException.
     */
    public FBGeneratedPasswordCredentials(String[] strings) {
        super(2);
        this.login = strings[0];
        this.password = strings[1];
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public String[] getParams() {
        return new String[]{login, password};
    }
}
