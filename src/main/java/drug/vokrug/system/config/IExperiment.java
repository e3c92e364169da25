/*
 * Exposes an experiment's variant as a plain int; no other members.
 */
package drug.vokrug.system.config;

public interface IExperiment {
    int getVariant();
}
