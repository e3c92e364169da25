package drug.vokrug.system.command;

import drug.vokrug.utils.UserInfoStorage;

public class ComplaintPhotoCommand extends Command {

    public ComplaintPhotoCommand(Long uid) {
        super(74);
        // Same payload as BlockPhotoCommand: uid and current photo id.
        Long[] args = new Long[2];
        args[0] = uid;
        args[1] = UserInfoStorage.getUser(uid).getPhotoId();
        addLongArray(args);
    }

}
