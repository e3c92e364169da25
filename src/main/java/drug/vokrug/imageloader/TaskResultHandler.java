/*
 * Receives finished image-load tasks on the main looper and reports each result to the loader held
 * by its ImageLoaderListener. Code 0 means completed, 1 means failed and 2 means cancelled.
 * Messages with a null obj or any other code are dropped.
 */
package drug.vokrug.imageloader;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Класс который обрабатывает событие "задачка загрузки картинки выполнена"
 */
public class TaskResultHandler extends Handler {

    public TaskResultHandler() {
        super(Looper.getMainLooper());
    }

    @Override public void handleMessage(Message message) {
        ImageLoaderListener listener = (ImageLoaderListener) message.obj;
        if(listener != null) {
            Bitmap bitmap = listener.getBitmap();
            switch(message.what) {
                case 0:
                    // Code 0 still counts as a failure when the listener produced no bitmap.
                    if(bitmap == null) {
                        listener.loader.onLoadFailed(listener);
                    } else {
                        listener.loader.onLoadComplete(listener, bitmap);
                    }
                    break;
                case 1:
                    listener.loader.onLoadFailed(listener);
                    break;
                case 2:
                    listener.loader.onLoadCancelled(listener);
                    break;
            }
        }
    }
}
