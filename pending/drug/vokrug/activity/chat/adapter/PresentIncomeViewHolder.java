/*
 * Renders a received present and offers two ways to answer it: a vote for the sender or a present
 * back. The constructor sets everything that depends only on the chat partner: the prompt text,
 * the prices and the list of candidate return presents. onBindItem fills in the parts that differ
 * per message. onClick dispatches on the tapped view id, and taps anywhere else on the item open
 * the present details.
 */
package drug.vokrug.activity.chat.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.L10n;
import drug.vokrug.activity.PresentSending;
import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.activity.chat.VoteConfig;
import drug.vokrug.objects.business.ExtendedPresentInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.PresentMessage;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.MessageBuilder.BuildType;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.dialog.PresentInfoDialog;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.utils.image.PresentsProvider;
import drug.vokrug.utils.payments.IPaidService;
import drug.vokrug.utils.payments.impl.Billing;
import drug.vokrug.views.PresentView;
import drug.vokrug.views.PresentView.PresentSize;

import fr.im.R;

import java.util.List;

public class PresentIncomeViewHolder extends MessageViewHolder<PresentMessage> implements View.OnClickListener {

	View presentWrapper;
	TextView voteCost;
	ImageView present;
	TextView presentCost;
	PresentView bigPresent;
	TextView text;
	View voteWrapper;
	TextView caption;

	private long present_id;
	private final UserInfo info;
	/**
	 * Candidate presents to offer back, chosen by the partner's gender. One is picked per message
	 * on bind.
	 */
	private final List<Long> presentIds;
	private final AvatarStorage avatarStorage2;

	public PresentIncomeViewHolder(View itemView, Chat chat, VoteConfig config, UserInfo info) {
		super(itemView, chat);
		this.info = info;
		Views.inject(this, itemView);
		bigPresent.setPresentSize(PresentSize.big);
		itemView.setOnClickListener(this);
		boolean to_male = info.isMale();
		presentIds = config.getList(true, to_male);
		String msg = L10n.translateFlagFormat("chat_present_info", to_male, info.getNick());
		text.setText(MessageBuilder.build(getActivity(), msg, BuildType.SMILES));
		// Both cost views are null-checked, so a layout without them is accepted. A missing paid
		// service shows a question mark.
		if (voteCost != null) {
			IPaidService service = Billing.getInstance().getPaidService("e");
			voteCost.setText(service == null ? "?" : String.valueOf(service.getCost()));
		}
		if (presentCost != null) {
			IPaidService service = Billing.getInstance().getPaidService("c");
			presentCost.setText(String.valueOf(service == null ? "?" : service.getCost()));
		}
		voteWrapper.setOnClickListener(this);
		presentWrapper.setOnClickListener(this);
		avatarStorage2 = AvatarStorage.getInstance();
	}

	@Override
	protected void onBindItem(ChatItem item) {
		avatar.setUser(info);

		PresentMessage message = getMessage();

		bigPresent.setPresentId(message.getPresentId());

		CharSequence previewText = message.getPreviewText(getActivity());
		if (TextUtils.isEmpty(previewText)) {
			caption.setVisibility(View.GONE);
		} else {
			caption.setVisibility(View.VISIBLE);
			caption.setText(previewText);
		}

		// Example: message id 10, activity hash 7 and 3 candidates give index 17 % 3 = 2. The same
		// message gets the same offer within one activity, but the offer can differ in another
		// activity.
		int index = (int) ((message.getMessageId() + getActivity().hashCode()) % presentIds.size());
		// present_id is kept so the present button sends the present that the preview shows.
		present_id = presentIds.get(index);
		PresentsProvider.getInstance().loadPreview(present_id, present);
	}

	@Override
	public void onClick(View v) {
		// Both answers go to the sender of the bound message.
		final Long id = getMessage().getSenderId();

		switch (v.getId()) {
		case R.id.vote_wrapper:
			UserActions.voteForUser(id, true, getActivity());
			Statistics.trackUserAction("profile.chat.present_view.answer.vote");
			break;

		case R.id.present_wrapper:
			PresentSending.startPresent(getActivity(), id, present_id);
			Statistics.trackUserAction("profile.chat.present_view.answer.present");
			break;

		// Any other view, including the item itself, opens the details of the received present.
		default:
			Statistics.trackUserAction("profile.chat.present_view.view");
			PresentMessage message = getMessage();
			ExtendedPresentInfo info = new ExtendedPresentInfo(message.getPresentId(), id, message.getText(),
					message.getServerTime(), (long) 0);
			PresentInfoDialog.show(info,getActivity());
		}
	}
}
