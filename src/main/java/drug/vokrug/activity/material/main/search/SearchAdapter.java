/*
 * Renders search results as list rows or grid tiles on top of an ads-aware base adapter. The
 * constructor picks one RegularViewType from the column count, and holder creation and binding
 * both go through it. Stub mode binds every row with null data: avatars are cleared or set to the
 * grey STUB, texts are empty, and clicks do nothing because getBoundUser returns null. Click
 * listeners look up the user from the holder's adapter position at click time and pass it to the
 * avatar or chat consumer. Exceptions thrown by those consumers are printed and swallowed.
 */
package drug.vokrug.activity.material.main.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import drug.vokrug.R;
import drug.vokrug.activity.material.main.ads.AdsAdapter;
import drug.vokrug.activity.material.main.search.todo.BaseUserData;
import drug.vokrug.activity.material.main.search.todo.ExtendedUserData;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.imageloader.IImageLoader;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.uikit.recycler.ViewHolder;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.user.User;
import drug.vokrug.utils.StringUtils;

import io.reactivex.functions.Consumer;

// Adapter for simple avatar/chat list
public class SearchAdapter extends AdsAdapter<ExtendedUserData> {

    /**
     * Fixed at construction, so a later change in column count needs a new adapter.
     */
    final RegularViewType regularViewType;
    /**
     * While true, binding ignores data and getBoundUser returns null, so rows are placeholders
     * that cannot be clicked.
     */
    protected boolean stubMode = false;
    private final Consumer<BaseUserData> avatarAction;
    private final Consumer<BaseUserData> chatClickAction;
    private final int columnCount;
    /**
     * One shared placeholder drawable, set on grid images that have no user.
     */
    public static final ColorDrawable STUB = new ColorDrawable(0xFFAAAAAA);

    public SearchAdapter(Context context, Consumer<BaseUserData> avatarAction,
                         Consumer<BaseUserData> chatAction, int columnCount) {

        super(context, "search");
        this.avatarAction = avatarAction;
        this.chatClickAction = chatAction;
        this.columnCount = columnCount;
        // For example, columnCount 1 gives list rows and columnCount 3 gives grid tiles.
        this.regularViewType = isGrid() ? new GridRegularViewType() : new ListRegularViewType();
    }

