/*
 * Post row with a text body: it inflates the text post layout, hands its repost area and referer
 * views to the inherited fields, and installs it as content through setupContentView.
 */
package drug.vokrug.activity.mian.events.holder;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import drug.vokrug.R;

public class TextPostEventViewHolder extends PostEventViewHolder {

    public TextPostEventViewHolder(View itemView, IEventViewHolderPresenter presenter) {
        super(itemView, presenter);
        // Inflated with a null parent, so the layout root's own layout attributes are not applied
        // at inflation.
        View content = getActivity().getLayoutInflater().inflate(R.layout.view_event_post_text, null);
        areaRepost = content.findViewById(R.id.area_repost);
        referer = content.findViewById(R.id.referer);
        setupContentView(content);
        itemView.getRootView().setBackground(new ColorDrawable(
                ContextCompat.getColor(itemView.getContext(), R.color.elevation_01dp)));
    }
}
