/*
 * Wraps one media3 Extractor, chosen when the object is built, and forwards each Extractor call to
 * it, so callers see a single extractor class for several image kinds. formatType never changes
 * after construction and picks the branch in each forwarding method. Values 0 and 1 reach the
 * delegate as a SingleSampleExtractor, and any other value reaches it through the Extractor
 * interface. The first constructor builds a single-sample extractor for BMP or PNG that checks a
 * file signature. The second constructor sets formatType to 2 and builds a JPEG extractor. The
 * wrapper keeps no state of its own, so callers drive it in the usual Extractor order: sniff,
 * init, read and seek, then release.
 */
package app.imaging;

import java.io.IOException;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;
import androidx.media3.extractor.jpeg.JpegExtractor;

public final class ImageFormatDecoder implements Extractor {
    /**
     * Set once by a constructor and read by every forwarding method, release included.
     */
    public final int formatType;

    /**
     * The extractor that does the work; the field is final, so every call reaches the same
     * delegate.
     */
    public final Extractor delegate;

    /**
     * The second and third SingleSampleExtractor arguments are a two-byte signature length and a
     * MIME type. Any formatType other than 1 gets the PNG extractor. For example, formatType 0
     * gets a PNG delegate and then takes the case-0 casts, while formatType 7 gets a PNG delegate
     * that is reached through the interface.
     */
    public ImageFormatDecoder(int formatType, byte b) {
        this.formatType = formatType;
        switch (formatType) {
            case 1:
                this.delegate = new SingleSampleExtractor(16973, 2, "image/bmp");
                break;
            default:
                this.delegate = new SingleSampleExtractor(35152, 2, "image/png");
                break;
        }
    }

    /**
     * Always sets formatType 2; bit 0 of the argument picks a JPEG signature extractor, otherwise
     * media3's motion photo extractor.
     */
    public ImageFormatDecoder(int i) {
        this.formatType = 2;
        if ((i & 1) != 0) {
            this.delegate = new SingleSampleExtractor(65496, 2, "image/jpeg");
        } else {
            // media3's motion photo extractor is package-private; its JpegExtractor without the
            // read-image flag is that extractor.
            this.delegate = new JpegExtractor(0);
        }
    }

    private final void resetState() {
    }

    private final void finishState() {
    }

    @Override
    public final void release() {
        // For formatType 0 and 1 this returns without calling the delegate; every other value
        // forwards release to it.
        switch (this.formatType) {
            case 0:
                break;
            case 1:
                break;
            default:
                this.delegate.release();
                break;
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Cases 0 and 1 cast to SingleSampleExtractor, which holds only when the first constructor
        // built the delegate.
        switch (this.formatType) {
            case 0:
                ((SingleSampleExtractor) this.delegate).seek(position, timeUs);
                break;
            case 1:
                ((SingleSampleExtractor) this.delegate).seek(position, timeUs);
                break;
            default:
                this.delegate.seek(position, timeUs);
                break;
        }
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        // Returns the delegate's media3 result code unchanged, and a seek request set through
        // positionHolder reaches the caller as is.
        switch (this.formatType) {
            case 0:
                return ((SingleSampleExtractor) this.delegate).read(extractorInput, positionHolder);
            case 1:
                return ((SingleSampleExtractor) this.delegate).read(extractorInput, positionHolder);
            default:
                return this.delegate.read(extractorInput, positionHolder);
        }
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        // Must run before read so the delegate has an output for its tracks and samples; the same
        // output object is passed through.
        switch (this.formatType) {
            case 0:
                ((SingleSampleExtractor) this.delegate).init(extractorOutput);
                break;
            case 1:
                ((SingleSampleExtractor) this.delegate).init(extractorOutput);
                break;
            default:
                this.delegate.init(extractorOutput);
                break;
        }
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) throws IOException {
        // True when the delegate recognises the input; for a single-sample delegate, this is the
        // check of the two-byte signature.
        switch (this.formatType) {
            case 0:
                return ((SingleSampleExtractor) this.delegate).sniff(extractorInput);
            case 1:
                return ((SingleSampleExtractor) this.delegate).sniff(extractorInput);
            default:
                return this.delegate.sniff(extractorInput);
        }
    }
}
