/*
 * Base for a complaint about a user that can serve as a menu item; report marks it as reported and
 * posts a ModerEvent on the event bus. Equality here uses the concrete class and the user id, so
 * complaints of two different types about the same user are unequal.
 */
package drug.vokrug.objects.system;

import drug.vokrug.activity.mian.events.ModerEvent;
import drug.vokrug.bus.EventBus;
import drug.vokrug.widget.OrangeMenu;

public abstract class Complaint implements OrangeMenu.Identifiable {
    private final Long userId;
    private boolean reported = false;

    protected Complaint(Long userId) {
        this.userId = userId;
    }

    public void report() {
        reported = true;
        EventBus.instance.post(new ModerEvent());
    }

    public boolean isReported() {
        return reported;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !getClass().equals(o.getClass())) {
            return false;
        }

        Complaint complaint = (Complaint) o;
        return userId == null ? complaint.userId == null : userId.equals(complaint.userId);
    }

    @Override
    public int hashCode() {
        int result = userId != null ? userId.hashCode() : 0;
        // Mixing in the class hash keeps hashCode consistent with equals, which also compares
        // classes.
        result = 31 * result + getClass().hashCode();
        return result;
    }

    @Override
    public Long getUserId() {
        return userId;
    }

    @Override
    public OrangeMenu.Identifiable getData() {
        return null;
    }
}
