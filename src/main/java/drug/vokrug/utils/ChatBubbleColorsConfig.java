/*
 * Holds one side's chat bubble colours as strings plus integer shadow offsets and radius, and
 * passes validation only when all three colour strings parse with Android's Color.parseColor.
 */
package drug.vokrug.utils;

import android.graphics.Color;

import drug.vokrug.system.IJsonConfig;

public class ChatBubbleColorsConfig implements IJsonConfig {
    public String fillColor;
    public String textColor;
    public String shadowColor;
    public int shadowDx;
    public int shadowDy;
    public int shadowRadius;

    @Override
    public boolean validate() {
        boolean isValid;
        try {
            Color.parseColor(fillColor);
            Color.parseColor(textColor);
            Color.parseColor(shadowColor);
            isValid = true;
        } catch (IllegalArgumentException e) {
            isValid = false;
        }
        return isValid;
    }
}
