/*
 * One class serves as many Tink key, parameter and primitive callbacks: the code given at
 * construction picks the branch, and each interface method switches on it. The codes named here
 * are: 0, 3, 6 and 10 serialize keys; 1, 7 and 11 parse keys; 4, 8 and 24 serialize parameters; 5,
 * 9 and 25 parse them; 13, 15 and 16 build primitives; 2, 12, 14 and 17 to 21 supply values. Every
 * switch has a default, so a code never fails a switch; a code that belongs to another method
 * instead reaches this method's default call, and the argument cast there decides the outcome.
 */
package com.google.crypto.tink.hybrid.internal;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.hybrid.EciesPrivateKey;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.MutableSerializationRegistry;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.mac.internal.AesCmacProtoSerialization;
import com.google.crypto.tink.mac.internal.HmacProtoSerialization;
import com.google.crypto.tink.prf.AesCmacPrfKey;
import com.google.crypto.tink.prf.AesCmacPrfKeyManager;
import com.google.crypto.tink.prf.AesCmacPrfParameters;
import com.google.crypto.tink.prf.HkdfPrfKey;
import com.google.crypto.tink.prf.HkdfPrfKeyManager;
import com.google.crypto.tink.prf.HkdfPrfParameters;
import com.google.crypto.tink.prf.HmacPrfKeyManager;
import com.google.crypto.tink.prf.PredefinedPrfParameters;
import com.google.crypto.tink.prf.internal.AesCmacPrfProtoSerialization;
import com.google.crypto.tink.prf.internal.HkdfPrfProtoSerialization;
import com.google.crypto.tink.prf.internal.LegacyFullPrf;

import java.security.GeneralSecurityException;

public final class a_2
    implements KeySerializer.KeySerializationFunction,
        KeyParser.KeyParsingFunction,
        TinkBugException.ThrowingSupplier,
        ParametersSerializer.ParametersSerializationFunction,
        ParametersParser.ParametersParsingFunction,
        PrimitiveConstructor.PrimitiveConstructionFunction {

  // Selects which of the merged functions this instance performs.
  public final int a;
  public a_2(int kind) {
    this.a = kind;
  }

  /**
   * Codes 13, 15 and 16 pass the key, cast to its AES-CMAC or HKDF PRF key class, to the PRF key
   * managers. Any other code casts it to LegacyProtoKey for LegacyFullPrf.create, so a key of
   * another class fails with ClassCastException.
   */
  public Object constructPrimitive(final Key key) throws GeneralSecurityException {
    switch (a) {
      case 13: return AesCmacPrfKeyManager.c((AesCmacPrfKey) key);
      case 15: return HkdfPrfKeyManager.a((HkdfPrfKey) key);
      case 16: return HkdfPrfKeyManager.c((HkdfPrfKey) key);
      default: return LegacyFullPrf.create((LegacyProtoKey) key);
    }
  }

  /**
   * Takes no input, and each code only chooses which static supplier runs: code 2 uses
   * MutableSerializationRegistry, codes 12, 14, 17 and 18 use PRF key managers, and 19 to 21 and
   * all other codes use PredefinedPrfParameters.
   */
  public Object get() throws GeneralSecurityException {
    switch (a) {
      case 2: return MutableSerializationRegistry.a();
      case 12: return AesCmacPrfKeyManager.a();
      case 14: return HkdfPrfKeyManager.d();
      case 17: return HmacPrfKeyManager.c();
      case 18: return HmacPrfKeyManager.a();
      case 19: return PredefinedPrfParameters.c();
      case 20: return PredefinedPrfParameters.a();
      case 21: return PredefinedPrfParameters.b();
      default: return PredefinedPrfParameters.d();
    }
  }

  /**
   * Every branch casts the input to ProtoKeySerialization, so any other Serialization subtype
   * throws ClassCastException. Codes 1, 7 and 11 choose the ECIES, AES-CMAC and HMAC parsers, and
   * all other codes use the AES-CMAC PRF parser; the access token is passed through unchanged.
   */
  public Key parseKey(
      final Serialization serialization, final SecretKeyAccess access)
      throws GeneralSecurityException {
    switch (a) {
      case 1: return EciesProtoSerialization.b((ProtoKeySerialization) serialization, access);
      case 7: return AesCmacProtoSerialization.c((ProtoKeySerialization) serialization, access);
      case 11: return HmacProtoSerialization.c((ProtoKeySerialization) serialization, access);
      default: return AesCmacPrfProtoSerialization.c((ProtoKeySerialization) serialization, access);
    }
  }

  /**
   * As in parseKey, each branch casts the input to ProtoParametersSerialization first. Codes 5, 9
   * and 25 choose the AES-CMAC, HMAC and AES-CMAC PRF parsers, and any other code uses the HKDF
   * PRF parser.
   */
  public Parameters parseParameters(final Serialization serialization)
      throws GeneralSecurityException {
    switch (a) {
      case 5: return AesCmacProtoSerialization.d((ProtoParametersSerialization) serialization);
      case 9: return HmacProtoSerialization.b((ProtoParametersSerialization) serialization);
      case 25: return AesCmacPrfProtoSerialization.b((ProtoParametersSerialization) serialization);
      default: return HkdfPrfProtoSerialization.b((ProtoParametersSerialization) serialization);
    }
  }

  /**
   * Code 3 asks the LegacyProtoKey itself for its serialization, passing the access token; the
   * other codes hand the cast key to a static serializer together with that token.
   */
  public Serialization serializeKey(final Key key, final SecretKeyAccess access)
      throws GeneralSecurityException {
    switch (a) {
      case 0: return EciesProtoSerialization.a((EciesPrivateKey) key, access);
      case 3: return ((LegacyProtoKey) key).getSerialization(access);
      case 6: return AesCmacProtoSerialization.b((AesCmacKey) key, access);
      case 10: return HmacProtoSerialization.d((HmacKey) key, access);
      default: return AesCmacPrfProtoSerialization.a((AesCmacPrfKey) key, access);
    }
  }

  /**
   * Unlike serializeKey, no access token is involved. Codes 4, 8 and 24 cover AES-CMAC, HMAC and
   * AES-CMAC PRF parameters, and any other code casts to HkdfPrfParameters.
   */
  public Serialization serializeParameters(final Parameters parameters)
      throws GeneralSecurityException {
    switch (a) {
      case 4: return AesCmacProtoSerialization.a((AesCmacParameters) parameters);
      case 8: return HmacProtoSerialization.a((HmacParameters) parameters);
      case 24: return AesCmacPrfProtoSerialization.d((AesCmacPrfParameters) parameters);
      default: return HkdfPrfProtoSerialization.a((HkdfPrfParameters) parameters);
    }
  }
}
