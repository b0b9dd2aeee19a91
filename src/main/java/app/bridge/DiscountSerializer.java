package app.bridge;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

import app.aead.ChaCha20Poly1305Key;
import app.aead.ChaCha20Poly1305Parameters;
import app.aead.ChaCha20Poly1305ProtoSerialization;
import app.drm.DrmSessions;
import app.gatekeeper.FeatureManager;
import app.graphql.GraphQuery;
import app.secrets.SecretBytes;
import app.shopify.ProductFieldsQuery;
import app.tink.Key;
import app.tink.SecretKeyAccess;
import app.util.Assertions;
import app.view.ApiModels;

public final class DiscountSerializer implements FeatureManager.Callback, Bundleable.Creator,
    DrmSessionManager.DrmSessionReference, KeyParser.KeyParsingFunction, ApiModels.NodeQueryDefinition {
  public static final DiscountSerializer FIRST = new DiscountSerializer();
  public static final DiscountSerializer SECOND = new DiscountSerializer();
  public static final DiscountSerializer THIRD = new DiscountSerializer();
  public static final DiscountSerializer FOURTH = new DiscountSerializer();
  public static final DiscountSerializer FIFTH = new DiscountSerializer();

  @Override
  public void onCompleted(boolean success) {
    SdkSettings sdkSettings = SdkSettings.INSTANCE;
    if (success) {
      SdkSettings.ignoreAppSwitchToLoggedOut = true;
    }
  }

  @Override
  public Bundleable fromBundle(Bundle bundle) {
    // The stored rating type must be 2, so a bundle from another rating kind is rejected.
    Assertions.checkArgument(bundle.getInt(StarRating.keyForField(0), -1) == 2);
    // A missing max-stars field falls back to 5.
    int bufferForPlaybackMs = bundle.getInt(StarRating.keyForField(1), 5);
    float fastForwardIncrementMs = bundle.getFloat(StarRating.keyForField(2), -1.0f);
    // The -1.0 sentinel means no rating was stored, giving an unrated instance.
    if (fastForwardIncrementMs == -1.0f) {
      return new StarRating(bufferForPlaybackMs);
    } else {
      return new StarRating(bufferForPlaybackMs, fastForwardIncrementMs);
    }
  }

  @Override
  public Key parseKey(
    Serialization serialization, SecretKeyAccess registry
  ) throws GeneralSecurityException {
    ProtoKeySerialization proto = (ProtoKeySerialization) serialization;
    ParametersSerializer<ChaCha20Poly1305Parameters, ProtoParametersSerialization> parametersSerializer =
        ChaCha20Poly1305ProtoSerialization.PARAMETERS_SERIALIZER;
    // Rejects serializations of any other key type before the payload is parsed.
    if (!proto.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
      throw new IllegalArgumentException(
          "Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
    }
    app.proto.ChaCha20Poly1305Key format;
    try {
      format =
          app.proto.ChaCha20Poly1305Key.parseFrom(proto.value, ExtensionRegistryLite.getEmptyRegistry());
    } catch (InvalidProtocolBufferException e) {
      // The protobuf cause is not attached; callers only see a GeneralSecurityException.
      throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
    }
    // Only version 0 key material is accepted.
    if (format.getVersion() != 0) {
      throw new GeneralSecurityException("Only version 0 keys are accepted");
    }
    ChaCha20Poly1305Parameters.Variant variant =
        ChaCha20Poly1305ProtoSerialization.toVariant(proto.outputPrefixType);
    byte[] keyBytes = format.getKeyValue().toByteArray();
    // Access to secret material must be granted before the raw key bytes are wrapped.
    SecretKeyAccess.requireAccess(registry);
    // The id requirement is carried over from the serialization unchanged.
    Key key = ChaCha20Poly1305Key.create(variant, SecretBytes.copyFrom(keyBytes, registry), proto.idRequirement);
    return key;
  }

  @Override
  public void define(ApiModels.NodeQuery writer) {
    writer.onProduct(new ProductFieldsQuery());
  }

  public void defineDiscountApplication(ApiModels.DiscountApplicationQuery writer) {
    // Each inline fragment opens a brace that is closed by the append to writer.queryBuilder after
    // its fields.
    writer.startInlineFragment("DiscountCodeApplication");
    StringBuilder builder = writer.queryBuilder;
    androidx.constraintlayout.core.state.p_2.b(builder, "applicable", ',', "targetType", ',');
    androidx.constraintlayout.core.state.p_2.b(builder, "targetSelection", ',', "allocationMethod", ',');
    builder.append("value");
    builder.append('{');
    // The value field holds a union, so both the percentage and money fragments are written inside
    // its braces.
    GraphQuery<ApiModels.PricingValueQuery> scope = new ApiModels.PricingValueQuery(builder);
    scope.startInlineFragment("PricingPercentageValue");
    builder.append("percentage");
    builder.append('}');
    scope.startInlineFragment("MoneyV2");
    androidx.constraintlayout.core.state.p_2.b(builder, "currencyCode", ',', "amount", '}');
    builder.append('}');
    writer.queryBuilder.append('}');

    // Same layout as above but selects title instead of applicable and lists the money fragment
    // first.
    writer.startInlineFragment("AutomaticDiscountApplication");
    StringBuilder automaticBuilder = writer.queryBuilder;
    androidx.constraintlayout.core.state.p_2.b(automaticBuilder, "title", ',', "targetType", ',');
    androidx.constraintlayout.core.state.p_2.b(automaticBuilder, "targetSelection", ',', "allocationMethod", ',');
    automaticBuilder.append("value");
    automaticBuilder.append('{');
    ApiModels.PricingValueQuery pScope = new ApiModels.PricingValueQuery(automaticBuilder);
    pScope.startInlineFragment("MoneyV2");
    androidx.constraintlayout.core.state.p_2.b(automaticBuilder, "amount", ',', "currencyCode", '}');
    androidx.constraintlayout.core.state.m_2.b(pScope, "PricingPercentageValue", automaticBuilder, "percentage", '}');
    automaticBuilder.append('}');
    writer.queryBuilder.append('}');
  }

  @Override
  public void release() {
    int activeCount = DrmSessions.activeCount;
  }
}
