package drug.vokrug.broadcast;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

/**
 * The members of IBroadcastUseCases that its callers read both as a property ({@code broadcasts})
 * and as a call ({@code getBroadcasts()}): declared in Java, Kotlin offers both forms.
 */
public interface IBroadcastUseCasesGetters {

    boolean isBroadcastReplyEnabled();

    Broadcast getOptionalBroadcast();

    Flowable<List<String>> getPlaceCodesFlow();

    List<String> getBroadcasts();

    String getSelectedBroadcastPref();

    void setSelectedBroadcastPref(String placeCode);

    /**
     * A BehaviorProcessor keeps its latest value, so a new subscriber receives the current open
     * source at once.
     */
    BehaviorProcessor<String> getBroadcastOpenSource();
}
