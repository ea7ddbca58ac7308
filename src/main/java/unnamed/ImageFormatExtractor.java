/*
 * Reads an image by handing every Extractor call to one SingleSampleExtractor chosen at
 * construction from a format byte. The byte decides only which signature and MIME type the
 * delegate is built with; after that, sniff, seek, read and init all forward to that same
 * delegate, passing arguments and results unchanged.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;

public final class ImageFormatExtractor implements Extractor {
    public final byte format;
    public final SingleSampleExtractor delegate;

    public ImageFormatExtractor(byte b) {
        this.format = b;
        // Picks the file signature and MIME type of the image format.
        switch (b) {
            case 1:
                // Only format 1 takes the PNG setup.
                this.delegate = new SingleSampleExtractor(0x8950, 2, "image/png");
                break;
            default:
                // Every other byte value, 0 included, builds the BMP delegate.
                this.delegate = new SingleSampleExtractor(0x424D, 2, "image/bmp");
                break;
        }
    }

    private final void onRelease() {
    }

    private final void onReset() {
    }

    @Override
    public void release() {
    }

    @Override
    public boolean sniff(ExtractorInput input) throws EOFException, InterruptedIOException, bc3, bl, e50, f21, nd2, zp0 {
        // Both arms make the same call, so the format has no effect here; the delegate already
        // carries it.
        switch (this.format) {
            case 0:
                return this.delegate.sniff(input);
            default:
                return this.delegate.sniff(input);
        }
    }

    @Override
    public void seek(long position, long timeUs) {
        switch (this.format) {
            case 0:
                this.delegate.seek(position, timeUs);
                return;
            default:
                this.delegate.seek(position, timeUs);
                return;
        }
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws EOFException, InterruptedIOException, bc3, bl, e50, f21, nd2, zp0 {
        switch (this.format) {
            case 0:
                return this.delegate.read(input, seekPosition);
            default:
                return this.delegate.read(input, seekPosition);
        }
    }

    @Override
    public void init(ExtractorOutput output) {
        switch (this.format) {
            case 0:
                this.delegate.init(output);
                return;
            default:
                this.delegate.init(output);
                return;
        }
    }
}
