/*
 * Holds a name and an array of Entry sorted by uuid through its own compare, so the same object
 * serves as the value and as the comparator for Arrays.sort. Instances travel through a Parcel as
 * the name followed by the typed array. Equality and hashCode depend on the name and on the
 * entries in order, and the hash is cached on first use.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;

public final class ParcelableComparator implements Comparator, Parcelable {
    public static final Parcelable.Creator<ParcelableComparator> CREATOR = new ParcelCreator((byte) 5);
    public final Entry[] entries;
    public final String name;
    public final int count;
    public int hash;

    public ParcelableComparator(String name, boolean copy, Entry... entries) {
        this.name = name;
        // With copy false, the caller's array itself is sorted in place and kept, so later changes
        // to that array alter this instance.
        this.entries = (Entry[]) (copy ? (Entry[]) entries.clone() : entries);
        int length = this.entries.length;
        this.count = length;
        Arrays.sort(this.entries, (Comparator) this);
    }

    public ParcelableComparator(Parcel in) {
        this.name = in.readString();
        // No sort happens here, so the order comes from the parcel. Arrays written by
        // writeToParcel from a sorted instance arrive already sorted.
        Entry[] entries = in.createTypedArray(Entry.CREATOR);
        String value = MediaUtil.BUILD_LABEL;
        this.entries = entries;
        this.count = this.entries.length;
    }

    public final ParcelableComparator withName(String name) {
        // Equal names, including both null, return this. Otherwise the new instance shares the
        // same array, and the constructor re-sorts it in place.
        return Objects.equals(this.name, name) ? this : new ParcelableComparator(name, false, entries);
    }

    /**
     * An entry with the default uuid sorts after any differing uuid, on either side, and equal to
     * another default entry.
     */
    @Override
    public final int compare(Object obj, Object obj2) {
        Entry entry = (Entry) obj;
        Entry entry2 = (Entry) obj2;
        return Ids.DEFAULT_UUID.equals(entry.uuid)
                ? (Ids.DEFAULT_UUID.equals(entry2.uuid) ? 0 : 1)
                : (Ids.DEFAULT_UUID.equals(entry2.uuid) ? -1 : entry.uuid.compareTo(entry2.uuid));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && ParcelableComparator.class == o.getClass()) {
            ParcelableComparator entries = (ParcelableComparator) o;
            return Objects.equals(this.name, entries.name)
                    && Arrays.equals(this.entries, entries.entries);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Zero also means not yet computed, so a name and entries whose formula gives 0 are
        // rehashed on every call.
        if (this.hash == 0) {
            this.hash = Arrays.hashCode(this.entries) + (name == null ? 0 : name.hashCode()) * 31;
        }
        return this.hash;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeTypedArray(this.entries, 0);
    }
}
