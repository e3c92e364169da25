/*
 * Shows a RecyclerView list of blocked users, binding each BaseUserData row to an avatar, nick,
 * sex/age text, VIP sign and status. A row tap opens a chat, an avatar tap opens a profile, and
 * the unblock icon unblocks the user. The adapter does not own its list: it reads and changes the
 * List passed to its constructor, so the caller and the adapter share the same entries.
 * onCreateViewHolder wires each holder to a ClickListener that forwards to openChat or
 * openProfile, while bind attaches the unblock handler, which sends a server command, removes the
 * row and refreshes the empty stub. updateData and updateEmptyStub post their work to the UI
 * thread, so callers on other threads can use them.
 */
package drug.vokrug.activity.blacklist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import drug.vokrug.ContextUtilsKt;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.R;
import drug.vokrug.ThreadingUtils;
import drug.vokrug.activity.material.main.search.todo.BaseUserData;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.system.ActionItemParam;
import drug.vokrug.objects.system.actionitem.StartChatAction;
import drug.vokrug.objects.system.actionitem.StartProfileAction;
import drug.vokrug.stats.Statistics;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.command.SimpleActionCommand;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.widget.BaseViewHolder;

import java.util.List;

public class BlackListAdapter extends RecyclerView.Adapter<BlackListAdapter.BlackListViewHolder> {

    /**
     * Passed as the source id in every ActionItemParam built by openChat and openProfile.
     */
    private static final String BLACK_LIST_ID = "BlackList";
    private final FragmentActivity context;
    private final CurrentUserInfo currentUser;
    /**
     * Shared with the caller, not copied; positions in this list are adapter positions, and the
     * unblock handler removes entries from it directly.
     */
    private final List<BaseUserData> data;
    private final LayoutInflater viewFactory;
    private final IUserUseCases userUseCases;

    public BlackListAdapter(FragmentActivity context, CurrentUserInfo currentUser, List<BaseUserData> data, IUserUseCases userUseCases) {
        super();
        this.context = context;
        this.currentUser = currentUser;
        this.userUseCases = userUseCases;
        this.data = data;
        viewFactory = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public BlackListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View convertView = viewFactory.inflate(R.layout.blacklist_item, parent, false);
        // One listener per holder; both callbacks receive the user id found from the holder's
        // position at click time, not at bind time.
        final ClickListener o = new ClickListener() {
            @Override
            public void itemClicked(long userId) {
                openChat(userId);
            }

            @Override
            public void avatarClicked(long userId) {
                openProfile(userId);
            }
        };
        return new BlackListViewHolder(convertView, o);
    }

    @Override
    public void onBindViewHolder(@NonNull BlackListViewHolder holder, int position) {
        final BaseUserData item = data.get(position);
        holder.bind(item);
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is its user's id, so ids stay unique only while the list holds no user
        // twice.
        return data.get(position).userId;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Signals a full data change; it is posted to the UI thread because RecyclerView notifications
     * must run there, for example when called from a server callback.
     */
    public void updateData() {
        ThreadingUtils.runOnUIThread(new Runnable(){
            @Override
            public void run() {
                BlackListAdapter.this.notifyDataSetChanged();
            }
        });
    }

    /**
     * Row callbacks: itemClicked fires for taps on the whole row, avatarClicked for taps on the
     * avatar icon.
     */
    interface ClickListener {
        void itemClicked(long userId);
        void avatarClicked(long userId);
    }

    protected class BlackListViewHolder extends RecyclerView.ViewHolder {

        private final ImageView icon;
        private final TextView nick;
        private final TextView afterNick;
        private final ImageView vipSign;
        private final TextView mainText;
        private final ImageView unignore;

        public BlackListViewHolder(View view, final ClickListener clicker) {
            super(view);
            icon = view.findViewById(R.id.list_item_icon);
            nick = view.findViewById(R.id.list_item_nick_text);
            afterNick = view.findViewById(R.id.list_item_after_nick_text);
            vipSign = view.findViewById(R.id.list_item_vip);
            mainText = view.findViewById(R.id.list_item_main_text);
            unignore = view.findViewById(R.id.unignore);

            // Position is read at click time; NO_POSITION occurs while a row is being removed or
            // before layout, and the check keeps data.get from receiving -1.
            view.setOnClickListener(view1 -> {
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    clicker.itemClicked(data.get(pos).userId);
                }
            });
            icon.setOnClickListener(v -> {
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    clicker.avatarClicked(data.get(pos).userId);
                }
            });
        }

