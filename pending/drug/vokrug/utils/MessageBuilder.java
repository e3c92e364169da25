package drug.vokrug.utils;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import drug.vokrug.system.ClientCore;
import drug.vokrug.system.component.SmilesComponent;
import drug.vokrug.system.component.SmilesComponent$SmilePosition;
import drug.vokrug.widget.SmileSpan;

import fr.im.R;

import java.util.List;

@SuppressWarnings("deprecation")
public abstract class MessageBuilder {
    public enum BuildType {
        ALL, NOTHING, TAGS_AND_SYS_SMILES, TAGS_AND_SMILES, SYS_SMILES, TAGS, SMILES, SMILES_AND_SYS_SMILES;
    }

    /**
     * Returns null when the two arrays differ in length; otherwise message i is built with type i
     * and the results are joined in order.
     */
    @SuppressWarnings("deprecation")
    public static CharSequence buildAll(Context context, String[] systemMessages, BuildType[] types) {
        if (systemMessages.length != types.length) {
            return null;
        } else {
            SpannableStringBuilder all = new SpannableStringBuilder();
            for (int i = 0; i < systemMessages.length; i++) {
                all.append(build(context, systemMessages[i], types[i]));
            }
            return all;
        }
    }

    /**
     * Returns null for a null message; a non-null message needs a non-null type, because switching
     * on a null enum throws NullPointerException.
     */
    public static SpannableString build(Context context, String systemMessage, BuildType type) {
        SpannableString built;
        if (systemMessage == null) {
            built = null;
        } else {
            switch (type) {
            case NOTHING:
                built = new SpannableString(systemMessage);
                break;
            case ALL:
                built = applySmiles(context, systemMessage, true, true, true);
                break;
            case SMILES:
                built = applySmiles(context, systemMessage, true, false, false);
                break;
            case SYS_SMILES:
                built = applySmiles(context, systemMessage, false, true, false);
                break;
            case TAGS_AND_SMILES:
                built = applySmiles(context, systemMessage, true, false, true);
                break;
            case TAGS_AND_SYS_SMILES:
                built = applySmiles(context, systemMessage, false, true, true);
                break;
            case TAGS:
                built = applySmiles(context, systemMessage, false, false, true);
                break;
            case SMILES_AND_SYS_SMILES:
                built = applySmiles(context, systemMessage, true, true, false);
                break;
            default:
                built = new SpannableString(systemMessage);
                break;
            }

        }
        return built;
    }

    /**
     * HTML is parsed before smiles are searched, so smile offsets refer to the rendered text
     * rather than to the tagged source.
     */
    private static SpannableString applySmiles(Context c, String systemMessage, boolean smilesEnabled, boolean systemSmilesEnabled, boolean parseHtml) {
        SpannableString spannableString = new SpannableString(parseHtml ? Html.fromHtml(systemMessage) : systemMessage);
        // Positions are found in the same text the spans are set on, so start and end line up with
        // spannableString.
        List<SmilesComponent$SmilePosition> found = getSmilesComponent().getSmilesPositions(spannableString.toString(), smilesEnabled, systemSmilesEnabled);
        if (found.size() > 0) {
            for (SmilesComponent$SmilePosition sp : found) {
                int s = c.getResources().getDimensionPixelSize(R.dimen.smile_side_padding);
                spannableString.setSpan(new SmileSpan(sp.smile.getImage(), s, sp.text), sp.start, sp.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    private static SmilesComponent getSmilesComponent() {
        return ClientCore.getInstance().getComponent(SmilesComponent.class);
    }

    /**
     * The tags only take effect when the result is built with a type that parses HTML; otherwise
     * they appear as literal text.
     */
    public static String bold(String s) {
        return "<b>" + s + "</b>";
    }

    public static String underline(String s) {
        return "<u>" + s + "</u>";
    }
}
