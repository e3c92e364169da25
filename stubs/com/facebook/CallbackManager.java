// Stand-in for the Facebook SDK's activity-result router (see FacebookSdk): it hands the sign-in
// screen's result to the callback that login.LoginManager registered on it.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /** Registers what handles the result of the given request code. */
    void registerCallback(int requestCode, Handler handler);

    interface Handler {
        void onActivityResult(int resultCode, Intent data);
    }

    class Factory {
        public static CallbackManager create() {
            Map<Integer, Handler> handlers = new HashMap<>();
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    Handler handler = handlers.get(requestCode);
                    if (handler == null) {
                        return false;
                    }
                    handler.onActivityResult(resultCode, data);
                    return true;
                }

                @Override
                public void registerCallback(int requestCode, Handler handler) {
                    handlers.put(requestCode, handler);
                }
            };
        }
    }
}