    @Override
    protected   ViewHolder createRealDataViewHolder(ViewGroup parent, int realDataViewType) {
        return regularViewType.createViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bindRealDataViewHolder(ViewHolder realHolder, int position) {
        // In stub grid mode getItemCount is inflated past data.size(), so positions beyond the
        // data also bind as placeholders instead of reading out of range.
        if (stubMode || position >= data.size()) {
            regularViewType.bind(realHolder, null);
        } else {
            // The position indexes data directly, including ad items.
            ListWithAdsItem<ExtendedUserData> item = data.get(position);
            BaseUserData userData = item.data;
            regularViewType.bind(realHolder, userData);
        }
    }

    @Override
    public int getItemCount() {
        // Only the grid is padded with stub items; a list in stub mode keeps the base count.
        if (stubMode && isGrid()) {
            return 1042;  // magic number for default count of items in grid;
        }
        return super.getItemCount();
    }

    private boolean isGrid() {
       return columnCount > 1;
    }


    private CharSequence getUserNickWithSmiles(BaseUserData data) {
        return Components.getSmilesComponent().parseSmiles(data.nick);
    }

    private CharSequence getUserStatusWithSmiles(BaseUserData data) {
        return Components.getSmilesComponent().parseSmiles(data.status);
    }

    /**
     * Resolves the user when a click happens, not when the row was bound, so a recycled or moved
     * holder reports its current item. It returns null in stub mode, for NO_POSITION, and for ad
     * items, and every click handler stops on null.
     */
    private BaseUserData getBoundUser(RecyclerView.ViewHolder h) {
        if (stubMode) {
            return null;
        }
        int position1 = h.getAdapterPosition();
        if (position1 == RecyclerView.NO_POSITION) {
            return null;
        }
        ListWithAdsItem<ExtendedUserData> item = data.get(position1);
        if (item.isAd()) {
            return null;
        }
        return item.data;
    }

    /**
     * Copies the row fields into a User, which the avatar helpers take as input.
     */
    private User getSharedUser(BaseUserData boundUser) {
        return new User(boundUser.userId, boundUser.photoId, boundUser.age, boundUser.badgeId, boundUser.nick, boundUser.status, boundUser.sex, boundUser.deleted, boundUser.vip, boundUser.role);
    }

    /**
     * The item count and the content of every row change together, so the whole data set is
     * refreshed.
     */
    public void setStubMode(boolean stubMode) {
        this.stubMode = stubMode;
        notifyDataSetChanged();
    }

    public boolean isStubMode() {
        return stubMode;
    }

    @Override
    protected int getRealDataItemViewType(int position) {
        // Every real data row shares the single view type -2; the list or grid layout choice is
        // made by regularViewType, not here.
        return -2;
    }

    /**
     * Strategy for one layout: creates its holder and fills it, with null data meaning a
     * placeholder.
     */
    public interface RegularViewType {
        ViewHolder createViewHolder(ViewGroup parent);

        void bind(ViewHolder holder, BaseUserData data);
    }

    /**
     * Holder for list rows. Its listeners are attached once at creation and find their user
     * through getBoundUser.
     */
    class ListVH extends ViewHolder {
        final TextView nickText;
        final TextView afterNickText;
        final ImageView vipSign;
        final TextView mainText;
        final ImageView icon;

        public ListVH(View itemView) {
            super(itemView);
            nickText = (TextView) itemView.findViewById(R.id.list_item_nick_text);
            afterNickText = (TextView) itemView.findViewById(R.id.list_item_after_nick_text);
            vipSign = (ImageView) itemView.findViewById(R.id.list_item_vip);
            mainText = (TextView) itemView.findViewById(R.id.list_item_main_text);
            icon = (ImageView) itemView.findViewById(R.id.list_item_icon);
            itemView.setOnClickListener(view1 -> {
                BaseUserData data = getBoundUser(ListVH.this);
                if (data == null) {
                    return;
                }

                // The config is read on every click, so the row's target (chat or avatar) follows
                // the current config value.
                if (Config.SEARCH.objectFromJson(SearchConfig.class).toChatMaterial) {
                    try {
                        chatClickAction.accept(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        avatarAction.accept(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Tapping the icon opens the avatar action even when a row click would open chat.
            icon.setOnClickListener(view1 -> {
                BaseUserData data = getBoundUser(ListVH.this);
                if (data == null) {
                    return;
                }
                try {
                    avatarAction.accept(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

        /**
         * Left empty because the RegularViewType fills the views.
         */
        @Override
        public void bind(Object vo) {

        }
    }


    class ListRegularViewType implements RegularViewType {

        @Override
        public ViewHolder createViewHolder(ViewGroup parent) {
            View view = viewFactory.inflate(R.layout.list_item, parent, false);
            return new ListVH(view);
        }

        @Override
        public void bind(ViewHolder holder, BaseUserData data) {
            // The cast holds because this holder was created by the same strategy's
            // createViewHolder.
            ListVH realHolder = (ListVH) holder;
            if (data != null) {
                ImageHelperKt.showSmallUserAva(realHolder.icon, getSharedUser(data), ShapeProvider.CIRCLE);
            } else {
                // Clears the image so that a recycled holder does not keep showing the previous
                // user's avatar.
                realHolder.icon.setImageDrawable(null);
            }

            CharSequence nickWithSmile;
            CharSequence afterNickText;
            CharSequence statusSmile;
            if (data == null) {
                realHolder.vipSign.setVisibility(View.GONE);
                nickWithSmile = "";
                statusSmile = "";
                afterNickText = "";
            } else {
                afterNickText = drug.vokrug.StringUtils.getSexAgePair(data.age, data.sex);
                nickWithSmile = getUserNickWithSmiles(data);
                statusSmile = getUserStatusWithSmiles(data);
                // Only vip == 1 shows the sign; any other value hides it.
                realHolder.vipSign.setVisibility(data.vip == 1 ? View.VISIBLE : View.GONE);
            }

            realHolder.afterNickText.setText(afterNickText);
            realHolder.mainText.setText(statusSmile);
            realHolder.nickText.setText(nickWithSmile);
        }
    }


    class GridRegularViewType implements RegularViewType {

        @Override
        public ViewHolder createViewHolder(ViewGroup parent) {
            View view = viewFactory.inflate(R.layout.list_item_material_search, parent, false);
            return new GridViewHolder(view);
        }

        @Override
        public void bind(ViewHolder h, BaseUserData data) {
            GridViewHolder holder = (GridViewHolder) h;

            if (data == null) {
                holder.img.setImageDrawable(STUB);
            } else {
                // Checks the fast image cache first; on a hit the bitmap is set at once, and only
                // a miss goes through the avatar loader helper.
                Bitmap bitmap = IImageLoader.Companion.getInstance().getImageFromFastCache(ImageType.AVATAR.getMiddleType(),
                        data.photoId, ShapeProvider.ORIGINAL);

                if (bitmap != null) {
                    holder.img.setImageBitmap(bitmap);
                } else {
                    ImageHelperKt.showMiddleUserAva(holder.img, getSharedUser(data), ShapeProvider.ORIGINAL, false);
                }
            }

            // A placeholder gets an empty nick so recycled tiles lose their old text.
            CharSequence nickChar = data == null ? "" : getUserNickWithSmiles(data);
            holder.nick.setText(nickChar);
        }
    }


    /**
     * Holder for grid tiles: a tile click opens the avatar, and a separate chat button may open
     * chat.
     */
    class GridViewHolder extends ViewHolder {
        private final ImageView img;
        private final View chatAction;
        private final TextView nick;

        public GridViewHolder(View itemView) {
            super(itemView);

            img = (ImageView) itemView.findViewById(R.id.img);
            chatAction = itemView.findViewById(R.id.chat_action);
            nick = (TextView) itemView.findViewById(fr.im.R.id.nick);

            itemView.setOnClickListener(view -> {
                BaseUserData data = getBoundUser(GridViewHolder.this);
                if (data == null) {
                    return;
                }
                try {
                    avatarAction.accept(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // The config is read once when the holder is created. When chat is off, the chat
            // button is hidden and has no listener.
            if (Config.SEARCH.objectFromJson(SearchConfig.class).toChatMaterial) {
                chatAction.setOnClickListener(view -> {
                    BaseUserData data = getBoundUser(GridViewHolder.this);
                    if (data == null) {
                        return;
                    }
                    try {
                        chatClickAction.accept(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } else {
                chatAction.setVisibility(View.GONE);
            }
        }

        @Override
        public void bind(Object vo) {

        }
    }

}
