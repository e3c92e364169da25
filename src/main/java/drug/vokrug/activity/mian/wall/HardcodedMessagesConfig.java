/*
 * A regional experiment configuration with no settings beyond those of RegionalExperimentConfig.
 */
package drug.vokrug.activity.mian.wall;

import drug.vokrug.system.config.RegionalExperimentConfig;

public class HardcodedMessagesConfig extends RegionalExperimentConfig {}
