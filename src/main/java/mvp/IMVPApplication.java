package mvp;

/**
 * The application as the MVP classes see it: the process-wide presenter and storage managers.
 */
public interface IMVPApplication {

    PresenterManager getPresenterManager();

    StorageManager getStorageManager();
}
