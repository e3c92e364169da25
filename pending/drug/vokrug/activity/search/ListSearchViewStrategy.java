/*
 * Builds and binds one-column list rows for search results, as one of the strategies the results
 * fragment switches between. It reports view type 1 to its superclass and returns one
 * LinearLayoutManager on every createLayoutManager call. Binding fills a ListContentHolder with
 * the user's avatar, first name, short info and colored nick, and wires avatar and row clicks
 * through the superclass helpers.
 */
package drug.vokrug.activity.search;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.views.shape.AvatarView;

import fr.im.R;

public class ListSearchViewStrategy extends SearchViewStrategy {

    /**
     * Holder whose views are injected from the inflated list_item layout.
     */
    public class ListContentHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.list_item_icon) AvatarView icon;
        @InjectView(R.id.list_item_after_nick_text) TextView afterNickText;
        @InjectView(R.id.list_item_main_text) TextView mainText;
        @InjectView(R.id.list_item_nick_text) TextView nickText;
        View itemView;
        public ListContentHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            Views.inject(this, this.itemView);
        }
    }

    @Override
    protected String getStatsName() {
        return "list";
    }

    private LinearLayoutManager layoutManager;
    private CurrentUserInfo currentUser;

    ListSearchViewStrategy(Context context) {
        // 1 is the view type the fragment stores as its preference and matches on.
        super(1);
        layoutManager = new LinearLayoutManager(context);
        currentUser = UserStorageComponent.get().getCurrentUser();
    }

    @Override
    public LinearLayoutManager createLayoutManager() {
        // Returns the same instance on each call, so the fragment reads the first visible position
        // from the manager actually attached.
        return layoutManager;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_fb_list;
    }

    @Override
    public int getColumnCount() {
        // The column count comes from config.
        return Config.NEW_SEARCH_BACKGROUND_LIST.asInt();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int itemViewType) {
        return new ListContentHolder(inflater.inflate(R.layout.list_item, parent, false));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder vh, UserInfo user) {

        ListContentHolder holder = (ListContentHolder) vh;

        // The avatar is set even for a null user; a null user then gets its texts and click
        // listeners cleared, so a recycled row keeps nothing from its previous user.
        holder.icon.setUser(user);

        if (user == null) {
            holder.mainText.setText(null);
            holder.afterNickText.setText(null);
            holder.nickText.setText(null);
            holder.icon.setOnClickListener(null);
            holder.itemView.setOnClickListener(null);
        } else {

            holder.mainText.setText(formatText(holder.icon.getContext(), user.getFirstName()));
            holder.afterNickText.setText(StringUtils.formatUserShortInfo(user));

            holder.nickText.setText(formatText(holder.icon.getContext(), user.getNick()));

            if (currentUser == null) {
                // A fixed color is used when no current user is available.
                holder.nickText.setTextColor(0xffc4201f);
            } else {
                holder.nickText.setTextColor(currentUser.getUserColor(user.getUserId()));
            }

            bindProfileClick(holder.icon, user);
            bindChatClick(holder.itemView, user);

        }


    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_search_list_footer;
    }

    private CharSequence formatText(Context context, String text) {
        // Renders smileys in the text; used for both first name and nick.
        return MessageBuilder.build(context, text, MessageBuilder.BuildType.SMILES);
    }

}
