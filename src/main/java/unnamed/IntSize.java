/*
 * Holds a width and height in which -1 marks a dimension as unset; UNSET uses -1 for both, and
 * equality compares both fields.
 */
package unnamed;

public final class IntSize {
    public static final IntSize UNSET = new IntSize(-1, -1);
    public final int height;
    public final int width;

    static {
        new IntSize(0, 0);
        // Reading the field makes sure MediaUtil is initialized.
        String info = MediaUtil.BUILD_LABEL;
    }

    /**
     * The first argument is the width and the second the height; e.g. (-1, 5) passes the check but
     * (-2, 5) does not.
     */
    public IntSize(int i, int i2) {
        // Each dimension must be -1 or non-negative; Checks.checkArgument receives the result.
        boolean z = true;
        if ((i != -1 && i < 0) || (i2 != -1 && i2 < 0)) {
            z = false;
        }
        Checks.checkArgument(z);
        this.width = i;
        this.height = i2;
    }

    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this != obj) {
            if (obj instanceof IntSize) {
                IntSize intSize = (IntSize) obj;
                return this.width == intSize.width && this.height == intSize.height;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Rotates width by 16 bits and XORs in height: 1x2 hashes to 65538, and UNSET hashes to 0.
        return ((this.width << 16) | (this.width >>> 16)) ^ this.height;
    }

    public final String toString() {
        return this.width + "x" + this.height;
    }
}
