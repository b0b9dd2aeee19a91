/*
 * Stateless object with three separate jobs. parseKey turns a Tink proto key serialization into an
 * AesGcmKey: it checks the type URL, the proto version and the key length, and maps the output
 * prefix type to a variant through parseVariant. writeCheckoutDiscountCodeRemove appends a
 * discount-code removal mutation for the application's current checkout to a request's string
 * builder. fromBundle restores playback parameters from a bundle.
 */
package app.callback3;

import android.os.Bundle;

import com.appsflyer.internal.h_2;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.aead.internal.AesGcmProtoSerialization;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.belrito.BelritoApplication;

import app.graphql.EntityId;
import app.graphql.GraphQlUtil;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.aead.AesGcmParameters;
import app.shopify.CheckoutQueryBuilder2;
import app.view.ApiModels;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.util.SecretBytes;

public final class DefaultParams implements Bundleable.Creator, KeyParser.KeyParsingFunction, ApiModels.MutationWritable {
    public static final DefaultParams INSTANCE = new DefaultParams();
    /**
     * A second, distinct instance; the class has no fields, so it behaves exactly like INSTANCE.
     */
    public static final DefaultParams DEFAULT = new DefaultParams();

    @Override
    public Key parseKey(
            ProtoKeySerialization serialization, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        // The cast changes nothing, because the parameter already has this type.
        ProtoKeySerialization proto = (ProtoKeySerialization) serialization;
        // A wrong type URL ends in IllegalArgumentException rather than GeneralSecurityException,
        // so only callers catching unchecked exceptions see this case.
        if (!proto.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            throw new IllegalArgumentException(
                    "Wrong type URL in call to AesGcmParameters.parseParameters");
        }

        try {
            // The empty extension registry means only the plain AesGcmKey fields are read. Bytes
            // that are not a valid proto end in the catch below.
            com.google.crypto.tink.proto.AesGcmKey keyProto = com.google.crypto.tink.proto.AesGcmKey.parseFrom(
                    proto.getValue(), ExtensionRegistryLite.getEmptyRegistry());

            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }

            int keySize = keyProto.getKeyValue().size();
            // 16, 24 and 32 bytes are the AES-128, AES-192 and AES-256 key lengths. For example, a
            // 20-byte key stops here, and the message reports size 20.
            if (keySize != 16 && keySize != 24 && keySize != 32) {
                throw new InvalidAlgorithmParameterException(
                        String.format(
                                "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are"
                                        + " supported",
                                keySize));
            }

            // Only the key size, the variant, the key bytes and the id requirement come from the
            // input; the IV is fixed at 12 bytes and the tag at 16. requireAccess rejects a
            // missing secret key access, so the key material is copied only when the caller holds
            // that access. A serialization without an id requirement passes null through.
            return
                    AesGcmKey.builder()
                            .setParameters(
                                    AesGcmParameters.builder()
                                            .setKeySizeBytes(keySize)
                                            .setIvSizeBytes(12)
                                            .setTagSizeBytes(16)
                                            .setVariant(
                                                    parseVariant(proto.getOutputPrefixType()))
                                            .build())
                            .setKeyBytes(
                                    SecretBytes.copyFrom(
                                            keyProto.getKeyValue().toByteArray(),
                                            SecretKeyAccess.requireAccess(secretKeyAccess)))
                            .setIdRequirement(proto.getIdRequirementOrNull())
                            .build();
        } catch (InvalidProtocolBufferException e) {
            // Any malformed proto surfaces to callers as this one checked exception type.
            throw new GeneralSecurityException("Parsing AesGcmKey failed");
        }
    }

    @Override
    public void writeCheckoutDiscountCodeRemove(ApiModels.NetworkRequest networkRequest) {
        // Requires a checkout on BelritoApplication.instance; its id is written as a quoted string.
        EntityId id=BelritoApplication.instance.checkout.getId();
        // checkoutDiscountCodeRemove(checkoutId:"...") { checkout {...} checkoutUserErrors { code field message } }
        networkRequest.field("checkoutDiscountCodeRemove");
        // The argument list is written inline after the field name: the quoted checkout id, then
        // ')'. A checkout must already exist on the application instance, or getId fails before
        // anything is appended.
        networkRequest.builder.append("(checkoutId:");
        GraphQlUtil.appendQuotedString(networkRequest.builder, id.value);
        networkRequest.builder.append(')');
        networkRequest.builder.append('{');
        // A local alias of the same request builder, so the appends below continue the one
        // mutation text.
        StringBuilder builder = networkRequest.builder;
        CheckoutQueryBuilder2 checkoutQuery = new CheckoutQueryBuilder2();
        builder.append("checkout");
        builder.append('{');
        h_2.a(builder, checkoutQuery, '}', ',', "checkoutUserErrors");
        com.appsflyer.internal.g_2.b(builder, '{', "code", ',', "field");
        androidx.constraintlayout.core.state.n_2.a(builder, ',', "message", '}');
        // Closes the '{' appended right after the argument list, ending the mutation's selection
        // set.
        networkRequest.builder.append('}');
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Speed is read from key "0" and pitch from key "1". Each defaults to 1.0 when absent, so
        // an empty bundle restores normal speed and pitch.
        return new PlaybackParameters(
                bundle.getFloat(Integer.toString(0, 36), 1.0F),
                bundle.getFloat(
                        Integer.toString(1, 36), 1.0F));
    }

    /**
     * The AES-GCM variant of a key's output prefix (Tink's AesGcmProtoSerialization keeps its own
     * private): TINK, CRUNCHY (also for LEGACY) or none (RAW).
     */
    private static AesGcmParameters.Variant parseVariant(ProtoKeySerialization.OutputPrefixType prefix) throws GeneralSecurityException {
        if (prefix == ProtoKeySerialization.OutputPrefixType.TINK) {
            return AesGcmParameters.Variant.TINK;
        }
        if (prefix == ProtoKeySerialization.OutputPrefixType.CRUNCHY || prefix == ProtoKeySerialization.OutputPrefixType.LEGACY) {
            return AesGcmParameters.Variant.CRUNCHY;
        }
        if (prefix == ProtoKeySerialization.OutputPrefixType.RAW) {
            return AesGcmParameters.Variant.NO_PREFIX;
        }
        // Any prefix type not matched above, including an unrecognised one, fails instead of
        // falling back to a default variant.
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefix);
    }
}
