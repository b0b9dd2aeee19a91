/*
 * One stateless class serves several unrelated interfaces. onCompleted sets a static SDK flag.
 * fromBundle, parseKey and release delegate to ExoPlayer and Tink. define and
 * defineDiscountApplication append GraphQL selections to a writer's shared query text, so each
 * selection must close every brace it opens.
 */
package app.bridge;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.internal.ChaCha20Poly1305ProtoSerialization;
import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;

import java.security.GeneralSecurityException;

import app.shopify.ProductFieldsQuery;
import app.view.ApiModels;

public final class DiscountSerializer implements FeatureManager.Callback, Bundleable.Creator,
    DrmSessionManager.DrmSessionReference, KeyParser.KeyParsingFunction, ApiModels.NodeDefinition {
  /**
   * The five instances have no fields and behave identically, so the choice of instance never
   * changes a result.
   */
  public static final DiscountSerializer FIRST = new DiscountSerializer();
  public static final DiscountSerializer SECOND = new DiscountSerializer();
  public static final DiscountSerializer THIRD = new DiscountSerializer();
  public static final DiscountSerializer FOURTH = new DiscountSerializer();
  public static final DiscountSerializer FIFTH = new DiscountSerializer();

  @Override
  public void onCompleted(boolean success) {
    if (success) {
      // Only a successful check sets the flag; a false result leaves it unchanged rather than
      // resetting it.
      FacebookSdk.ignoreAppSwitchToLoggedOut = true;
    }
  }

  @Override
  public Bundleable fromBundle(Bundle bundle) {
    // ExoPlayer's own star rating creator: the rating type must be 2, the maximum number of stars
    // defaults to 5 and -1 means unrated.
    return StarRating.CREATOR.fromBundle(bundle);
  }

  @Override
  public Key parseKey(ProtoKeySerialization serialization, SecretKeyAccess registry) throws GeneralSecurityException {
    // Tink's own ChaCha20Poly1305 key parser: it rejects other key types and key versions other
    // than 0, and wraps the key bytes with the caller's secret key access.
    return ChaCha20Poly1305ProtoSerialization.parseKey(serialization, registry);
  }

  @Override
  public void define(ApiModels.NodeQuery writer) {
    // All product fields are written by ProductFieldsQuery into the same node query.
    writer.onProduct(new ProductFieldsQuery());
  }

  /**
   * Writes two inline fragments into the writer's builder. In the first, the appended '}'
   * characters close, in order, the percentage fragment, the money fragment, the value selection
   * and the outer fragment. Adding a field means keeping that count balanced, or the text sent to
   * the server is malformed.
   */
  public void defineDiscountApplication(ApiModels.DiscountApplicationQuery writer) {
    writer.startInlineFragment("DiscountCodeApplication");
    StringBuilder builder = writer.queryBuilder;
    androidx.constraintlayout.core.state.p_2.b(builder, "applicable", ',', "targetType", ',');
    androidx.constraintlayout.core.state.p_2.b(builder, "targetSelection", ',', "allocationMethod", ',');
    builder.append("value");
    builder.append('{');
    // The pricing scope wraps the same StringBuilder, so its fragments land inline inside value's
    // braces.
    ApiModels.PricingValueQuery scope = new ApiModels.PricingValueQuery(builder);
    scope.startInlineFragment("PricingPercentageValue");
    builder.append("percentage");
    builder.append('}');
    scope.startInlineFragment("MoneyV2");
    androidx.constraintlayout.core.state.p_2.b(builder, "currencyCode", ',', "amount", '}');
    builder.append('}');
    writer.queryBuilder.append('}');

    // The automatic fragment mirrors the code one but selects title instead of applicable and
    // writes the money fragment before the percentage one.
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
    // ExoPlayer's own empty session reference: releasing it does nothing.
    DrmSessionManager.DrmSessionReference.EMPTY.release();
  }
}
