/*
 * Callback interface that receives a single Media value when a file is selected.
 */
package drug.vokrug.activity.auth;

import drug.vokrug.uikit.bottomsheet.Media;

public interface FileListener {
    void onFileSelected(Media operation);
}
