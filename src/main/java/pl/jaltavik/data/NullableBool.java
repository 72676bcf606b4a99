package pl.jaltavik.data;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.NullValue;
import com.google.protobuf.Parser;


import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NullableBool extends GeneratedMessageLite<NullableBool, NullableBool.Builder> implements MessageLiteOrBuilder {
   public static final int NULL_FIELD_NUMBER = 2;
   public static final int VALUE_FIELD_NUMBER = 1;
   static final NullableBool DEFAULT_INSTANCE;
   private static volatile Parser<NullableBool> PARSER;
   private int valueTypeCase_ = 0;
   private Object valueType_;

   static {
      NullableBool instance = new NullableBool();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(NullableBool.class, instance);
   }

   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
   }

   public static NullableBool parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static NullableBool parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static Builder newBuilder(NullableBool prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static NullableBool parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
   }

   public static NullableBool parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
   }

   public static NullableBool parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
   }

   public static NullableBool parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
   }

   public static NullableBool parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static NullableBool parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static NullableBool parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static NullableBool parseFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
   }

   public static NullableBool parseFrom(CodedInputStream codedInput) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput);
   }

   public static NullableBool parseFrom(CodedInputStream codedInput, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, registry);
   }

   private NullableBool() {
   }

   public static void access$100(NullableBool message) {
      message.clearValueType();
   }

   public static void access$300(NullableBool message) {
      message.clearValue();
   }

   public static void access$400(NullableBool message, int value) {
      message.setNullValue(value);
   }

   public static void access$500(NullableBool message, NullValue nullValue) {
      message.setNull(nullValue);
   }

   public static void access$600(NullableBool message) {
      message.clearNull();
   }

   private void clearNull() {
      if (this.valueTypeCase_ == 2) {
         this.valueTypeCase_ = 0;
         this.valueType_ = null;
      }
   }

   private void clearValue() {
      if (this.valueTypeCase_ == 1) {
         this.valueTypeCase_ = 0;
         this.valueType_ = null;
      }
   }

   private void clearValueType() {
      this.valueTypeCase_ = 0;
      this.valueType_ = null;
   }

   public static NullableBool getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<NullableBool> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setNull(NullValue nullValue) {
      this.valueType_ = nullValue.getNumber();
      this.valueTypeCase_ = 2;
   }

   private void setNullValue(int value) {
      this.valueTypeCase_ = 2;
      this.valueType_ = value;
   }

   private void setValue(boolean value) {
      this.valueTypeCase_ = 1;
      this.valueType_ = value;
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2:
            Object[] fields = new Object[]{"valueType_", "valueTypeCase_"};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001:\u0000\u0002?\u0000", fields);
         case 3:
            return new NullableBool();
         case 4:
            return new Builder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // lazily created parser, double-checked under the class lock
            Parser<NullableBool> parser = PARSER;
            if (parser == null) {
               synchronized (NullableBool.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser<NullableBool>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public NullValue getNull() {
      if (this.valueTypeCase_ == 2) {
         NullValue nullValue = NullValue.forNumber((Integer)this.valueType_);
         return nullValue == null ? NullValue.UNRECOGNIZED : nullValue;
      } else {
         return NullValue.NULL_VALUE;
      }
   }

   public int getNullValue() {
      return this.valueTypeCase_ == 2 ? (Integer)this.valueType_ : 0;
   }

   public boolean getValue() {
      return this.valueTypeCase_ == 1 ? (Boolean)this.valueType_ : false;
   }

   public ValueTypeCase getValueTypeCase() {
      return ValueTypeCase.forNumber(this.valueTypeCase_);
   }

   public boolean hasNull() {
      return this.valueTypeCase_ == 2;
   }

   public boolean hasValue() {
      return this.valueTypeCase_ == 1;
   }

   public static enum ValueTypeCase {
      VALUE,
      NULL,
      VALUETYPE_NOT_SET;

      public static ValueTypeCase forNumber(int number) {
         if (number != 0) {
            if (number != 1) {
               return number != 2 ? null : NULL;
            } else {
               return VALUE;
            }
         } else {
            return VALUETYPE_NOT_SET;
         }
      }
   }

    /** Builder over a copy-on-write instance, as generated lite code builds. */
    public static final class Builder extends GeneratedMessageLite.Builder<NullableBool, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder clearNull() {
            copyOnWrite();
            instance.clearNull();
            return this;
        }

        public Builder clearValue() {
            copyOnWrite();
            instance.clearValue();
            return this;
        }

        public Builder clearValueType() {
            copyOnWrite();
            instance.clearValueType();
            return this;
        }

        public Builder setNull(NullValue nullValue) {
            copyOnWrite();
            instance.setNull(nullValue);
            return this;
        }

        public Builder setNullValue(int value) {
            copyOnWrite();
            instance.setNullValue(value);
            return this;
        }

        public Builder setValue(boolean value) {
            copyOnWrite();
            instance.setValue(value);
            return this;
        }

        public NullValue getNull() {
            return instance.getNull();
        }

        public int getNullValue() {
            return instance.getNullValue();
        }

        public boolean getValue() {
            return instance.getValue();
        }

        public ValueTypeCase getValueTypeCase() {
            return instance.getValueTypeCase();
        }
    }
}
