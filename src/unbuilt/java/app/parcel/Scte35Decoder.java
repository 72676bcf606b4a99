/*
 * Turns one SCTE-35 splice section held in a ByteBuffer into Media3 Metadata carrying at most one
 * splice command. A bit reader walks the fixed header to get the 33-bit time adjustment, the
 * command length and the command type. A byte reader over the same array then starts at the
 * payload and parses null, schedule, insert, time-signal and private commands. A TimestampAdjuster
 * is kept between calls and rebuilt whenever the input buffer's timestamp no longer matches the
 * adjuster's last one. Insert and time-signal times pass through that adjuster, and any other
 * command type yields empty Metadata.
 */
package app.parcel;

import app.actions3.CheckoutSupport;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.scte35.PrivateCommand;
import androidx.media3.extractor.metadata.scte35.SpliceCommand;
import androidx.media3.extractor.metadata.scte35.SpliceInsertCommand;
import androidx.media3.extractor.metadata.scte35.SpliceNullCommand;
import androidx.media3.extractor.metadata.scte35.SpliceScheduleCommand;
import androidx.media3.extractor.metadata.scte35.TimeSignalCommand;

import bits.BitReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import media.ParsableData;
import media.TimestampAdjuster;

import app.timing.TimerState;

public final class Scte35Decoder extends CheckoutSupport {

    /**
     * Reads header fields that are not byte aligned. It is reset onto each new buffer.
     */
    public final BitReader bitReader;

    /**
     * Reads the command payload byte by byte over the same array as bitReader, after skipping the
     * 14 header bytes.
     */
    public final ParsableData parsableBits;

    /**
     * Null until the first call. After that it is replaced only when the input timestamp no longer
     * matches its last timestamp.
     */
    public TimestampAdjuster timestampAdjuster;

    /**
     * Both readers are allocated once and reset for every buffer, so one decoder must not parse
     * two buffers at the same time.
     */
    public Scte35Decoder() {
        this.parsableBits = new ParsableData();
        this.bitReader = new BitReader();
    }

