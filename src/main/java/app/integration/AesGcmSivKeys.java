/*
 * Builds four static converters for AES-GCM-SIV keys and their formats once, when the class is
 * first loaded, and maps a stored output prefix type to a key variant. The static block builds the
 * type URL first and passes it to both the key manager and the parameters serializer, so those two
 * share one identifier. The key parser and key serializer take a pair of classes plus a delegate
 * instance instead. Callers read the fields after class initialization and call
 * outputPrefixToVariant when turning a stored prefix type into a key variant.
 */
package app.integration;

import com.google.crypto.tink.AccessesPartialKey;

import java.security.GeneralSecurityException;

import app.callback3.CustomerFieldsWriter;
import app.callback3.ParametersSerializer;
import app.crypto.Bytes;

import app.proto.OutputPrefixType;

/**
 * Parsers and serializers for the AES-GCM-SIV key type.
 */
@AccessesPartialKey
public final class AesGcmSivKeys {

  public static final com.google.crypto.tink.internal.n_2<AesGcmSivKey, com.google.crypto.tink.internal.t_2>
      keyParser;

  public static final com.google.crypto.tink.internal.l_2<com.google.crypto.tink.internal.t_2> keyManager;

  public static final com.google.crypto.tink.internal.d_2<AesGcmSivKeyFormat, com.google.crypto.tink.internal.s_2>
      keySerializer;

  public static final com.google.crypto.tink.internal.b_2<com.google.crypto.tink.internal.s_2> parametersSerializer;

  static {
    // The URL is built once and reused below, so the manager and the parameters serializer are
    // registered under the same string.
    Bytes typeUrl =
        com.google.crypto.tink.internal.w_2.b(
            "type.googleapis.com/google.crypto.tink.AesGcmSivKey");
    keyParser =
        new com.google.crypto.tink.internal.m_2(
            AesGcmSivKey.class,
            com.google.crypto.tink.internal.t_2.class,
            CustomerFieldsWriter.INSTANCE);
    keyManager =
        new com.google.crypto.tink.internal.k_2(
            typeUrl, com.google.crypto.tink.internal.t_2.class, Constants.instance);
    keySerializer =
        new com.google.crypto.tink.internal.c_2(
            AesGcmSivKeyFormat.class,
            com.google.crypto.tink.internal.s_2.class,
            SearchQueryWriter.serializer);
    parametersSerializer =
        new com.google.crypto.tink.internal.a_2(
            typeUrl,
            com.google.crypto.tink.internal.s_2.class,
            ParametersSerializer.INSTANCE);
  }

  public static AesGcmSivKey.Variant outputPrefixToVariant(
      OutputPrefixType outputPrefixType) throws GeneralSecurityException {
    // A null argument throws NullPointerException at the switch before any case is tested.
    switch (outputPrefixType) {
      case TINK:
        return AesGcmSivKey.Variant.TINK;
      // LEGACY has no variant of its own and falls through to CRUNCHY, so both prefix types give
      // the same result; for example, LEGACY returns CRUNCHY.
      case LEGACY:
      case CRUNCHY:
        return AesGcmSivKey.Variant.CRUNCHY;
      case RAW:
        return AesGcmSivKey.Variant.RAW;
      // Any other constant raises a checked exception whose message ends in the constant's numeric
      // code from getNumber, not its name.
      default:
        throw new GeneralSecurityException(
            android.support.v4.media.e_2.b("Unable to parse OutputPrefixType: ")
                .append(outputPrefixType.getNumber()).toString());
    }
  }
}
