package pl.jaltavik.data;

import com.google.protobuf.s;
import com.ixlera.sdk.Jc1;
import com.ixlera.sdk.OZ1;
import com.ixlera.sdk.PA0;
import com.ixlera.sdk.gD1;
import com.ixlera.sdk.gQ1;
import com.ixlera.sdk.h2;
import com.ixlera.sdk.jP0;
import com.ixlera.sdk.lH;
import com.ixlera.sdk.rP0;
import com.ixlera.sdk.zW;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NullableString extends s implements gD1 {
   public static final int NULL_FIELD_NUMBER = 2;
   public static final int VALUE_FIELD_NUMBER = 1;
   private static final NullableString DEFAULT_INSTANCE;
   private static volatile OZ1 PARSER;
   private int valueTypeCase_ = 0;
   private Object valueType_;

   static {
      NullableString instance = new NullableString();
      DEFAULT_INSTANCE = instance;
      s.registerDefaultInstance(NullableString.class, instance);
   }

   public static b newBuilder() {
      return (b) DEFAULT_INSTANCE.createBuilder();
   }

   public static NullableString parseDelimitedFrom(InputStream input) throws Jc1 {
      return s.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static NullableString parseFrom(ByteBuffer buffer) throws Jc1 {
      return s.parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static b newBuilder(NullableString prototype) {
      return (b) DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static NullableString parseDelimitedFrom(InputStream input, PA0 registry) throws Jc1 {
      return s.parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
   }

   public static NullableString parseFrom(ByteBuffer buffer, PA0 registry) throws Jc1 {
      return s.parseFrom(DEFAULT_INSTANCE, buffer, registry);
   }

   public static NullableString parseFrom(lH bytes) throws Jc1 {
      return s.parseFrom(DEFAULT_INSTANCE, bytes);
   }

   public static NullableString parseFrom(lH bytes, PA0 registry) throws Jc1 {
      return s.parseFrom(DEFAULT_INSTANCE, bytes, registry);
   }

   public static NullableString parseFrom(byte[] data) throws Jc1 {
      return s.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static NullableString parseFrom(byte[] data, PA0 registry) throws Jc1 {
      return s.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static NullableString parseFrom(InputStream input) throws Jc1 {
      return s.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static NullableString parseFrom(InputStream input, PA0 registry) throws Jc1 {
      return s.parseFrom(DEFAULT_INSTANCE, input, registry);
   }

   public static NullableString parseFrom(zW codedInput) throws Jc1 {
      return s.parseFrom(DEFAULT_INSTANCE, codedInput);
   }

   public static NullableString parseFrom(zW codedInput, PA0 registry) throws Jc1 {
      return s.parseFrom(DEFAULT_INSTANCE, codedInput, registry);
   }

   private NullableString() {
   }

   public static void access$100(NullableString message) {
      message.clearValueType();
   }

   public static void access$300(NullableString message) {
      message.clearValue();
   }

   public static void access$400(NullableString message, lH bytes) {
      message.setValueBytes(bytes);
   }

   public static void access$500(NullableString message, int value) {
      message.setNullValue(value);
   }

   public static void access$600(NullableString message, gQ1 nullValue) {
      message.setNull(nullValue);
   }

   public static void access$700(NullableString message) {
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

   public static NullableString getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static OZ1 parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setNull(gQ1 nullValue) {
      this.valueType_ = nullValue.getNumber();
      this.valueTypeCase_ = 2;
   }

   private void setNullValue(int value) {
      this.valueTypeCase_ = 2;
      this.valueType_ = value;
   }

   public final void setValue(String value) {
      value.getClass();
      this.valueTypeCase_ = 1;
      this.valueType_ = value;
   }

   private void setValueBytes(lH bytes) {
      h2.checkByteStringIsUtf8(bytes);
      this.valueType_ = bytes.v();
      this.valueTypeCase_ = 1;
   }

   @Override
   public final Object dynamicMethod(rP0 method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2:
            Object[] fields = new Object[]{"valueType_", "valueTypeCase_"};
            return s.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȼ\u0000\u0002?\u0000", fields);
         case 3:
            return new NullableString();
         case 4:
            return new b(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // lazily created parser, double-checked under the class lock
            OZ1 parser = PARSER;
            if (parser == null) {
               synchronized (NullableString.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new jP0();
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public gQ1 getNull() {
      if (this.valueTypeCase_ == 2) {
         gQ1 nullValue = gQ1.a((Integer)this.valueType_);
         return nullValue == null ? gQ1.UNRECOGNIZED : nullValue;
      } else {
         return gQ1.NULL_VALUE;
      }
   }

   public int getNullValue() {
      return this.valueTypeCase_ == 2 ? (Integer)this.valueType_ : 0;
   }

   public String getValue() {
      return this.valueTypeCase_ == 1 ? (String)this.valueType_ : "";
   }

   public lH getValueBytes() {
      return lH.n(this.valueTypeCase_ == 1 ? (String)this.valueType_ : "");
   }

   public ValueTypeCase getValueTypeCase() {
      switch (this.valueTypeCase_) {
         case 0:
            return ValueTypeCase.VALUETYPE_NOT_SET;
         case 1:
            return ValueTypeCase.VALUE;
         case 2:
            return ValueTypeCase.NULL;
         default:
            return null;
      }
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
   }
}
