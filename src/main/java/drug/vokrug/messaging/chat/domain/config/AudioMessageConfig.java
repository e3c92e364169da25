/*
 * Audio message settings read from JSON; only the min/max order is validated.
 */
package drug.vokrug.messaging.chat.domain.config;

import drug.vokrug.config.IJsonConfig;

public class AudioMessageConfig implements IJsonConfig {
    public boolean enabled;
    public int min;
    public int max;
    public int bitrate;
    public int samplerate;
    public int channels;

    @Override
    public boolean validate() {
        // Equal min and max pass.
        return min <= max;
    }
}
