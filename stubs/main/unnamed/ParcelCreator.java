// Stands in for the bundled libraries' merged Parcelable.Creator: kind 5 makes ParcelableComparator, 6 its Entry.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    public final byte kind;

    public ParcelCreator(byte kind) {
        this.kind = kind;
    }

    public Object createFromParcel(Parcel in) {
        return kind == 5 ? new ParcelableComparator(in) : new Entry(in);
    }

    public Object[] newArray(int size) {
        return kind == 5 ? new ParcelableComparator[size] : new Entry[size];
    }
}
