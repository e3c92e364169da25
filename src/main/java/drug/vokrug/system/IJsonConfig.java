package drug.vokrug.system;

/**
 * drug.vokrug.config.IJsonConfig under this package's name: configs that implement it are read
 * through the same config use cases.
 */
public interface IJsonConfig extends drug.vokrug.config.IJsonConfig {
}
