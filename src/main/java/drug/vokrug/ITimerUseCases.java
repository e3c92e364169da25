package drug.vokrug;

import io.reactivex.Flowable;

/**
 * A running timer: the flow emits the whole seconds since startTimer while it runs.
 */
public interface ITimerUseCases {

    void startTimer();

    void stopTimer();

    Flowable<Long> getTimerFlow();
}
