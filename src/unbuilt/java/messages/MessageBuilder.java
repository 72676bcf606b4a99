/*
 * A mutable builder that collects fields and produces AddressApi messages, tracking which fields
 * are set in bitField0. newBuilder sets the defaults: width and height 6, shared default instances
 * for the nested values and a shared empty list for every list. Values arrive through mergeFrom,
 * either from a message via c or from a stream via b. buildPartial copies them into a new
 * AddressApi and remaps the presence bits, and a returns that result only when it reports itself
 * initialized. Lists stay shared and read-only until a merge must append, when they are copied
 * into an ArrayList and a builder bit marks them as owned.
 */
package messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import veltedor.ApiException2;
import th0.b_2;
import th0.f_2;
import th0.j_2;
import th0.l_2;
import th0.m_2;
import th0.q_2;
import th0.t_2;

public final class MessageBuilder extends m_2 {
    /**
     * Builder bits 1, 2, 4, 8, 16, 64, 128, 2048 and 8192 mark set scalar or nested fields. Bits
     * 32, 256, 512, 1024 and 4096 mark that items, entries, records, tags or extras is a
     * builder-owned ArrayList that may be appended to.
     */
    public int bitField0;
    /**
     * width and height start at 6 from newBuilder and depth at 0, yet none counts as set until its
     * bit is on.
     */
    public int width;
    public int height;
    public int depth;
    public OriginType origin;
    public int originFlags;
    public List items;
    public OriginType attachment;
    public int count;
    public List entries;
    public List records;
    public List tags;
    public StyleType style;
    public List extras;
    public CategoriesViewModel mode;

    /**
     * Same as newBuilder; each call returns a distinct builder.
     */
    public static MessageBuilder create() {
        return newBuilder();
    }

    public static MessageBuilder newBuilder() {
        MessageBuilder messageBuilder = new MessageBuilder();
        messageBuilder.width = 6;
        messageBuilder.height = 6;
        // The same default OriginType object seeds both origin and attachment, and mergeFrom
        // treats that default as unset.
        OriginType defaultInstance = OriginType.DEFAULT_INSTANCE;
        messageBuilder.origin = defaultInstance;
        // items and the other four lists start as the same shared empty list with their ownership
        // bits clear, so the first append copies it.
        messageBuilder.items = Collections.EMPTY_LIST;
        messageBuilder.attachment = defaultInstance;
        List list = Collections.EMPTY_LIST;
        messageBuilder.entries = list;
        messageBuilder.records = list;
        messageBuilder.tags = list;
        messageBuilder.style = StyleType.DEFAULT_INSTANCE;
        messageBuilder.extras = list;
        messageBuilder.mode = CategoriesViewModel.DEFAULT_INSTANCE;
        return messageBuilder;
    }

    @Override
    public final b_2 a() {
        AddressApi buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw new ApiException2(6);
    }

    @Override
    public final l_2 b(f_2 codedInputStream, j_2 extensionRegistryLite) throws t_2 {
        AddressApi addressApi;
        AddressApi unfinished = null;
        try {
            try {
                // PARSER is only null-checked; the AddressApi constructor does the reading from
                // codedInputStream.
                Objects.requireNonNull(AddressApi.PARSER);
                addressApi = new AddressApi(codedInputStream, extensionRegistryLite);
            } catch (t_2 e) {
                unfinished = (AddressApi) e.a;
                throw e;
            }
        } catch (Throwable th) {
            // A partly read message is still merged before the failure is rethrown.
            if (unfinished != null) {
                mergeFrom(unfinished);
            }
            throw th;
        }
        // Reached only after a complete parse. The result is merged into the existing fields, so
        // repeated b calls accumulate.
        mergeFrom(addressApi);
        return this;
    }

    @Override
    public final l_2 c(q_2 messageLite) {
        // Accepts any q_2 but casts it to AddressApi, so another message type fails with
        // ClassCastException.
        mergeFrom((AddressApi) messageLite);
        return this;
    }

    @Override
    public final Object clone() {
        // The copy comes from buildPartial, which also freezes this builder's owned lists, so the
        // next append here copies them again.
        MessageBuilder newBuilder = newBuilder();
        newBuilder.mergeFrom(buildPartial());
        return newBuilder;
    }

