package pl.jaltavik.data;

import com.google.protobuf.s;
import com.ixlera.sdk.Jc1;
import com.ixlera.sdk.OZ1;
import com.ixlera.sdk.PA0;
import com.ixlera.sdk.gD1;
import com.ixlera.sdk.gQ1;
import com.ixlera.sdk.jP0;
import com.ixlera.sdk.lH;
import com.ixlera.sdk.rP0;
import com.ixlera.sdk.zW;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NullableBool extends s implements gD1 {
   public static final int NULL_FIELD_NUMBER = 2;
   public static final int VALUE_FIELD_NUMBER = 1;
   static final NullableBool DEFAULT_INSTANCE;
   private static volatile OZ1 PARSER;
   private int valueTypeCase_ = 0;
   private Object valueType_;

   static {
      NullableBool instance = new NullableBool();
      DEFAULT_INSTANCE = instance;
      s.registerDefaultInstance(NullableBool.class, instance);
   }

   public static a newBuilder() {
      return (a) DEFAULT_INSTANCE.createBuilder();
   }

   public static NullableBool parseDelimitedFrom(InputStream input) throws Jc1 {
      return s.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static NullableBool parseFrom(ByteBuffer buffer) throws Jc1 {
      return s.parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static a newBuilder(NullableBool prototype) {
      return (a) DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static NullableBool parseDelimitedFrom(InputStream input, PA0 registry) throws Jc1 {
      return s.parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
   }

   public static NullableBool parseFrom(ByteBuffer buffer, PA0 registry) throws Jc1 {
      return s.parseFrom(DEFAULT_INSTANCE, buffer, registry);
   }

   public static NullableBool parseFrom(lH bytes) throws Jc1 {
      return s.parseFrom(DEFAULT_INSTANCE, bytes);
   }

   public static NullableBool parseFrom(lH bytes, PA0 registry) throws Jc1 {
      return s.parseFrom(DEFAULT_INSTANCE, bytes, registry);
   }

   public static NullableBool parseFrom(byte[] data) throws Jc1 {
      return s.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static NullableBool parseFrom(byte[] data, PA0 registry) throws Jc1 {
      return s.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static NullableBool parseFrom(InputStream input) throws Jc1 {
      return s.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static NullableBool parseFrom(InputStream input, PA0 registry) throws Jc1 {
      return s.parseFrom(DEFAULT_INSTANCE, input, registry);
   }

   public static NullableBool parseFrom(zW codedInput) throws Jc1 {
      return s.parseFrom(DEFAULT_INSTANCE, codedInput);
   }

   public static NullableBool parseFrom(zW codedInput, PA0 registry) throws Jc1 {
      return s.parseFrom(DEFAULT_INSTANCE, codedInput, registry);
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

   public static void access$500(NullableBool message, gQ1 nullValue) {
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

   public final void setValue(boolean value) {
      this.valueTypeCase_ = 1;
      this.valueType_ = value;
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
            return s.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001:\u0000\u0002?\u0000", fields);
         case 3:
            return new NullableBool();
         case 4:
            return new a();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // lazily created parser, double-checked under the class lock
            OZ1 parser = PARSER;
            if (parser == null) {
               synchronized (NullableBool.class) {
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
}
