/*
 * Represents a feed post carrying text or an image, optionally reposted from another user, and
 * serves it as a media collection. The constructors store the payload and decide whether the
 * current user may repost it. When the event fires, an image post removes the matching pending
 * photo-upload event from the events list. Title and subtitle are built from the event's user and
 * server time for media viewers.
 */
package drug.vokrug.objects.system.events;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.activity.material.main.search.ListWithAdsItem;
import drug.vokrug.dagger.Components;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.media.IMediaCollectionProvider;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.Event;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ContentPostEvent extends Event implements IMediaCollectionProvider {
	public static String photoType;

	/**
	 * Starts true and is cleared when the checked user id equals the current user's id.
	 */
	private boolean availableForRepost = true;
	private long contentType;
	private String contentText;
	private UserInfo creator;
	/**
	 * Each entry is a Long array; element 0 of the first entry is used as the image id by
	 * onEventHappens and getMedia.
	 */
	private ArrayList<Long[]> contents;

	static {
		switch (Components.getDeviceInfoUseCases().getScreenDensity()) {
			case XXHDPI:
			case XHDPI:
				photoType = "newsImage5";
				break;
			case HDPI:
			case TVDPI:
				photoType = "newsImage4";
				break;
			default:
				photoType = "newsImage3";
				break;
		}
	}

	public enum ContentType {
		TEXT, IMAGE, UNKNOWN;
	}

	public ContentPostEvent(Long uid, Long eventTime, Long eventId, Long markCount, Long myMark, Long commentCount, Long commentatorsCount,
							long contentType, String contentText, ArrayList<Long[]> contents) {
		super(uid, eventTime, eventId, markCount, myMark, commentCount, commentatorsCount);
		this.contentType = contentType;
		this.contentText = contentText;
		this.contents = contents;
		// Runs against the event's own uid, so the current user's own posts are not repostable.
		checkAvailableForRepost(uid);
	}

	public ContentPostEvent(Long uid, Long eventTime, Long eventId, Long markCount, Long myMark, Long commentCount, Long commentatorsCount,
							long contentType, String contentText, ArrayList<Long[]> contents,
							UserInfo fromUser) {
		this(uid, eventTime, eventId, markCount, myMark, commentCount, commentatorsCount, contentType, contentText, contents);
		creator = fromUser;
		// Runs a second check with the original creator. Since the first check already ran, the
		// flag ends false if either the poster or the creator is the current user.
		checkAvailableForRepost(fromUser.getId());
	}

	private void checkAvailableForRepost(Long fromUser) {
		UserInfo currentUser = Components.getCurrentUser();
		if (currentUser != null && fromUser.equals(currentUser.getId())) {
			availableForRepost = false;
		}
	}

	/**
	 * A post counts as a repost only when it was built with a creator.
	 */
	public boolean isRepost() {
		return creator != null;
	}

	/**
	 * Ignores any id passed in, so later calls cannot change the event's id.
	 */
	@Override
	public void setId(Long id) {
	}

	@Override
	public void onEventHappens() {
		// Only IMAGE posts act here. The upload event is looked up by the first content's id. If
		// one exists, it is wrapped as a list item and reported as removed to the events data
		// provider.
		switch (getContentType()) {
			case IMAGE:
				PhotoUploadEvent event = EventsComponent.get().getPhotoUploadEvent(contents.get(0)[0]);
				if (event != null) {
					EventsComponent.get().getDataProvider().dataRemoved(Collections.singletonList(new ListWithAdsItem<Event>(event)));
				}
				break;
		}
	}

	public ContentType getContentType() {
		// Maps the numeric code: 1 is TEXT, 2 is IMAGE, and any other value is UNKNOWN.
		if (contentType == 1) {
			return ContentType.TEXT;
		} else if (contentType == 2) {
			return ContentType.IMAGE;
		} else {
			return ContentType.UNKNOWN;
		}
	}

	/**
	 * Unknown codes fall back to "text", so statistics only ever see "text" or "photo".
	 */
	public String getStatisticsType() {
		if (contentType == 1) {
			return "text";
		} else if (contentType == 2) {
			return "photo";
		} else {
			return "text";
		}
	}

	public boolean getAvailableForRepost() {
		return availableForRepost;
	}

	public void setAvailableForRepost(boolean availableForRepost) {
		this.availableForRepost = availableForRepost;
	}

	public String getContentText() {
		return contentText;
	}

	public ArrayList<Long[]> getContents() {
		return contents;
	}

	public UserInfo getCreator() {
		return creator;
	}

	@Override
	public ProviderType getType() {
		return ProviderType.EVENT;
	}

	@Override
	public List<Media> getMedia() {
		// Exposes exactly one photo, built from the first content entry's id with the news photo
		// image type.
		return Arrays.asList(new Media(Media.Type.PHOTO, ImageType.PHOTO_NEWS.getRef(contents.get(0)[0]), null, false));
	}

	@Override
	public String getTitle() {
		// Uses the user stored for this event's user id, not the repost creator. The nick is
		// rendered with smiles, followed by a space and the sex-age pair as plain text.
		UserInfo creator = Components.getUserStorageComponent().getUser(getUserId());
		return MessageBuilder.build(Components.getContext(), new String[]{creator.getNick(), " ", StringUtils.getSexAgePair(creator)},
				new IRichTextInteractor.BuildType[]{IRichTextInteractor.BuildType.SMILES, IRichTextInteractor.BuildType.NOTHING, IRichTextInteractor.BuildType.NOTHING}).toString();
	}

	@Override
	public String getSubtitle() {
		// Formats the server time as a human-readable date and time through the date-time use
		// cases.
		return Components.getIDateTimeUseCases().getHumanDateTime(getServerTime(), true, true);
	}

}
