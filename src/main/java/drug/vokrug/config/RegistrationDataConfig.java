/*
 * Supplies registration defaults. They are read from a JSON config value when that read yields an
 * object; otherwise they are built from the class constants.
 */
package drug.vokrug.config;

public class RegistrationDataConfig implements IJsonConfig {

    public boolean sex = true;
    public int age = DEFAULT_AGE;
    public String city = DEFAULT_CITY;

    private static final String DEFAULT_CITY = "City";
    private static final int DEFAULT_AGE = -25;

    public static RegistrationDataConfig parseFromConfig() {
        RegistrationDataConfig result = Config.DEFAULT_REG_DATA.objectFromJson(RegistrationDataConfig.class);
        // A null result falls back to a fresh object set to the same defaults the field
        // initialisers already give.
        if (result == null) {
            result = new RegistrationDataConfig();
            result.sex = true;
            result.age = DEFAULT_AGE;
            result.city = DEFAULT_CITY;
        }
        return result;
    }

    @Override
    public boolean validate() {
        return true;
    }
}
