/*
 * Decodes a packed 16-bit field into a name code, an originator code and a gain in tenths, with
 * value-based equality over all three.
 */
package unnamed;

public final class GainField {
    public final byte name;
    public final byte originator;
    public final float gain;

    public GainField(float f, int i, int i2) {
        this.name = (byte) i;
        this.originator = (byte) i2;
        this.gain = f;
    }

    public static GainField parse(int i) {
        // Bits 13 to 15 give the name; 0 there means no field, so parse returns null.
        int i2 = ((65535 & i) >> 13) & 7;
        if (i2 == 0) {
            return null;
        }
        // Bit 9 is the sign, bits 0 to 8 the magnitude in tenths (at most 51.1) and bits 10 to 12
        // the originator; e.g. 0x2A05 gives name 1, originator 2, gain -0.5.
        return new GainField(((i & 512) != 0 ? -1 : 1) * (i & 511) / 10.0f, i2, (i >> 10) & 7);
    }

    public final boolean equals(Object obj) {
        if (obj instanceof GainField) {
            GainField gainField = (GainField) obj;
            return this.name == gainField.name && this.originator == gainField.originator && Float.compare(this.gain, gainField.gain) == 0;
        }
        return false;
    }

    public final int hashCode() {
        return Float.hashCode(this.gain) + ((this.name * 31) + this.originator) * 31;
    }

    public final String toString() {
        return "GainField{name=" + ((int) this.name) + ", originator=" + ((int) this.originator) + ", gain=" + this.gain + "}";
    }
}
