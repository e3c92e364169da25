/*
 * List row with no user that shows one fixed text, rendered by MessageBuilder with a chosen build
 * type, colour, typeface and background. Every instance passes id -1 to ListItemInfo, so itemId is
 * what tells rows apart in equals. Its view is always inflated fresh from the informational
 * layout. It offers no action items and claims no view as its holder.
 */
package drug.vokrug.objects.system;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import androidx.fragment.app.FragmentActivity;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import drug.vokrug.activity.LIIAdapter;
import drug.vokrug.utils.MessageBuilder;

import fr.im.R;

import java.util.SortedMap;

public class InformationalItemInfo extends ListItemInfo {
    
    private final MessageBuilder.BuildType buildType;
    private final int backgroundRes;
    private final int textColor;
    private final Typeface textTypeface;
    private final int itemId;
    private final String text;

    /**
     * Defaults: the default list background, gray bold text and the TAGS build type.
     */
    public InformationalItemInfo(String text, int itemId) {
        this(
                text,
                itemId,
                0,
                Color.GRAY,
                Typeface.DEFAULT_BOLD
        );
    }

    protected InformationalItemInfo(String text, int itemId, int backgroundRes, int textColor, Typeface textTypeface) {
        this(
                text,
                itemId,
                backgroundRes,
                textColor,
                textTypeface,
                MessageBuilder.BuildType.TAGS
        );
    }

    protected InformationalItemInfo(String text, int itemId, int backgroundRes, int textColor, Typeface textTypeface, MessageBuilder.BuildType buildType) {
        super(-1L);
        this.text = text;
        this.backgroundRes = backgroundRes;
        this.textColor = textColor;
        this.textTypeface = textTypeface;
        this.itemId = itemId;
        this.buildType = buildType;
    }

    public int getItemId() {
        return itemId;
    }

    @Override
    public View createView(LIIAdapter adapter, FragmentActivity activity, int position) {
        Context context = activity.getBaseContext();
        View v = LayoutInflater.from(context).inflate(R.layout.list_information_item_layout, null);
        // A background of 0 or less means the default list_element colour.
        if (backgroundRes > 0) {
            v.setBackgroundResource(backgroundRes);
        } else {
            v.setBackgroundResource(R.color.list_element);
        }
        TextView tvText = (TextView) v.findViewById(R.id.list_info_item_text);
        tvText.setTextColor(textColor);
        tvText.setText(MessageBuilder.build(context, text, this.buildType));
        tvText.setTypeface(textTypeface);
        return v;
    }

    @Override
    public CharSequence buildMainText(Context context) {
        return buildSpannableText(context);
    }

    public SpannableString buildSpannableText(Context context) {
        // Null unless a subclass overrides it; buildMainText passes the result straight through.
        return null;
    }

    public String buildPlainText(Context context) {
        return null;
    }

    @Override
    public CharSequence buildAfterNickText(Context context) {
        return buildPlainText(context);
    }

    @Override
    public SortedMap<Integer, ActionItem> getActionItems(FragmentActivity activity) {
        return null;
    }

    @Override
    public boolean isViewHolder(View view) {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        // ListItemInfo.equals already checks the exact class and the id, which is -1 for all of
        // these, so the cast is valid. itemId then tells rows apart: items 3 and 4, for example,
        // are unequal.
        return super.equals(o) && ((InformationalItemInfo) o).getItemId() == itemId;
    }
}
