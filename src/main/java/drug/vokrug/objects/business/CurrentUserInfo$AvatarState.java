package drug.vokrug.objects.business;

/**
 * Only transitions into or out of BLOCKED send a messages update.
 */
public enum CurrentUserInfo$AvatarState {CASUAL, BLOCKED, UPLOADING}
