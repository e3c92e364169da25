/*
 * Activity that only passes onCreate to its superclass and builds no screen itself.
 */
package drug.vokrug.messaging.mega;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class MegaChatEduActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
