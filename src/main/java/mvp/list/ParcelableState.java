/*
 * Wraps a list state so it can be written to and rebuilt from an Android Parcel. It carries the
 * data list, the more-items flag and the filtered count.
 */
package mvp.list;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableState<T extends Parcelable> extends ListState<T> implements Parcelable {

    public ParcelableState(ListState<T> state) {
        super(state.data, state.hasMore, state.filteredItemsCount);
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: list, flag byte, then int.
     * Changing one order without the other corrupts the restored state.
     */
    private ParcelableState(Parcel in) {
        super(in.readArrayList(ParcelableState.class.getClassLoader()),
                in.readByte() == 1,
                in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // written with type tags so that readArrayList can restore the items
        dest.writeList(data);
        // The boolean is stored as a byte, 1 for true, because the reading constructor treats only
        // 1 as true.
        dest.writeByte((byte) (hasMore ? 1 : 0));
        dest.writeInt(filteredItemsCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ParcelableState> CREATOR = new Parcelable.Creator<ParcelableState>() {

        @Override
        public ParcelableState createFromParcel(Parcel source) {
            return new ParcelableState(source);
        }

        @Override
        public ParcelableState[] newArray(int size) {
            return new ParcelableState[size];
        }
    };
}
