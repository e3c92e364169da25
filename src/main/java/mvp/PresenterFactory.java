package mvp;

import android.os.Bundle;

/**
 * Builds a presenter, fresh (null state) or from the state that save wrote.
 */
public interface PresenterFactory<P extends ViewPresenter<V>, V> {

    P create(Bundle savedState);

    void save(P presenter, Bundle outState);
}
