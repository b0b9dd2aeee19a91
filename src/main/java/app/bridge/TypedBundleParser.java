/*
 * Stateless, type-tagged implementation of several callbacks. onCompleted enables crash, error and
 * ANR reporting checks. define writes checkout order fields into a GraphQL query. getScore ranks
 * media codecs. fromBundle decodes either DeviceInfo or one of four Rating kinds. onFailure logs
 * token-fetch failures.
 */
package app.bridge;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.crypto.tink.internal.ParametersSerializer;

import java.util.regex.Pattern;

import app.gatekeeper.FeatureManager;
import app.graphql.GraphQuery;
import app.helpers.StringHelper;
import app.helpers.ThumbRatingCreator;
import app.instrument.AnrReportCallback;
import app.instrument.CrashReportCallback;
import app.instrument.ErrorReportCallback;
import app.shopify.ErrorLogger;
import app.util.Assertions;
import app.view.ApiModels;

public final class TypedBundleParser
    implements FeatureManager.Callback,
        Bundleable.Creator,
        MediaCodecUtil.ScoreProvider,
        ParametersSerializer.ParametersSerializationFunction,
        ApiModels.CheckoutQueryDefinition,
        ApiModels.FieldsDefinition,
        OnFailureListener {
  /**
   * fromBundle only tests for type 1, so every other type listed here, 0, 2, 3, 4 and 11, decodes
   * a Rating.
   */
  public static final TypedBundleParser TYPE_ZERO = new TypedBundleParser(0);
  public static final TypedBundleParser TYPE_ONE = new TypedBundleParser(1);
  public static final TypedBundleParser TYPE_TWO = new TypedBundleParser(2);
  public static final TypedBundleParser TYPE_THREE = new TypedBundleParser(3);
  public static final TypedBundleParser TYPE_FOUR = new TypedBundleParser(4);
  public static final TypedBundleParser TYPE_ELEVEN = new TypedBundleParser(11);

  public final int type;

  public TypedBundleParser(int type) {
    this.type = type;
  }

  @Override
  public void onCompleted(boolean success) {
    SdkSettings sdkSettings = SdkSettings.INSTANCE;
    // Reporting is checked only when the feature succeeded and auto-logging is on; each report
    // kind then gets its own feature check and callback.
    if (success && SdkSettings.getAutoLogAppEventsEnabled()) {
      FeatureManager featureManager = FeatureManager.INSTANCE;
      FeatureManager.checkFeature(FeatureManager.Feature.CrashReport, CrashReportCallback.INSTANCE);
      FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport, ErrorReportCallback.INSTANCE);
      FeatureManager.checkFeature(FeatureManager.Feature.AnrReport, AnrReportCallback.INSTANCE);
    }
  }

  /**
   * Writes order with processedAt, orderNumber and totalPrice, then orderStatusUrl and ready. The
   * two closing braces end totalPrice's selection and then order's.
   */
  @Override
  public void define(ApiModels.CheckoutQuery writer) {
    writer.startField("order");
    writer.queryBuilder.append('{');
    StringBuilder builder = writer.queryBuilder;
    GraphQuery<ApiModels.OrderQuery> oem = new ApiModels.OrderQuery(builder);
    oem.startField("processedAt");
    oem.startField("orderNumber");
    oem.startField("totalPrice");
    com.appsflyer.internal.g_2.b(builder, '{', "amount", ',', "currencyCode");
    builder.append('}');
    writer.queryBuilder.append('}');
    writer.startField("orderStatusUrl");
    writer.startField("ready");
  }

  @Override
  public int getScore(Object decoderInfo) {
    String codecName = ((MediaCodecInfo) decoderInfo).name;
    Pattern profilePattern = MediaCodecUtil.PROFILE_PATTERN;
    // Names starting with "OMX.google" score 1 and all others 0, so those codecs rank ahead when
    // sorted by score.
    return codecName.startsWith("OMX.google") ? 1 : 0;
  }

  @Override
  public Bundleable fromBundle(Bundle bundle) {
    switch (type) {
      case 1:
        // Absent fields fall back to local playback with a volume range of 0 to 0.
        int deviceType = bundle.getInt(DeviceInfo.keyForField(0), DeviceInfo.PLAYBACK_TYPE_LOCAL);
        int minVolume = bundle.getInt(DeviceInfo.keyForField(1), 0);
        int maxVolume = bundle.getInt(DeviceInfo.keyForField(2), 0);
        return new DeviceInfo(deviceType, minVolume, maxVolume);
      default:
        Bundleable.Creator<Rating> ratingCreator = Rating.CREATOR;
        // The rating type is stored under key "0". A bundle with no type reads -1 and reaches the
        // throwing default branch.
        int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
        Rating pig;
        switch (ratingType) {
          case 0:
            int version = HeartRating.j;
            // The heart rating must repeat type 0 under its own first field. If the second field
            // is false, the rating is unrated and the third field is never read.
            Assertions.checkArgument(bundle.getInt(HeartRating.keyForField(0), -1) == 0);
            boolean rating_bool = bundle.getBoolean(HeartRating.keyForField(1), false);
            if (rating_bool) {
              boolean isThumbsUp = bundle.getBoolean(HeartRating.keyForField(2), false);
              pig = new HeartRating(isThumbsUp);
            } else {
              pig = new HeartRating();
            }
            break;
          case 1:
            int version1 = PercentageRating.i;
            Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1);
            float star_rating = bundle.getFloat(Integer.toString(1, 36), -1.0f);
            // A stored -1.0 marks an unrated percentage; any other value becomes the percentage.
            if (star_rating == -1.0f) {
              pig = new PercentageRating();
            } else {
              pig = new PercentageRating(star_rating);
            }
            break;
          case 2:
            pig = (Rating) ((DiscountSerializer) StarRating.CREATOR).fromBundle(bundle);
            break;
          case 3:
            int version2 = ThumbRating.j;
            pig = (Rating) ThumbRatingCreator.INSTANCE.fromBundle(bundle);
            break;
          default:
            // For example, a type of 7 fails with "Encountered unknown rating type: 7".
            throw new IllegalArgumentException(
                StringHelper.concat(44, "Encountered unknown rating type: ", ratingType));
        }
        return pig;
    }
  }

  @Override
  public void onFailure(Exception e) {
    // The failure is logged under the Firebase messaging token context and is not rethrown.
    ErrorLogger.log(
        "",
        e,
        "Acme",
        "FirebaseMessaging/token",
        null
      );
  }
}
