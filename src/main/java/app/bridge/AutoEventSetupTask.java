/*
 * Checks whether automatic event setup is enabled for this device and caches the answer. It runs
 * only when auto-logging of app events is on and the fetched app settings enable codeless events.
 * It reads the advertiser id from the application context and sends a blocking Graph API request
 * for the "app" path on the calling thread. The result and the timestamp captured at construction
 * go into BooleanCallback's codeless setup setting, which is then written to cache. When run
 * returns without an exception, it clears the shared isFetching flag.
 */
package app.bridge;

import android.os.Bundle;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

import app.crashshield.CrashShieldHandler;
import app.gatekeeper.AppSettings;
import app.gatekeeper.AppSettingsManager;
import app.gatekeeper.FilterGroup;

public final class AutoEventSetupTask implements Runnable {

  /**
   * Set by the creator and recorded as the cached setting's lastTimestamp only when a response
   * body arrives.
   */
  public final long timestampMillis;

  public AutoEventSetupTask(long timestampMills) {
    this.timestampMillis = timestampMills;
  }

  @Override
  public final void run() {
    long timestampMillis = this.timestampMillis;
    // If the crash shield has flagged BooleanCallback, run does nothing at all, and isFetching is
    // left as it was.
    if (!CrashShieldHandler.isObjectCrashing(BooleanCallback.class)) {
      try {
        if (BooleanCallback.autoLogAppEventsSetting.getValue()) {
          AppSettingsManager settingsManager = AppSettingsManager.INSTANCE;
          SdkSettings bridgeState = SdkSettings.INSTANCE;
          String applicationId = SdkSettings.getApplicationId();

          boolean shouldRun = false;
          AppSettings settings = AppSettingsManager.queryAppSettings(
            applicationId,
            false
          );
          // With null settings or codeless events disabled, appID stays null and no request is
          // sent.
          if (settings != null && settings.codelessEventsEnabled) {
            shouldRun = true;
          }
          String appID = null;
          if (shouldRun) {
            FilterGroup identifiers = FilterGroup.Companion.fromContext(SdkSettings.getApplicationContext());
            // Without an advertiser id nothing is fetched, and control drops straight to clearing
            // isFetching.
            if (identifiers != null && identifiers.getAdvertiserId() != null) {
              appID = identifiers.getAdvertiserId();
            }
          }
          if (appID != null) {
            Bundle params = new Bundle();
            params.putString("advertiser_id", appID);
            params.putString("fields", "auto_event_setup_enabled");
            GraphRequest request = GraphRequest.Companion.newGraphPathRequest(null, "app", null);
            request.setParameters(params);
            GraphResponse response = request.executeAndWait();

            JSONObject responseJson = response.b;
            // An empty response body keeps the previously cached value and only clears the flag.
            if (responseJson == null) {
              BooleanCallback.isFetching.set(false);
              return;
            }

            BooleanCallback.Setting holder = BooleanCallback.codelessSetupSetting;
            // A response that lacks the field counts as disabled.
            holder.value = responseJson.optBoolean("auto_event_setup_enabled", false);

            holder.lastTimestamp = timestampMillis;
            BooleanCallback.INSTANCE.writeToCache(holder);
          }
        }
          BooleanCallback.isFetching.set(false);
      } catch (Throwable e) {
        // Any throwable, including one from the blocking request, is reported to the crash shield
        // against BooleanCallback.
        CrashShieldHandler.handleThrowable(e, BooleanCallback.class);
      }
    }
  }
}
