/*
 * Shows the badge of a profile's user as a clickable image, and hides it entirely unless
 * Config.BADGES_CFG is 2. setUser is the entry point: it stores the user and the fragment, loads
 * the badge image, sets visibility, and can bounce the view when the badge id changed since the
 * last call. A click on the current user's own badge opens BadgesStoreActivity for a result
 * through the stored fragment. On someone else's profile a click shows BadgeChangedDialog for
 * their badge.
 */
package drug.vokrug.activity.profile.badges;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.dagger.Components;
import drug.vokrug.utils.dialog.BadgeChangedDialog;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.utils.MyAnimationUtils;
import drug.vokrug.utils.image.BadgesLoader;

import fr.im.R;

public class BadgeView extends FrameLayout{
	
	/**
	 * Fixed at construction; when false, setUser returns at once and the view stays GONE.
	 */
	private boolean badgesEnabled;
	/**
	 * Holds the badge id seen on the previous setUser call and starts at 0.
	 */
	private long lastUserId;
    private final BadgesLoader badgesLoader;
    
    ImageView badgeImage;
    TextView label;
    Fragment fragment;
	boolean isCurrentUser;
	UserInfo user;

	public BadgeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		IClientCore core = ClientCore.getInstance();
        badgesLoader = Components.getImageCacheComponent().getBadgesLoader();
        if(Config.BADGES_CFG.asInt() == 2) {
            badgesEnabled = true;
            
        } else {
            setVisibility(GONE);
            badgesEnabled = false;
        }
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		Views.inject(this);
		// setUser must have run before a click, since the handler reads user, isCurrentUser and
		// fragment.
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// On their own profile, users open the store. For other users, the dialog opens
				// only when the user has a badge (nonzero id).
				if(isCurrentUser){
					openStore();
				}else{
					long badge = user.getBadgeId();
					if(0 != badge){
						// The cast needs the view to sit in a FragmentActivity's context.
						BadgeChangedDialog.showCommon((FragmentActivity) getContext(), badge, "profile");
					}
				}
			}
		});
	}
	
	final void openStore() {
        Context context = getContext();
        Intent intent = new Intent(context, BadgesStoreActivity.class);
        // Started from the fragment, so that fragment's onActivityResult gets request code 1074,
        // the same code BadgesStoreActivity.startForResult uses.
        fragment.startActivityForResult(intent, 1074);
    }

	public void setUser(UserInfo user, Fragment fragment, boolean showAnimationOnChanged) {
		if(!badgesEnabled)
			return;
		boolean isCurrentUser = user instanceof CurrentUserInfo;
		this.user = user;
		// Example: on the first call with badge 7 and animation on, 0 differs from 7 and the view
		// bounces; a later call with 7 again does not.
		if(lastUserId != user.getBadgeId() && showAnimationOnChanged){
			animateBadge();
		}
		lastUserId = user.getBadgeId();
        this.fragment = fragment;
    	this.isCurrentUser = isCurrentUser;
		loadBadge();
		// Other users without a badge (id 0) hide the whole view. The current user always sees it,
		// with the ic_no_badge stub if needed, so the store stays reachable.
		if(!isCurrentUser && user.getBadgeId() == 0){
			setVisibility(GONE);
		}else{
			setVisibility(VISIBLE);
		}
        // The label shows only on the current user's own profile.
        if (!isCurrentUser) {
            label.setVisibility(GONE);
        } else {
            label.setVisibility(VISIBLE);
        }
	}

	private void animateBadge(){
		MyAnimationUtils.animateBounce(this, 1f, 2000L);
	}
	
	private void loadBadge() {
		badgesLoader.showBadgeWithStub(user.getBadgeId(), badgeImage, R.drawable.ic_no_badge);
	}

}
