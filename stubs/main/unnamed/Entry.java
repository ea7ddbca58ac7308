// Stands in for media3 DrmInitData.SchemeData: one scheme uuid and its init data, parcelable.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.UUID;

public final class Entry implements Parcelable {
    public static final Parcelable.Creator<Entry> CREATOR = new ParcelCreator((byte) 6);
    public final UUID uuid;
    public final byte[] data;

    public Entry(UUID uuid, byte[] data) {
        this.uuid = uuid;
        this.data = data;
    }

    public Entry(Parcel in) {
        this(new UUID(in.readLong(), in.readLong()), in.createByteArray());
    }

    public boolean equals(Object o) {
        return o instanceof Entry && uuid.equals(((Entry) o).uuid) && Arrays.equals(data, ((Entry) o).data);
    }

    public int hashCode() {
        return uuid.hashCode() * 31 + Arrays.hashCode(data);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uuid.getMostSignificantBits());
        dest.writeLong(uuid.getLeastSignificantBits());
        dest.writeByteArray(data);
    }
}
