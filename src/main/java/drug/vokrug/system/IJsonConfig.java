package drug.vokrug.system;

/**
 * The older package's name of drug.vokrug.config.IJsonConfig: configs that implement it are read
 * through the same config use cases.
 */
public interface IJsonConfig extends drug.vokrug.config.IJsonConfig {
}
