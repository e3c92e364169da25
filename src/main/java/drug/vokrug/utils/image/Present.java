package drug.vokrug.utils.image;

import java.io.Serializable;

public class Present implements Serializable {

    public long id;

    public Present() {
    }

    public Present(long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }

        // Exact class comparison means a subclass instance never equals a Present, even when both
        // ids are 5.
        if (!getClass().equals(o.getClass())) {
            return false;
        }

        Present other = (Present) o;
        // a negative id on either side matches any present
        if (id >= 0 && other.id >= 0) {
            return id == other.id;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // a negative id equals any present, so every present must share one hash
        return 0;
    }


}
