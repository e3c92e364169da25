/*
 * Turns a callback-based server Command into a Flowable. It emits the parsed result once and
 * completes, or fails with a timeout or remote error that carries the command code.
 */
package drug.vokrug.activity.material.main.search.todo;

import drug.vokrug.DgvgCommandTimeoutException;
import drug.vokrug.DgvgRemoteException;
import drug.vokrug.server.data.Command;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

public class RxUtils {
    public static Flowable<Object[]> observableFrom(final Command cmd){
        // The command is sent inside create, so each new subscription sends it again.
        return Flowable.create(emitter -> cmd.send(new Command.OnParseFinished() {
            @Override
            public void onParseFinished(long id, Object[] result) {
                emitter.onNext(result);
                emitter.onComplete();
            }

            @Override
            public void timeout() {
                // Skipping onError after cancellation keeps RxJava from routing the undeliverable
                // error to its global handler.
                if(!emitter.isCancelled()) {
                    emitter.onError(new DgvgCommandTimeoutException(cmd.getCode()));
                }
            }

            @Override
            public void serverError(long status) {
                if(!emitter.isCancelled()) {
                    emitter.onError(new DgvgRemoteException(cmd.getCode(), status));
                }
            }
        }), BackpressureStrategy.DROP);
    }
}
