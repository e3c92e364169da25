package drug.vokrug;

import io.reactivex.Flowable;

/**
 * A running timer: the flow emits the time since startTimer in milliseconds, a tick a second, while it runs.
 */
public interface ITimerUseCases {

    void startTimer();

    void stopTimer();

    Flowable<Long> getTimerFlow();
}
