package mvp;

/**
 * A presenter that outlives its view: the view is set while it exists, and onStart/onStop follow
 * the host's start and stop. The presenter manager gives it its id.
 */
public abstract class ViewPresenter<V> {

    protected V view;
    private long presenterId;

    public void setView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public long getPresenterId() {
        return presenterId;
    }

    void setPresenterId(long presenterId) {
        this.presenterId = presenterId;
    }

    public final void onRealStart() {
        onStart();
    }

    public final void onRealStop() {
        onStop();
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
