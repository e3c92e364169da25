package mvp;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Keeps the living presenters by id, so a host that is built again (a new activity, a restored
 * fragment) gets its presenter back. When the process is gone, the factory builds a new one from
 * the saved state.
 */
public class PresenterManager {

    private static final String PRESENTER_ID = "mvp.presenter_id";

    private final Map<Long, ViewPresenter<?>> presenters = new HashMap<>();
    private long lastId = 0;

    @Inject
    public PresenterManager() {
    }

    @SuppressWarnings("unchecked")
    public synchronized <P extends ViewPresenter<V>, V> P getPresenter(PresenterFactory<P, V> factory, Bundle savedState) {
        if (savedState != null && savedState.containsKey(PRESENTER_ID)) {
            P presenter = (P) presenters.get(savedState.getLong(PRESENTER_ID));
            if (presenter != null) {
                return presenter;
            }
        }
        P presenter = factory.create(savedState);
        presenter.setPresenterId(++lastId);
        presenters.put(lastId, presenter);
        return presenter;
    }

    /**
     * The id goes into outState with what the factory saves. A null presenter saves nothing.
     */
    @SuppressWarnings("unchecked")
    public void save(Bundle outState, ViewPresenter presenter, PresenterFactory factory) {
        if (presenter == null) {
            return;
        }
        outState.putLong(PRESENTER_ID, presenter.getPresenterId());
        factory.save(presenter, outState);
    }

    public synchronized ViewPresenter<?> getPresenterById(long presenterId) {
        return presenters.get(presenterId);
    }

    public synchronized void destroy(ViewPresenter<?> presenter) {
        presenters.remove(presenter.getPresenterId());
        presenter.onDestroy();
    }
}
