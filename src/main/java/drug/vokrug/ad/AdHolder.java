/*
 * Abstract base for one ad source: subclasses give their name, load ads into an RxJava emitter and
 * are told when an ad was shown. request wraps loadAd in a Flowable, while getInterstitialAd turns
 * the overridable createInterstitialAd hook into a stream of zero or one item. The zone strings
 * below are the values the AdZone annotation accepts.
 */
package drug.vokrug.ad;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

public abstract class AdHolder {

    @NonNull
    public final Flowable<? extends IInterstitialAd> getInterstitialAd(@Nullable FragmentActivity activity) {
        IInterstitialAd ad = createInterstitialAd(activity);
        // Flowable.just rejects null, so a missing ad becomes an empty stream that completes
        // without emitting.
        if (ad != null) {
            return Flowable.just(ad);
        } else {
            return Flowable.empty();
        }
    }

    protected IInterstitialAd createInterstitialAd(@Nullable FragmentActivity activity) {
        return null;
    }

    public Boolean isAvailable(@AdZone String zone, boolean answerFromServer) {
        // By default the server's answer is returned unchanged, whatever the zone.
        return answerFromServer;
    }

    public Flowable<IAd> request(@AdZone String zone) {
        // loadAd runs again for each subscriber; with LATEST, only the newest undelivered ad is
        // kept when the subscriber falls behind.
        return Flowable.create(emitter -> loadAd(emitter, zone), BackpressureStrategy.LATEST);
    }

    public void attachBanner(@NonNull FragmentActivity activity, @NonNull FrameLayout adContainer, @AdZone String adZone) {
    }

    public abstract String getName();

    public abstract void loadAd(FlowableEmitter<? super IAd> emitter, @AdZone String zone);

    public abstract void adShown(@NonNull IAd ad, @AdZone String zone);

    @Deprecated
    public Flowable<? extends View> getBanner(@Nullable FragmentActivity activity, @AdZone String zone) {
        return Flowable.empty();
    }

    public void destroy() {
        // empty
    }

    @StringDef({EVENTS, GUESTS, SEARCH, GEO_SEARCH, NO_ZONE, BANNER, WALL, FULLSCREEN})
    public @interface AdZone {}
    public static final String EVENTS = "events";
    public static final String GUESTS = "guests";
    public static final String SEARCH = "search";
    public static final String GEO_SEARCH = "geosearch";
    public static final String BANNER = "banner";
    public static final String WALL = "wall";
    public static final String FULLSCREEN = "fullscreen";

    public static final String NO_ZONE = "no-zone";
}