    public final AddressApi buildPartial() {
        AddressApi addressApi = new AddressApi(this);
        // The builder's presence bits are mapped onto the message's own bit layout.
        int builderBits = this.bitField0;
        // Builder bits 1 to 16 map to the same message bits. After that the bits shift: builder
        // 64, 128, 2048 and 8192 become message 32, 64, 128 and 256. For example, builder bits
        // 2113 (1, 64, 2048) give message bits 161 (1, 32, 128).
        int firstBit = builderBits & 1;
        int messageBits = 1;
        if (firstBit != 1) {
            messageBits = 0;
        }
        addressApi.width = this.width;
        if ((builderBits & 2) == 2) {
            messageBits |= 2;
        }
        addressApi.height = this.height;
        if ((builderBits & 4) == 4) {
            messageBits |= 4;
        }
        addressApi.depth = this.depth;
        if ((builderBits & 8) == 8) {
            messageBits |= 8;
        }
        addressApi.origin = this.origin;
        if ((builderBits & 16) == 16) {
            messageBits |= 16;
        }
        addressApi.originFlags = this.originFlags;
        if ((builderBits & 32) == 32) {
            // Freezing the list and clearing bit 32 hands the list to the message. A later
            // mergeFrom then copies it before appending, so the built message's list is not
            // changed.
            this.items = Collections.unmodifiableList(this.items);
            this.bitField0 &= -33;
        }
        addressApi.items = this.items;
        if ((builderBits & 64) == 64) {
            messageBits |= 32;
        }
        addressApi.attachment = this.attachment;
        if ((builderBits & 128) == 128) {
            messageBits |= 64;
        }
        addressApi.count = this.count;
        // These list checks read this.bitField0 rather than the snapshot. Clearing bit 32 above
        // does not touch these bits, so both give the same answer.
        if ((this.bitField0 & 256) == 256) {
            this.entries = Collections.unmodifiableList(this.entries);
            this.bitField0 &= -257;
        }
        addressApi.entries = this.entries;
        if ((this.bitField0 & 512) == 512) {
            this.records = Collections.unmodifiableList(this.records);
            this.bitField0 &= -513;
        }
        addressApi.records = this.records;
        if ((this.bitField0 & 1024) == 1024) {
            this.tags = Collections.unmodifiableList(this.tags);
            this.bitField0 &= -1025;
        }
        addressApi.tags = this.tags;
        if ((builderBits & 2048) == 2048) {
            messageBits |= 128;
        }
        addressApi.style = this.style;
        if ((this.bitField0 & 4096) == 4096) {
            this.extras = Collections.unmodifiableList(this.extras);
            this.bitField0 &= -4097;
        }
        addressApi.extras = this.extras;
        if ((builderBits & 8192) == 8192) {
            messageBits |= 256;
        }
        addressApi.mode = this.mode;
        // Ownership bits never reach the message; only the remapped presence bits are stored.
        addressApi.bitField0 = messageBits;
        return addressApi;
    }

