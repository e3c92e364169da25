/*
 * Turns message strings into SpannableStrings in which smile codes are drawn by SmileSpan
 * drawables, optionally after HTML tags are parsed. Every public overload resolves to
 * build(Integer, String, type). That method maps a build type onto three switches (ordinary
 * smiles, system smiles, HTML parsing) and passes them to applySmiles. The smile positions come
 * from the smiles component obtained through Components. The array overload joins one built piece
 * per message.
 */
package drug.vokrug.utils;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.R;
import drug.vokrug.dagger.Components;
import drug.vokrug.emoticon.ISmilesComponent;
import drug.vokrug.emoticon.SmilePosition;
import drug.vokrug.uikit.widget.smilespan.SmileSpan;

import java.util.List;

@SuppressWarnings("deprecation")
public abstract class MessageBuilder {
    public enum BuildType {
        ALL, NOTHING, TAGS_AND_SYS_SMILES, TAGS_AND_SMILES, SYS_SMILES, TAGS, SMILES, SMILES_AND_SYS_SMILES;
    }

    @SuppressWarnings("deprecation")
    public static CharSequence build(Integer padding, String[] systemMessages, IRichTextInteractor.BuildType[] types) {
        // Messages and types pair up by index, so arrays of different lengths give null rather
        // than a partial result.
        if (systemMessages.length != types.length) {
            return null;
        } else {
            SpannableStringBuilder all = new SpannableStringBuilder();
            for (int i = 0; i < systemMessages.length; i++) {
                all.append(build(padding, systemMessages[i], types[i]));
            }
            return all;
        }
    }

    public static CharSequence build(Context context, String[] systemMessages, IRichTextInteractor.BuildType[] types) {
        return build(getDimensionPixelSize(context), systemMessages, types);
    }

    /** MessageBuilder's own BuildType, built as the same-named type of IRichTextInteractor. */
    public static SpannableString build(Context context, String systemMessage, BuildType type) {
        // Every constant of MessageBuilder.BuildType has a same-named case in the switch below, so
        // valueOf finds a match for each one.
        return build(context, systemMessage, IRichTextInteractor.BuildType.valueOf(type.name()));
    }

    public static SpannableString build(Context context, String systemMessage, IRichTextInteractor.BuildType type) {
        return build(getDimensionPixelSize(context), systemMessage, type);
    }

    public static int getDimensionPixelSize(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.smile_side_padding);
    }

    /**
     * Returns null for a null message; a non-null message needs a non-null type, because switching
     * on a null enum throws NullPointerException.
     * A null padding sets the smiles without side room.
     */
    public static SpannableString build(Integer padding, String systemMessage, IRichTextInteractor.BuildType type) {
        SpannableString built;
        if (systemMessage == null) {
            built = null;
        } else {
            // Each case passes applySmiles three flags in the order smiles, system smiles, HTML.
            // For example, TAGS_AND_SMILES passes true, false, true. Any type without its own case
            // is kept as plain text.
            switch (type) {
            case NOTHING:
                built = new SpannableString(systemMessage);
                break;
            case ALL:
                built = applySmiles(padding, systemMessage, true, true, true);
                break;
            case SMILES:
            case SMILES_FOR_STREAM:
            case SMILES_AND_PERMITTED_URLS:
                built = applySmiles(padding, systemMessage, true, false, false);
                break;
            case SYS_SMILES:
                built = applySmiles(padding, systemMessage, false, true, false);
                break;
            case TAGS_AND_SMILES:
                built = applySmiles(padding, systemMessage, true, false, true);
                break;
            case TAGS_AND_SYS_SMILES:
                built = applySmiles(padding, systemMessage, false, true, true);
                break;
            case TAGS:
                built = applySmiles(padding, systemMessage, false, false, true);
                break;
            case SMILES_AND_SYS_SMILES:
                built = applySmiles(padding, systemMessage, true, true, false);
                break;
            default:
                built = new SpannableString(systemMessage);
                break;
            }

        }
        return built;
    }

    private static SpannableString applySmiles(Integer padding, String systemMessage, boolean smilesEnabled, boolean systemSmilesEnabled, boolean parseHtml) {
        // Positions are searched in the text after HTML parsing, so span offsets refer to the
        // displayed characters rather than the raw markup.
        SpannableString spannableString = new SpannableString(parseHtml ? Html.fromHtml(systemMessage) : systemMessage);
        List<SmilePosition> found = getSmilesComponent().getSmilesPositions(spannableString.toString(), smilesEnabled, systemSmilesEnabled);
        if (found.size() > 0) {
            for (SmilePosition sp : found) {
                // Each found smile gets a span over its start-to-end range that carries its
                // drawable and code, and a null padding becomes zero. Exclusive-exclusive means
                // text typed at either edge is not taken into the span.
                spannableString.setSpan(new SmileSpan(sp.getSmile().getSmileDrawable(), padding == null ? 0 : padding, sp.getCode()), sp.getStart(), sp.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    private static ISmilesComponent getSmilesComponent() {
        return Components.getSmilesComponent();
    }

    /**
     * The string is wrapped as is, without escaping, and the tags only take effect for a build
     * type that parses HTML.
     */
    public static String bold(String s) {
        return "<b>" + s + "</b>";
    }

    public static String underline(String s) {
        return "<u>" + s + "</u>";
    }
}
