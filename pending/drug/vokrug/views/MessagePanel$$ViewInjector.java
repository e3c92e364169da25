package drug.vokrug.views;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views.Finder;

import fr.im.R;

/**
 * Binds panel fields to views by id. message_panel_layout must already be inflated into the panel,
 * which initViews does. Changing a view's type in the layout makes its cast fail.
 */
public class MessagePanel$$ViewInjector
{

    public static void inject(Finder finder, final MessagePanel target, Object source)
    {
        target.input = (EditText)finder.a(source, R.id.message_panel_edited_text);
        target.snackBarTitle = (TextView)finder.a(source, R.id.snack_bar_title);
        target.snackBar = finder.a(source, R.id.snack_bar);
        target.smileButton = (ImageButton)finder.a(source, R.id.message_panel_smile_button);
        target.costContainer = finder.a(source, R.id.message_panel_send_button_cost);
        target.costText = (TextView)finder.a(source, R.id.message_panel_send_button_cost_number);
        target.root = finder.a(source, R.id.message_panel_root);
        target.snackBarButton = (TextView)finder.a(source, R.id.snack_bar_button);
        target.sendIcon = (ImageView)finder.a(source, R.id.message_panel_send_button_icon);
        target.sendButton = finder.a(source, R.id.message_panel_send_button);
    }
}
