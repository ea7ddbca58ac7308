// Stands in for media3 ExtractorInput: reads and peeks bytes held in memory.
package unnamed;

import java.io.EOFException;

public final class ExtractorInput {
    public final byte[] data;
    public int position;

    public ExtractorInput(byte[] data) {
        this.data = data;
    }

    // Copies the next length bytes without consuming them.
    public void peekFully(byte[] target, int length) throws EOFException {
        if (position + length > data.length) throw new EOFException();
        System.arraycopy(data, position, target, 0, length);
    }

    // Returns the count read, or -1 at the end.
    public int read(byte[] target, int length) {
        int count = Math.min(length, data.length - position);
        if (count <= 0) return -1;
        System.arraycopy(data, position, target, 0, count);
        position += count;
        return count;
    }
}
