/*
 * Declares moderation actions and integer reason codes. agree reports completion through its
 * Runnable instead of returning a value.
 */
package drug.vokrug.moderation;

public interface IModerationUseCases {
    int REASON_OK = 0;
    int REASON_EMPTY_RESPONSE = -2;
    int REASON_DISABLED = 10;
    int REASON_WRONG_PRIVILEGIES = 11;
    int REASON_BAD_MODER = 12;
    int REASON_TIME_OUT = 13;
    int REASON_UNAVAILABLE = 14;

    boolean showModeration();
    
    boolean isSuggestionReceived();

    void agree(Runnable callback);

}
