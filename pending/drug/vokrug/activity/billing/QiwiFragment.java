/*
 * Shows one tappable card for each of two payment apps, QIWI and Comepay, that the remote config
 * enables. A config value of "all" enables an app for everyone, and "rus" enables it only for
 * users that UserInfoStorage reports as from Russia. isAvailable lets callers check whether either
 * app is enabled. After the layout is inflated, onViewCreated takes the package manager, binds the
 * container, and then adds the cards in a fixed order. Each card shows the installed app's icon or
 * a fallback preview, and a tap opens the app or its configured link.
 */
package drug.vokrug.activity.billing;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.L10n;
import drug.vokrug.system.Config;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.widget.UpdatableFragment;

import fr.im.R;

public class QiwiFragment extends UpdatableFragment {

    public static Fragment newInstance() {
        return new QiwiFragment();
    }

    public static boolean isAvailable() {
        return isComepayEnabled() || isQiwiEnabled();
    }

    private static boolean isQiwiEnabled() {
        String enabled = Config.QIWI_ENABLED.asString();
        // Any value other than "all" or "rus", including null, gives false, because equals is
        // called on the literal; "rus" also needs the user to be from Russia.
        return "all".equals(enabled) | ("rus".equals(enabled) && UserInfoStorage.getInstance().isFromRussia());
    }

    private static boolean isComepayEnabled() {
        String enabled = Config.COMEPAY_ENABLED.asString();
        return "all".equals(enabled) | ("rus".equals(enabled) && UserInfoStorage.getInstance().isFromRussia());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_billing_qiwi, container, false);
    }

    ViewGroup container;

    PackageManager packageManager;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before any card is added, because addCard and each card's click handler read it.
        packageManager = getFragmentContext().getPackageManager();
        // Binds container, into which addCard inserts every card, so it must run before the
        // addCard calls below.
        Views.inject(this, view);

        // The QIWI card is added before the Comepay card, so when both are enabled QIWI comes
        // first in the container.
        if (isQiwiEnabled()) {
            addCard("billing_qiwi", Config.QIWI_LINK_KEY.asString(), Config.QIWI_APP_ID.asString());
        }
        if (isComepayEnabled()) {
            addCard("billing_comepay", Config.COMEPAY_LINK_KEY.asString(), Config.COMEPAY_APP_ID.asString());
        }
    }

    /**
     * Inflates a card against container without attaching it, then adds it explicitly. The text is
     * the translated key with tag markup built by MessageBuilder. The icon comes from the app
     * whose package is appId.
     */
    private View addCard(final String textKey, final String key, final String appId) {
        LayoutInflater inflater = LayoutInflater.from(getFragmentContext());
        View card = inflater.inflate(R.layout.billing_qiwi_card, container, false);
        container.addView(card);
        ImageView image = (ImageView) card.findViewById(R.id.image);
        TextView text = (TextView) card.findViewById(R.id.text);
        text.setText(MessageBuilder.build(getFragmentContext(), L10n.translate(textKey), MessageBuilder.BuildType.TAGS));
        try {
            Drawable appIcon = packageManager.getApplicationIcon(appId);
            image.setImageDrawable(appIcon);
        } catch (PackageManager.NameNotFoundException e) {
            // The app is not installed, so the image falls back to a preview loaded from the
            // presents cache.
            ImageCacheComponent.getPresentsCache().loadPreview(Long.valueOf(16L), image);
        }
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // opens the payment app if it is installed, otherwise the configured link
                Intent intent = packageManager.getLaunchIntentForPackage(appId);
                // getLaunchIntentForPackage returns null when the package has no launchable
                // activity, for example when it is not installed.
                if (intent == null) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(key));
                }
                startActivity(intent);
            }
        });
        return card;
    }

}
