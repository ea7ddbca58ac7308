// Stands in for media3 SingleSampleExtractor: a file whose first bytes are the signature is one key-frame sample.
package unnamed;

import android.media.MediaCodec;
import java.io.EOFException;

public final class SingleSampleExtractor implements Extractor {
    public final int signature;
    public final int signatureLength;
    public final String mimeType;
    public ExtractorOutput output;
    public int size;
    public boolean ended;

    public SingleSampleExtractor(int signature, int signatureLength, String mimeType) {
        this.signature = signature;
        this.signatureLength = signatureLength;
        this.mimeType = mimeType;
    }

    public boolean sniff(ExtractorInput input) throws EOFException {
        byte[] head = new byte[signatureLength];
        input.peekFully(head, signatureLength);
        int value = 0;
        for (byte b : head) value = (value << 8) | (b & 255);
        return value == signature;
    }

    /**
     * Unlike media3, init gives no seek map and never ends tracks; it only passes the format.
     */
    public void init(ExtractorOutput output) {
        this.output = output;
        output.format(mimeType);
    }

    public int read(ExtractorInput input, PositionHolder seekPosition) {
        if (ended) return -1;
        int count = output.sampleData(input, 1024);
        if (count == -1) {
            ended = true;
            output.sampleMetadata(MediaCodec.BUFFER_FLAG_KEY_FRAME, size);
            size = 0;
        } else {
            size += count;
        }
        return 0;
    }

    public void seek(long position, long timeUs) {
        if (position == 0 || !ended) {
            ended = false;
            size = 0;
        }
    }

    public void release() {
    }
}