    /**
     * The buffer needs an accessible backing array, because array() is read directly. limit() caps
     * how many bytes both readers see.
     */
    @Override
    public Metadata readMetadata(TimerState inputBuffer, ByteBuffer buffer) {
        SpliceCommand spliceCommand;
        ParsableData parsableBits = this.parsableBits;
        BitReader bitReader = this.bitReader;
        TimestampAdjuster timestampAdjuster = this.timestampAdjuster;
        // The adjuster is reused only while it still belongs to the same input timestamp
        boolean adjusterCurrent = false;
        if (timestampAdjuster != null) {
            long timestamp = inputBuffer.timestamp;
            long lastTimestamp;
            // lastTimestamp is read while holding the adjuster's monitor, so this read is ordered
            // with any code locking the same object.
            synchronized (timestampAdjuster) {
                lastTimestamp = timestampAdjuster.lastTimestamp;
            }
            adjusterCurrent = timestamp == lastTimestamp;
        }
        if (!adjusterCurrent) {
            // The new adjuster starts from the buffer's origin, and its offset is origin minus
            // timestamp. For example, origin 1000 and timestamp 400 give an offset of 600.
            TimestampAdjuster newAdjuster = new TimestampAdjuster(inputBuffer.origin);
            this.timestampAdjuster = newAdjuster;
            newAdjuster.setOffset(inputBuffer.origin - inputBuffer.timestamp);
        }
        byte[] array = buffer.array();
        int limit = buffer.limit();
        parsableBits.reset(limit, array);
        bitReader.reset(limit, array);
        bitReader.skipBits(39);
        // This joins 1 high bit and 32 low bits into a 33-bit value. The 0xFFFFFFFFL mask stops a
        // low word read as a negative int from sign-extending. For example, high bit 1 and low int
        // -1 give 8589934591.
        long adjustment = (long) bitReader.readBits(1) << 32 | (bitReader.readBits(32) & 0xFFFFFFFFL);
        bitReader.skipBits(20);
        int commandLength = bitReader.readBits(12);
        int commandType = bitReader.readBits(8);
        // The header reads cover 39 + 33 + 20 + 12 + 8 = 112 bits, which is 14 bytes. Skipping 14
        // bytes leaves the byte reader at the first payload byte.
        parsableBits.skipBytes(14);
        if (commandType != 0) {
            if (commandType != 255) {
                // -9223372036854775807L is Long.MIN_VALUE + 1, the unset-time marker kept when no
                // duration is present.
                long durationUs = -9223372036854775807L;
                if (commandType != 4) {
                    if (commandType != 5) {
                        if (commandType != 6) {
                            // Any type other than 0, 4, 5, 6 and 255 leaves the command null,
                            // which produces empty Metadata below.
                            spliceCommand = null;
                        } else {
                            TimestampAdjuster adjuster = this.timestampAdjuster;
                            // The time comes from TimeSignalCommand.a with the header adjustment
                            // and the payload reader. The adjuster then maps it to the second time
                            // stored in the command.
                            long spliceTime = TimeSignalCommand.a(adjustment, parsableBits);
                            long adjustedTime = adjuster.adjustTimestamp(spliceTime);
                            spliceCommand = new TimeSignalCommand(spliceTime, adjustedTime);
                        }
                    } else {
                        TimestampAdjuster adjuster = this.timestampAdjuster;
                        long eventId = parsableBits.readLong();
                        // The top bit of this byte marks a cancelled event. A cancelled event
                        // reads nothing further, and every other field keeps its default.
                        boolean cancelled = (parsableBits.readUnsignedByte() & 128) != 0;
                        List components = Collections.EMPTY_LIST;
                        long spliceTime;
                        boolean outOfNetwork;
                        boolean programSplice;
                        boolean spliceImmediate;
                        boolean autoReturn;
                        int programId;
                        int availNum;
                        int availsExpected;
                        if (!cancelled) {
                            int flags = parsableBits.readUnsignedByte();
                            outOfNetwork = (flags & 128) != 0;
                            programSplice = (flags & 64) != 0;
                            boolean hasDuration = (flags & 32) != 0;
                            spliceImmediate = (flags & 16) != 0;
                            // A splice time is read only for a program splice that is not
                            // immediate. A component splice reads per-component times instead.
                            spliceTime = programSplice && !spliceImmediate ? TimeSignalCommand.a(adjustment, parsableBits) : -9223372036854775807L;
                            if (!programSplice) {
                                int componentCount = parsableBits.readUnsignedByte();
                                ArrayList componentList = new ArrayList(componentCount);
                                for (int index = 0; index < componentCount; index++) {
                                    int componentTag = parsableBits.readUnsignedByte();
                                    // Immediate component splices read no time and store the unset
                                    // marker. Each component time, unset or not, still goes
                                    // through the adjuster.
                                    long componentTime = !spliceImmediate ? TimeSignalCommand.a(adjustment, parsableBits) : -9223372036854775807L;
                                    componentList.add(new SpliceComponent(componentTag, componentTime, adjuster.adjustTimestamp(componentTime)));
                                }
                                components = componentList;
                            }
                            if (hasDuration) {
                                long durationFlags = parsableBits.readUnsignedByte();
                                autoReturn = (durationFlags & 128L) != 0L;
                                // Bit 0 of the flags byte is the top bit of a 33-bit tick count,
                                // and dividing by 90 after multiplying by 1000 converts 90 kHz
                                // ticks to microseconds. For example, 2700000 ticks become
                                // 30000000 us (30 s).
                                durationUs = (((durationFlags & 1L) << 32) | parsableBits.readLong()) * 1000L / 90L;
                            } else {
                                autoReturn = false;
                            }
                            // These three fields follow the duration whether or not it was
                            // present.
                            programId = parsableBits.readShort();
                            availNum = parsableBits.readUnsignedByte();
                            availsExpected = parsableBits.readUnsignedByte();
                        } else {
                            spliceTime = -9223372036854775807L;
                            durationUs = -9223372036854775807L;
                            outOfNetwork = false;
                            programSplice = false;
                            spliceImmediate = false;
                            autoReturn = false;
                            programId = 0;
                            availNum = 0;
                            availsExpected = 0;
                        }
                        spliceCommand = new SpliceInsertCommand(eventId, cancelled, outOfNetwork, programSplice, spliceImmediate, spliceTime, adjuster.adjustTimestamp(spliceTime), components, autoReturn, durationUs, programId, availNum, availsExpected);
                    }
                } else {
                    // The schedule repeats its splice block spliceCount times, from 0 to 255.
                    int spliceCount = parsableBits.readUnsignedByte();
                    ArrayList splices = new ArrayList(spliceCount);
                    for (int spliceIndex = 0; spliceIndex < spliceCount; spliceIndex++) {
                        long eventId = parsableBits.readLong();
                        boolean cancelled = (parsableBits.readUnsignedByte() & 128) != 0;
                        ArrayList components = new ArrayList();
                        long spliceTime;
                        long breakDuration;
                        boolean outOfNetwork;
                        boolean programSplice;
                        boolean autoReturn;
                        int programId;
                        int availNum;
                        int availsExpected;
                        if (!cancelled) {
                            int flags = parsableBits.readUnsignedByte();
                            outOfNetwork = (flags & 128) != 0;
                            programSplice = (flags & 64) != 0;
                            boolean hasDuration = (flags & 32) != 0;
                            // Schedule times are read directly and are not passed through the
                            // timestamp adjuster.
                            spliceTime = programSplice ? parsableBits.readLong() : -9223372036854775807L;
                            if (!programSplice) {
                                int componentCount = parsableBits.readUnsignedByte();
                                components = new ArrayList(componentCount);
                                for (int index = 0; index < componentCount; index++) {
                                    int componentTag = parsableBits.readUnsignedByte();
                                    long componentTime = parsableBits.readLong();
                                    components.add(new ScheduledComponent(componentTag, componentTime));
                                }
                            }
                            if (hasDuration) {
                                long durationFlags = parsableBits.readUnsignedByte();
                                autoReturn = (durationFlags & 128L) != 0L;
                                // Same 90 kHz to microsecond conversion as in the insert command.
                                breakDuration = (((durationFlags & 1L) << 32) | parsableBits.readLong()) * 1000L / 90L;
                            } else {
                                breakDuration = -9223372036854775807L;
                                autoReturn = false;
                            }
                            programId = parsableBits.readShort();
                            availNum = parsableBits.readUnsignedByte();
                            availsExpected = parsableBits.readUnsignedByte();
                        } else {
                            spliceTime = -9223372036854775807L;
                            breakDuration = -9223372036854775807L;
                            outOfNetwork = false;
                            programSplice = false;
                            autoReturn = false;
                            programId = 0;
                            availNum = 0;
                            availsExpected = 0;
                        }
                        splices.add(new ScheduledSplice(eventId, cancelled, outOfNetwork, programSplice, components, spliceTime, autoReturn, breakDuration, programId, availNum, availsExpected));
                    }
                    spliceCommand = new SpliceScheduleCommand(splices);
                }
            } else {
                long identifier = parsableBits.readLong();
                // The payload length excludes the 4 identifier bytes. For example, commandLength
                // 10 copies 6 bytes. A commandLength below 4 makes the array size negative and
                // throws NegativeArraySizeException.
                int dataLength = commandLength - 4;
                byte[] data = new byte[dataLength];
                parsableBits.readBytes(0, dataLength, data);
                spliceCommand = new PrivateCommand(identifier, data, adjustment);
            }
        } else {
            spliceCommand = new SpliceNullCommand();
        }
        if (spliceCommand == null) {
            // An unrecognised command still returns a Metadata object, one with no entries.
            return new Metadata();
        }
        return new Metadata(new Metadata.Entry[]{spliceCommand});
    }
}
