/*
 * Sets each of MessagePanel's view fields from the view with the matching id in the inflated
 * message panel layout.
 */
package drug.vokrug.views;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views.Finder;

import fr.im.R;

public class MessagePanel$$ViewInjector
{

    /**
     * source is what the Finder searches; a view whose type differs from its field makes the cast
     * throw ClassCastException, and the target fields must stay non-private for these assignments.
     */
    public static void inject(Finder finder, final MessagePanel target, Object source)
    {
        target.input = (EditText)finder.findById(source, R.id.message_panel_edited_text);
        target.snackBarTitle = (TextView)finder.findById(source, R.id.snack_bar_title);
        target.snackBar = finder.findById(source, R.id.snack_bar);
        target.smileButton = (ImageButton)finder.findById(source, R.id.message_panel_smile_button);
        target.costContainer = finder.findById(source, R.id.message_panel_send_button_cost);
        target.costText = (TextView)finder.findById(source, R.id.message_panel_send_button_cost_number);
        target.root = finder.findById(source, R.id.message_panel_root);
        target.snackBarButton = (TextView)finder.findById(source, R.id.snack_bar_button);
        target.sendIcon = (ImageView)finder.findById(source, R.id.message_panel_send_button_icon);
        target.sendButton = finder.findById(source, R.id.message_panel_send_button);
    }
}
