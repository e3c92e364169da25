/*
 * Lets the user pick one preset message and returns it to the hosting activity as its result.
 * onCreate builds the messages from the current user, and a config flag chooses between two modes.
 * With double tap on, rows are selectable and a send button confirms. With it off, the button is
 * hidden and any tap sends at once. sendSelection puts the message's l10n key and text into the
 * result intent and finishes the activity.
 */
package drug.vokrug.activity.mian.wall.photowall.select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import drug.vokrug.l10n.app.L10nFragment;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.component.UserStorageComponent;

import fr.im.R;

public class SelectMessageFragment extends L10nFragment {
    private HardcodedMessages messages;
    private SelectMessageAdapter adapter;

    RecyclerView list;
    View sendButton;
    private boolean doubleTap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CurrentUserInfo user = ClientCore.getInstance().getComponent(UserStorageComponent.class).getCurrentUser();
        messages = new HardcodedMessages(getActivity(), user);
        doubleTap = Config.HARDCODED_MESSAGES_DOUBLE_TAP.getBoolean();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_message, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The flag also serves as the adapter's selectable argument, so only double-tap mode
        // highlights the chosen row.
        adapter = new SelectMessageAdapter(getActivity(), messages.getMessages(), doubleTap, new Runnable() {
            @Override
            public void run() {
                if (!doubleTap) {
                    sendSelection();
                }
            }
        });
        sendButton = view.findViewById(R.id.btn_send);
        sendButton.setBackgroundColor(0xffffc000);
        // In double-tap mode the adapter starts with row 0 selected, so pressing send without
        // tapping a row returns the first message.
        if (doubleTap) {
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendSelection();
                }
            });
        } else {
            sendButton.setVisibility(View.GONE);
        }

        list = (RecyclerView) view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);

        TextView titleView = (TextView) view.findViewById(R.id.title);
        // The title is uppercased at runtime, with the default locale, from whatever text the
        // layout gave it.
        titleView.setText(titleView.getText().toString().toUpperCase());
    }

    final void sendSelection() {
        HardcodedMessages.Msg msg = adapter.getSelectedMsg();
        Intent data = new Intent();
        data.putExtra("l10n", msg.l10nKey);
        data.putExtra("msg", msg.text.toString());
        FragmentActivity activity = getActivity();
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
