/*
 * Once app settings load, checks five features, passing each one a callback instance; a failed
 * settings load is ignored.
 */
package app.analytics2

import app.gatekeeper.AppSettings
import app.gatekeeper.AppSettingsManager
import app.gatekeeper.FeatureChecker

class PrivacyFeatureRegistrar : AppSettingsManager.SettingsCallback {
        override fun onSettingsLoaded(settings: AppSettings?) {
            FeatureChecker.checkFeature(FeatureChecker.Feature.AAM, AamFeatureCallback.instance)
            FeatureChecker.checkFeature(FeatureChecker.Feature.RestrictiveDataFiltering, GateKeeperManager.instance)
            FeatureChecker.checkFeature(FeatureChecker.Feature.PrivacyProtection, PrivacyProtectionCallback.instance)
            FeatureChecker.checkFeature(FeatureChecker.Feature.EventDeactivation, EventDeactivationCallback.instance)
            FeatureChecker.checkFeature(FeatureChecker.Feature.IapLogging, IapLoggingCallback.instance);
        }

        /**
         * Nothing runs here, so no feature check happens unless settings load successfully.
         */
        override fun onSettingsFailed() {
        }
    }
