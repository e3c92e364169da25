/*
 * An RxJava observer whose three callbacks do nothing; subclasses override just the ones they
 * need.
 */
package mvp;

import io.reactivex.observers.DisposableObserver;

public class ObserverAdapter<T> extends DisposableObserver<T> {
    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
