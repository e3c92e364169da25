/*
 * JSON search settings; validate passes only when both default type strings are non-null.
 */
package drug.vokrug.activity.material.main.search;

import drug.vokrug.config.IJsonConfig;

public class SearchConfig implements IJsonConfig {

    public String defaultType;
    public String defaultTypeMaterial;
    public boolean toChat;
    public boolean toChatMaterial;
    public boolean fellowShowPhoneCell = false;

    @Override
    public boolean validate() {
        return defaultType != null && defaultTypeMaterial != null;
    }
}
