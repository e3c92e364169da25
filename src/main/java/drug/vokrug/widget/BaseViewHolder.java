/*
 * Holds the common views of a list row and the item currently shown in it, and binds the row's
 * nick and avatar from the user behind that item. Adapters keep it as the row's tag; OrangeMenu
 * and the click listeners read it from there, and because it implements Identifiable its id, user
 * id and data are the bound item's. setItem must run before any bind or id call, since those read
 * the item directly. The nick text and colour come from UserInfoStorage.
 */
package drug.vokrug.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.activity.material.main.search.todo.BaseUserData;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.utils.image.BadgesLoader;
import drug.vokrug.views.shape.AvatarView;

import fr.im.R;

public class BaseViewHolder implements OrangeMenu.Identifiable {

    private static final IRichTextInteractor.BuildType[] buildTypes = new IRichTextInteractor.BuildType[] {
            IRichTextInteractor.BuildType.SYS_SMILES, IRichTextInteractor.BuildType.SMILES };
    private final Context context;

    public final AvatarView avatar;
    public final TextView nickText;
    public final TextView afterNickText;
    public TextView mainText;
    public final ImageView badge;
    public final ListItemView itemView;
    public final AvatarStorage avatarStorage;
    public final BadgesLoader badgesLoader;

    private OrangeMenu.Identifiable item;
    private View rootView;

    public void setItem(OrangeMenu.Identifiable item) {
        this.item = item;
    }

    public BaseViewHolder(View view) {
        this.context = view.getContext();
        // The avatar field stays null when the icon view is missing or is not an AvatarView;
        // bindAvatar and the adapters check for that null.
        View avatarView = view.findViewById(R.id.list_item_icon);
        if (avatarView instanceof AvatarView) {
            avatar = (AvatarView) avatarView;
        } else {
            avatar = null;
        }
        nickText = (TextView) view.findViewById(R.id.list_item_nick_text);
        afterNickText = (TextView) view.findViewById(R.id.list_item_after_nick_text);
        mainText = (TextView) view.findViewById(R.id.list_item_main_text);
        badge = (ImageView) view.findViewById(R.id.list_item_badge);
        // The row's root view must be a ListItemView, or this cast fails.
        itemView = (ListItemView) view;

        ImageCacheComponent imageCacheComponent = Components.getImageCacheComponent();
        avatarStorage = imageCacheComponent.getAvatarStorage();
        badgesLoader = imageCacheComponent.getBadgesLoader();
    }

    @Override public Long getId() {
        return item.getId();
    }
    
    @Override public OrangeMenu.Identifiable getData() {
        // Returns the wrapped item itself, so menu actions receive the row's data rather than the
        // holder.
        return item;
    }

    @Override public Long getUserId() {
        return item.getUserId();
    }

    public void bindNick() {
        CharSequence nick = getNickText();
        if (nick != null) {
            nickText.setText(nick);
        }
        // The colour is set even when the built nick is null, in which case the old text stays.
        setNickColor(getUserId(), nickText);
    }

    public static void setNickColor(Long userId, TextView nickText) {
        CurrentUserInfo ui = UserInfoStorage.getCurrentUser();
        if (ui == null) {
            // Fallback colour used while no current user is stored.
            nickText.setTextColor(0xffc4201f);
        } else {
            nickText.setTextColor(ui.getUserColor(userId));
        }
    }

    public void bindAvatar() {
        if (avatar != null) {
            avatar.setUserId(getUserId());
        }
    }

    public void bind() {
        bindNick();
        bindAvatar();
    }

    public CharSequence getNickText() {
        return buildNickText(getUserInfo(), context);
    }

    /** The nick of a user of a list answer (the black list), with its smiles. */
    public static CharSequence getNick(BaseUserData user, Context context) {
        return MessageBuilder.build(context, user.nick, MessageBuilder.BuildType.SMILES);
    }

    /** The nick view of a user outside a list row (the rating's own line): its colour as in the rows. */
    public static void setNickViewsVisibility(Long userId, TextView nickText, Context context) {
        setNickColor(userId, nickText);
    }

    public static CharSequence buildNickText(UserInfo ui, Context context) {
        String displayedNick = ui.getNick();
        // Newborn users whose bubble may be shown get a bubble smile marker before the nick, built
        // with system and regular smiles; other nicks are built with regular smiles only.
        return UserInfoStorage.canShowBubble(ui.getId().longValue()) && ui.isNewborn()
                ? MessageBuilder.build(context, new String[] {"*bubble* ", displayedNick }, buildTypes)
                : MessageBuilder.build(context, displayedNick, MessageBuilder.BuildType.SMILES);
    }

    public UserInfo getUserInfo() {
        return UserInfoStorage.getUser(getUserId());
    }

    public void bindAfterNick() {
        // Requires the row layout to contain the after-nick view, since afterNickText is used
        // without a null check.
        afterNickText.setText(StringUtils.formatUserShortInfo(getUserInfo()));
    }

    public View getRootView() {
        return rootView;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    /**
     * Hook called by OrangeMenu after its menu is added to this row; empty here.
     */
    public void onMenuShown() {
    }

    /**
     * Hook called when the menu leaves this row, on close or when the row is rebound.
     */
    public void onMenuHidden() {
    }

    public void onUserIdChanged(Long userId) {
    }
}
