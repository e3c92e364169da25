/*
 * Builds the login request (command 2): credential type and params, device id and names, the
 * referer, and then possibly a user id. applyUserId appends the id only when it is non-null and
 * positive; in every other case no id is added.
 */
package drug.vokrug.system.command;

import drug.vokrug.system.auth.AuthCredentials;

public class LoginCommand
    extends Command
{
    public LoginCommand(AuthCredentials credentials, String imei, String firstName, String lastName, Long id,
        String referer)
    {
        super(2);

        addInt(credentials.type);
        addStrings(credentials.getParams());
        addStrings(new String[] { imei, firstName, lastName } );
        addStrings(new String[] { referer } );

        applyUserId(id);
    }

    private void applyUserId(Long id)
    {
        try
        {
            if (isValidId(id))
            {
                addLong(id);
            }
            else
            {
                if (isValidId(-1L))
                    addLong(-1L);
            }
        }catch(Throwable throwable) {

        }
    }

    /**
     * Returns true only for a non-null id above zero, for example 5, but not 0, -1 or null.
     */
    private boolean isValidId(Long id)
    {
        if ((id != null) &&
            (id > 0))
            return true;

        return false;
    }
}
