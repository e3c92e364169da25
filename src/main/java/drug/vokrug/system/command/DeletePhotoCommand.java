/*
 * Sends command 50 with one Long array: the uid and that user's photo id, read from
 * UserInfoStorage at construction.
 */
package drug.vokrug.system.command;

import drug.vokrug.utils.UserInfoStorage;

public class DeletePhotoCommand extends Command {

    public DeletePhotoCommand(Long uid) {
        super(50);
        Long[] args = new Long[2];
        args[0] = uid;
        args[1] = UserInfoStorage.getUser(uid).getPhotoId();
        addLongArray(args);
    }

}
