// Stands in for media3 ExtractorOutput with its one TrackOutput: keeps the format, sample bytes and sample metadata it receives.
package unnamed;

import java.io.ByteArrayOutputStream;

public class ExtractorOutput {
    public final ByteArrayOutputStream data = new ByteArrayOutputStream();
    public String mimeType;
    public int sampleCount;
    public int sampleFlags;
    public int sampleSize;

    public void format(String mimeType) {
        this.mimeType = mimeType;
    }

    public int sampleData(ExtractorInput input, int length) {
        byte[] buffer = new byte[length];
        int count = input.read(buffer, length);
        if (count > 0) data.write(buffer, 0, count);
        return count;
    }

    public void sampleMetadata(int flags, int size) {
        sampleCount++;
        sampleFlags = flags;
        sampleSize = size;
    }
}
