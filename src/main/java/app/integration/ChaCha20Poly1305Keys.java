/*
 * Sets up the same four static converters for ChaCha20-Poly1305 keys and their formats, and maps a
 * stored output prefix type to a key variant. Each field is assigned exactly once in the static
 * block, so all four exist before any caller can read them. The type URL is shared by the key
 * manager and the parameters serializer. The parser and serializer pair the key or format class
 * with a delegate instance from the bridge package. outputPrefixToVariant is the decoding step
 * that turns a stored prefix type into one of three variants.
 */
package app.integration;

import com.google.crypto.tink.AccessesPartialKey;

import java.security.GeneralSecurityException;

import app.bridge.ByteArrayBundleParser;
import app.bridge.DiscountSerializer;
import app.bridge.IntArrayBundleParser;
import app.bridge.TypedBundleParser;
import app.crypto.Bytes;

import app.proto.OutputPrefixType;

/**
 * Parsers and serializers for the ChaCha20-Poly1305 key type.
 */
@AccessesPartialKey
public final class ChaCha20Poly1305Keys {

  public static final com.google.crypto.tink.internal.n_2<ChaCha20Poly1305Key, com.google.crypto.tink.internal.t_2>
      keyParser;

  public static final com.google.crypto.tink.internal.l_2<com.google.crypto.tink.internal.t_2> keyManager;

  public static final com.google.crypto.tink.internal.d_2<ChaCha20Poly1305KeyFormat, com.google.crypto.tink.internal.s_2>
      keySerializer;

  public static final com.google.crypto.tink.internal.b_2<com.google.crypto.tink.internal.s_2> parametersSerializer;

  static {
    // Only the manager and parameters serializer take this URL, so renaming it changes the
    // identifier both of them use.
    Bytes typeUrl =
        com.google.crypto.tink.internal.w_2.b(
            "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
    // Each delegate passed here and below is a shared static constant, so every use of this parser
    // goes through that same object.
    keyParser =
        new com.google.crypto.tink.internal.m_2(
            ChaCha20Poly1305Key.class,
            com.google.crypto.tink.internal.t_2.class,
            TypedBundleParser.TYPE_FOUR);
    keyManager =
        new com.google.crypto.tink.internal.k_2(
            typeUrl,
            com.google.crypto.tink.internal.t_2.class,
            ByteArrayBundleParser.instance);
    keySerializer =
        new com.google.crypto.tink.internal.c_2(
            ChaCha20Poly1305KeyFormat.class,
            com.google.crypto.tink.internal.s_2.class,
            IntArrayBundleParser.THIRD);
    parametersSerializer =
        new com.google.crypto.tink.internal.a_2(
            typeUrl,
            com.google.crypto.tink.internal.s_2.class,
            DiscountSerializer.FOURTH);
  }

  public static ChaCha20Poly1305Key.Variant outputPrefixToVariant(
      OutputPrefixType outputPrefixType)
      throws GeneralSecurityException {
    // Three of the four handled prefix types map one-to-one; a null argument fails at the switch
    // with NullPointerException.
    switch (outputPrefixType) {
      case TINK:
        return ChaCha20Poly1305Key.Variant.TINK;
      // LEGACY and CRUNCHY share one branch, so a key stored with either prefix type decodes to
      // the CRUNCHY variant.
      case LEGACY:
      case CRUNCHY:
        return ChaCha20Poly1305Key.Variant.CRUNCHY;
      case RAW:
        return ChaCha20Poly1305Key.Variant.RAW;
      // Unhandled constants fail with a checked exception that reports the numeric code, for
      // example "Unable to parse OutputPrefixType: " followed by that number.
      default:
        throw new GeneralSecurityException(
            android.support.v4.media.e_2.b("Unable to parse OutputPrefixType: ")
                .append(outputPrefixType.getNumber()).toString());
    }
  }
}
