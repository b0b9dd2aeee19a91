/*
 * Runs as a feature-check callback. When the feature is enabled, it builds an error report for the
 * stored application id and writes it to its file, but only if both the message and the timestamp
 * are present. Any exception while building or writing is swallowed, so a bad report is simply
 * skipped.
 */
package app.bridge;

import com.facebook.FacebookException;

import app.errorreport.ErrorReportData;
import app.gatekeeper.FeatureManager;
import app.instrument.InstrumentUtility;

public final class DelayedAppEventLogger implements FeatureManager.Callback {
  public final String applicationId;

  public DelayedAppEventLogger(String applicationId) {
    this.applicationId = applicationId;
  }

  @Override
  public void onCompleted(boolean isEnabled) {
    String applicationId = this.applicationId;
    int exceptionState = FacebookException.a;
    if (isEnabled) {
      try {
        ErrorReportData appEvent = new ErrorReportData(applicationId);
        if (appEvent.errorMessage != null && appEvent.timestamp != null) {
          InstrumentUtility.writeFile(appEvent.filename, appEvent.toString());
        }
      } catch (Exception e) {
        // No-op
      }
    }
  }
}
