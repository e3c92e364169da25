package drug.vokrug.activity.mask;

import android.os.Bundle;

import drug.vokrug.activity.UpdateableActivity;

/**
 * Host of MaskChooseFragment: MaskActivity starts it for a result, and the fragment sets the
 * chosen mask id as the result and closes it.
 */
public class MaskChooseActivity extends UpdateableActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new MaskChooseFragment())
                    .commit();
        }
    }
}
