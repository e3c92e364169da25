package drug.vokrug.system;

import java.util.TimerTask;

/**
 * Hourly rating refresh. Exceptions are swallowed so a failed request never escapes into the
 * timer.
 */
class RatingStorage$1 extends TimerTask {
    final RatingStorage storage;

    RatingStorage$1(RatingStorage ratingstorage) {
        storage = ratingstorage;
    }

    @Override
    public void run() {
        try {
            storage.requestRating();
        }
        catch(Exception exception) {
        }
    }
}
