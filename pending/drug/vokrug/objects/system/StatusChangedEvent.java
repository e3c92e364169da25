package drug.vokrug.objects.system;

import android.content.Context;

import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.UserInfoStorage;

public class StatusChangedEvent extends Event {
    private final String status;

    public StatusChangedEvent(Long user_id, Long creation_time, String status) {
        super(user_id, creation_time);
        this.status = status;
    }

    @Override
    public CharSequence describe(Context context) {
        // The status is rendered with smileys.
        return MessageBuilder.build(context, status, MessageBuilder.BuildType.SMILES);
    }

    @Override
    public void onShown() {
        // The status text is stored as the user's first name. The user must already be in storage.
        UserInfoStorage.getUserById(getUserId().longValue()).setFirstName(status);
    }

    @Override
    public String toString() {
        return super.toString() + " status: " + status;
    }

    public String getStatus() {
        return status;
    }
}
