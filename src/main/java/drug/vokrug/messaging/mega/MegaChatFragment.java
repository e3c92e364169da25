/*
 * Fragment subclass with no members, so it behaves as a plain Fragment.
 */
package drug.vokrug.messaging.mega;

import androidx.fragment.app.Fragment;

public class MegaChatFragment extends Fragment {
}
