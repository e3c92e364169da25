package drug.vokrug.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Hosts a single XferTextView filling the whole window.
 */
public class TestActivity extends UpdateableActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    FrameLayout frameLayout = new FrameLayout(this);
    TestActivity$XferTextView view = new TestActivity$XferTextView(this, this);
    frameLayout.addView(view, new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
    ));
    setContentView(frameLayout);
  }
}
