/*
 * Reads a table section and turns its entries into AppInfoTable metadata, or returns null. The
 * first byte must be 116, or nothing is parsed. A bit reader then walks the header, skips the
 * common descriptors and loops over entries until sectionEnd. For each entry it collects a prefix
 * from descriptor tag 2 and a suffix from tag 21, and keeps the control code with their
 * concatenation.
 */
package media.dvb;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable;

import com.google.common.base.Charsets;

import androidx.media3.common.util.ParsableBitArray;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;

import androidx.media3.extractor.metadata.SimpleMetadataDecoder;

import androidx.media3.extractor.metadata.MetadataInputBuffer;

public final class AppInfoDecoder extends SimpleMetadataDecoder {
    @Override
    public final Metadata decode(MetadataInputBuffer timerState, ByteBuffer byteBuffer) {
        // Only sections with table id 116 are parsed.
        if (byteBuffer.get() == 116) {
            // The reader starts at array offset 0, not after the byte get() consumed, so the table
            // id byte is read again. The 12-bit skip below covers that 8-bit id plus 4 flag bits.
            ParsableBitArray reader = new ParsableBitArray(byteBuffer.array(), byteBuffer.limit());
            reader.skipBits(12);
            // The length is counted from byte 3, and 4 trailing bytes are left out of the loop.
            // Example: a length of 40 read at byte position 3 gives sectionEnd 40 + 3 - 4 = 39.
            int sectionEnd = reader.readBits(12) + reader.getBytePosition() - 4;
            reader.skipBits(44);
            // The 12-bit length is in bytes, so this skips the whole common descriptor loop.
            reader.skipBytes(reader.readBits(12));
            // The 12-bit loop length inside these 16 bits is not used; sectionEnd bounds the entry
            // loop instead.
            reader.skipBits(16);
            ArrayList<AppInfoTable> arrayList = new ArrayList<>();
            while (reader.getBytePosition() < sectionEnd) {
                reader.skipBits(48);
                int controlCode = reader.readBits(8);
                reader.skipBits(4);
                int descriptorsLength = reader.readBits(12);
                int descriptorsEnd = reader.getBytePosition() + descriptorsLength;
                // These are reset for each entry, so a prefix or suffix never carries over to the
                // next entry.
                String prefix = null;
                String suffix = null;
                while (reader.getBytePosition() < descriptorsEnd) {
                    int tag = reader.readBits(8);
                    int length = reader.readBits(8);
                    int descriptorEnd = reader.getBytePosition() + length;
                    // A tag 2 descriptor only yields a prefix when its 16-bit protocol id is 3;
                    // the following 8 bits are skipped.
                    if (tag == 2) {
                        int protocolId = reader.readBits(16);
                        reader.skipBits(8);
                        if (protocolId == 3) {
                            // Each pass overwrites prefix, so the last text in the descriptor
                            // wins. The length-prefixed extensions after it are skipped.
                            while (reader.getBytePosition() < descriptorEnd) {
                                int textLength = reader.readBits(8);
                                Charset charset = Charsets.US_ASCII;
                                byte[] bArr = new byte[textLength];
                                reader.readBytes(bArr, 0, textLength);
                                prefix = new String(bArr, charset);
                                int extensionCount = reader.readBits(8);
                                for (int i = 0; i < extensionCount; i++) {
                                    reader.skipBytes(reader.readBits(8));
                                }
                            }
                        }
                    } else if (tag == 21) {
                        // Tag 21 uses its whole descriptor body, read as US-ASCII, as the suffix.
                        Charset charset2 = Charsets.US_ASCII;
                        byte[] bArr2 = new byte[length];
                        reader.readBytes(bArr2, 0, length);
                        suffix = new String(bArr2, charset2);
                    }
                    // This jumps to the descriptor end however much was read, so unknown tags and
                    // unread tails are skipped.
                    reader.setPosition(descriptorEnd * 8);
                }
                reader.setPosition(descriptorsEnd * 8);
                // An entry that lacks either part adds nothing.
                if (prefix != null && suffix != null) {
                    arrayList.add(new AppInfoTable(controlCode, prefix.concat(suffix)));
                }
            }
            if (!arrayList.isEmpty()) {
                return new Metadata(arrayList);
            }
        }
        // Null means either the wrong table id or no complete entry.
        return null;
    }
}