    public final void mergeFrom(AddressApi addressApi) {
        OriginType originType;
        StyleType styleType;
        // Merging the default instance does nothing, including nothing for its unknown fields.
        if (addressApi == AddressApi.DEFAULT_INSTANCE) {
            return;
        }
        int messageBits = addressApi.bitField0;
        // Each scalar is overwritten by the incoming value only when its presence bit is set;
        // otherwise the builder keeps its own value.
        if ((messageBits & 1) == 1) {
            int value = addressApi.width;
            this.bitField0 |= 1;
            this.width = value;
        }
        if ((messageBits & 2) == 2) {
            int value = addressApi.height;
            this.bitField0 |= 2;
            this.height = value;
        }
        if ((messageBits & 4) == 4) {
            int value = addressApi.depth;
            this.bitField0 |= 4;
            this.depth = value;
        }
        if ((messageBits & 8) == 8) {
            OriginType otherOrigin = addressApi.origin;
            // If the builder has no origin set or holds the default, the incoming origin is taken
            // as is. Otherwise the two are combined through OriginBuilder.
            if ((this.bitField0 & 8) != 8 || (originType = this.origin) == OriginType.DEFAULT_INSTANCE) {
                this.origin = otherOrigin;
            } else {
                OriginBuilder originBuilder = OriginType.toBuilder(originType);
                originBuilder.mergeFrom(otherOrigin);
                this.origin = originBuilder.build();
            }
            this.bitField0 |= 8;
        }
        if ((messageBits & 16) == 16) {
            int value = addressApi.originFlags;
            this.bitField0 |= 16;
            this.originFlags = value;
        }
        // Lists are appended, not replaced. If the builder's list is empty, it adopts the incoming
        // list and clears bit 32, so the list stays shared. Otherwise, for an unowned [x] and an
        // incoming [y], it copies [x] into a new ArrayList, sets bit 32 and ends with [x, y].
        if (!addressApi.items.isEmpty()) {
            if (this.items.isEmpty()) {
                this.items = addressApi.items;
                this.bitField0 &= -33;
            } else {
                if ((this.bitField0 & 32) != 32) {
                    this.items = new ArrayList(this.items);
                    this.bitField0 |= 32;
                }
                this.items.addAll(addressApi.items);
            }
        }
        // Message bit 32 is attachment, stored in builder bit 64, and the same rules as origin
        // apply.
        if ((messageBits & 32) == 32) {
            OriginType otherAttachment = addressApi.attachment;
            if ((this.bitField0 & 64) != 64 || (originType = this.attachment) == OriginType.DEFAULT_INSTANCE) {
                this.attachment = otherAttachment;
            } else {
                OriginBuilder attachmentBuilder = OriginType.toBuilder(originType);
                attachmentBuilder.mergeFrom(otherAttachment);
                this.attachment = attachmentBuilder.build();
            }
            this.bitField0 |= 64;
        }
        if ((messageBits & 64) == 64) {
            int value = addressApi.count;
            this.bitField0 |= 128;
            this.count = value;
        }
        if (!addressApi.entries.isEmpty()) {
            if (this.entries.isEmpty()) {
                this.entries = addressApi.entries;
                this.bitField0 &= -257;
            } else {
                if ((this.bitField0 & 256) != 256) {
                    this.entries = new ArrayList(this.entries);
                    this.bitField0 |= 256;
                }
                this.entries.addAll(addressApi.entries);
            }
        }
        if (!addressApi.records.isEmpty()) {
            if (this.records.isEmpty()) {
                this.records = addressApi.records;
                this.bitField0 &= -513;
            } else {
                if ((this.bitField0 & 512) != 512) {
                    this.records = new ArrayList(this.records);
                    this.bitField0 |= 512;
                }
                this.records.addAll(addressApi.records);
            }
        }
        if (!addressApi.tags.isEmpty()) {
            if (this.tags.isEmpty()) {
                this.tags = addressApi.tags;
                this.bitField0 &= -1025;
            } else {
                if ((this.bitField0 & 1024) != 1024) {
                    this.tags = new ArrayList(this.tags);
                    this.bitField0 |= 1024;
                }
                this.tags.addAll(addressApi.tags);
            }
        }
        if ((messageBits & 128) == 128) {
            StyleType otherStyle = addressApi.style;
            // This is the origin rule with the test inverted: merge only when style is already set
            // and is not the default, else take the incoming style.
            if ((this.bitField0 & 2048) == 2048 && (styleType = this.style) != StyleType.DEFAULT_INSTANCE) {
                StyleBuilder styleBuilder = StyleType.toBuilder(styleType);
                styleBuilder.mergeFrom(otherStyle);
                this.style = styleBuilder.build();
            } else {
                this.style = otherStyle;
            }
            this.bitField0 |= 2048;
        }
        // true ^ isEmpty() equals !isEmpty(), so extras follows the same append rules as the other
        // lists.
        if (true ^ addressApi.extras.isEmpty()) {
            if (this.extras.isEmpty()) {
                this.extras = addressApi.extras;
                this.bitField0 &= -4097;
            } else {
                if ((this.bitField0 & 4096) != 4096) {
                    this.extras = new ArrayList(this.extras);
                    this.bitField0 |= 4096;
                }
                this.extras.addAll(addressApi.extras);
            }
        }
        if ((messageBits & 256) == 256) {
            CategoriesViewModel categoriesViewModel = addressApi.mode;
            if ((this.bitField0 & 8192) != 8192 || this.mode == CategoriesViewModel.DEFAULT_INSTANCE) {
                this.mode = categoriesViewModel;
            } else {
                // When both modes are set, a fresh MesageParser receives the current mode and then
                // the incoming one, and its build result replaces mode.
                MesageParser mesageParser = new MesageParser(0);
                mesageParser.items = Collections.EMPTY_LIST;
                mesageParser.add(this.mode);
                mesageParser.add(categoriesViewModel);
                this.mode = mesageParser.build();
            }
            this.bitField0 |= 8192;
        }
        d(addressApi);
        this.a = this.a.e(addressApi.unknownFields);
    }
}
