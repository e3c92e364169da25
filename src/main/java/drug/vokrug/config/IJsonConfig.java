package drug.vokrug.config;

/**
 * Lets config classes report, through validate, whether their loaded values are acceptable.
 */
public interface IJsonConfig {

    boolean validate();
}