        void bind(final BaseUserData item) {
            nick.setText(BaseViewHolder.getNick(item, context));

            ImageHelperKt.showSmallUserAva(icon, userUseCases.getSharedUser(item.userId), ShapeProvider.CIRCLE);

            afterNick.setText(StringUtils.getSexAgePair(item));
            afterNick.setTextColor(ContextUtilsKt.getAttrColor(context, R.attr.themeOnSurfaceMedium));
            // Only vip equal to 1 shows the sign; any other value hides it with GONE so it takes
            // no space.
            vipSign.setVisibility(item.vip == 1 ? View.VISIBLE : View.GONE);
            mainText.setText(getStatus(item));
            setNickTextColor(item);
            unignore.setImageResource(R.drawable.ic_unblock);
            // The listener is set again on every bind so the lambda captures the item now shown,
            // not one from an earlier use of this recycled holder.
            unignore.setOnClickListener(view -> {
                Statistics.trackAction("user.action", "unignore.fast menu");
                UnifyStatistics.clientTapRemoveUserFromBlacklist(String.valueOf(item.userId), "blacklist");
                // The row is removed locally right away, without waiting for a server reply to
                // this command.
                new SimpleActionCommand(97, item.userId).send();
                // The index is looked up before removal, while the item is still in the list;
                // after data.remove, indexOf would return -1.
                notifyItemRemoved(data.indexOf(item));
                data.remove(item);
                // Shows the empty stub when the last blocked user is removed.
                updateEmptyStub();
            });
        }

        /**
         * Friend online gets the primary color and friend offline gets the red accent; any other
         * relation keeps the high-emphasis default.
         */
        private void setNickTextColor(BaseUserData item) {
            IUserUseCases.Relations relations = userUseCases.getRelations(item.userId);

            int nickColor = ContextUtilsKt.getAttrColor(context, R.attr.themeOnSurfaceHigh);
            if (relations == IUserUseCases.Relations.FRIEND_ONLINE) {
                nickColor = ContextUtilsKt.getAttrColor(context, R.attr.themePrimary);
            }

            if (relations == IUserUseCases.Relations.FRIEND_OFFLINE) {
                nickColor = ContextUtilsKt.getAttrColor(context, R.attr.themeAccentRed);
            }

            nick.setTextColor(nickColor);
        }

        public void onStopUsing() {
        }
    }

    private CharSequence getStatus(BaseUserData item) {
        // Builds the status as rich text with the SMILES build type rather than plain text.
        return MessageBuilder.build(context, item.status, IRichTextInteractor.BuildType.SMILES);
    }

    private void openChat(long userId) {
        new StartChatAction(new ActionItemParam(userId, BLACK_LIST_ID, context), "IgnoreList").perform();
    }

    private void openProfile(long userId) {
        new StartProfileAction(new ActionItemParam(userId, BLACK_LIST_ID, context), "IgnoreList").perform();
    }

    /**
     * Calls onStopUsing on every holder currently attached as a child; each child must hold a
     * BlackListViewHolder or the cast throws, and holders not attached are not visited.
     */
    public void stopAllChildren(RecyclerView recycler) {
        int count = recycler.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = recycler.getChildAt(i);
            final BlackListViewHolder holder = (BlackListViewHolder) recycler.getChildViewHolder(child);
            holder.onStopUsing();
        }
    }

    public void updateEmptyStub() {
        ThreadingUtils.runOnUIThread(new Runnable(){
            @Override
            public void run() {
                // Looks the stub up in the activity's view tree, so a view with android.R.id.empty
                // must exist there; it is visible only when the list has no rows.
                context.findViewById(android.R.id.empty).setVisibility(getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }
}
