/*
 * Casts the application context to ITestableApplication, and throws ClassCastException if the
 * application does not implement it.
 */
package drug.vokrug.activity.material.main.search;

import android.content.Context;

public class TestableApplication {
  public static ITestableApplication from(Context context) {
    return (ITestableApplication) context.getApplicationContext();
  }
}
