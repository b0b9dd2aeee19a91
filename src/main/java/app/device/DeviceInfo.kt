/*
 * Exposes device, OS and app properties as LazyValue fields, each created by LazyValues.of from a
 * provider object whose invoke computes the value. The getter functions read a field's value, and
 * several providers read other fields in turn. The user agent is built from seven getters, version
 * name and code come from packageInfo, and background restriction comes from activityManager.
 * Providers that use the Android context obtain it from ServiceLocator.config(), which must be
 * usable whenever those values are read.
 */
package app.device

import android.app.ActivityManager
import android.content.pm.PackageInfo
import android.os.Build
import app.compat.PackageInfoHelper
import app.core.ServiceLocator
import app.deferred.LazyValue
import app.deferred.LazyValues
import app.storage.KeyValueStore
import util.ObjectStrings
import collections.AbstractLambda

object DeviceInfo {
    val deviceId: LazyValue<String> = LazyValues.of(DeviceIdProvider)
    val deviceBrand: LazyValue<String> = LazyValues.of(BrandProvider)
    val deviceModel: LazyValue<String> = LazyValues.of(ModelProvider)
    val osName: LazyValue<String> = LazyValues.of(OsNameProvider)
    val osVersion: LazyValue<String> = LazyValues.of(OsVersionProvider)
    val appVersion: LazyValue<String> = LazyValues.of(VersionNameProvider)
    val buildNumber: LazyValue<String> = LazyValues.of(VersionCodeProvider)
    val sdkVersion: LazyValue<String> = LazyValues.of(SdkVersionProvider)
    val platformName: LazyValue<String> = LazyValues.of(PlatformNameProvider)
    val isBackgroundRestricted: LazyValue<Boolean> = LazyValues.of(BackgroundRestrictedProvider)
    val packageName: LazyValue<String> = LazyValues.of(PackageNameProvider)
    val appLabel: LazyValue<String> = LazyValues.of(AppLabelProvider)
    val userAgent: LazyValue<String> = LazyValues.of(UserAgentProvider)
    val packageInfo: LazyValue<PackageInfo> = LazyValues.of(PackageInfoProvider)
    val activityManager: LazyValue<ActivityManager?> = LazyValues.of(ActivityManagerProvider)

    fun appVersion(): String {
        return appVersion.value
    }

    fun buildNumber(): String {
        return buildNumber.value
    }

    fun packageName(): String {
        return packageName.value
    }

    fun appLabel(): String {
        return appLabel.value
    }

    fun osVersion(): String {
        return osVersion.value
    }

    fun osName(): String {
        return osName.value
    }

    fun sdkVersion(): String {
        return sdkVersion.value
    }

    /**
     * Returns the ID stored under device_id. When none is stored, a new UuidGenerator value is
     * stored and returned, so later calls read the same ID back for as long as the store keeps it.
     */
    object DeviceIdProvider : AbstractLambda(0), () -> String {
        override fun invoke(): String {
            val store = KeyValueStore
            val provider = UuidGenerator
            val v = store.fetch("device_id")
            if (v == null) {
                val id = provider.invoke() as String
                store.store("device_id", id)
                return id
            } else {
                return v
            }
        }
    }

    object BrandProvider : AbstractLambda(0), () -> String {
        override fun invoke(): String {
            return Build.BRAND
        }
    }

    object ModelProvider : AbstractLambda(0), () -> String {
        override fun invoke(): String {
            return Build.MODEL
        }
    }

    object OsNameProvider : AbstractLambda(0), () -> String {
        override fun invoke(): String {
            return "Android"
        }
    }

    object OsVersionProvider : AbstractLambda(0), () -> String {
        override fun invoke(): String {
            // Returns the API level as text, such as "34", not the release name.
            return Build.VERSION.SDK_INT.toString()
        }
    }

    object VersionNameProvider : AbstractLambda(0), () -> String {
        override fun invoke(): String {
            // Throws a NullPointerException when the package has no versionName.
            return packageInfo.value.versionName!!
        }
    }

    object VersionCodeProvider : AbstractLambda(0), () -> String {
        override fun invoke(): String {
            val packageInfo = packageInfo.value
            // From API 28 only the low 32 bits of longVersionCode are kept, which drops
            // versionCodeMajor; for example, 0x100000005 becomes 5. Older API levels use the int
            // versionCode.
            return (if (Build.VERSION.SDK_INT >= 28)
                (packageInfo.longVersionCode and 0xFFFFFFFFL).toInt()
            else
                @Suppress("DEPRECATION")
                packageInfo.versionCode).toString()
        }
    }

    object SdkVersionProvider : AbstractLambda(0), () -> String {
        override fun invoke(): String {
            return "2.3.0"
        }
    }

    object PlatformNameProvider : AbstractLambda(0), () -> String {
        override fun invoke(): String {
            return "android"
        }
    }

    object BackgroundRestrictedProvider : AbstractLambda(0), () -> Boolean {
        override fun invoke(): Boolean {
            // The !! runs before the version check, so a null ActivityManager throws on every API
            // level. Below 28 the result is always false.
            val manager = activityManager.value!!
            if (Build.VERSION.SDK_INT >= 28) {
                return manager.isBackgroundRestricted
            } else {
                return false
            }
        }
    }

    object PackageNameProvider : AbstractLambda(0), () -> String {
        override fun invoke(): String {
            return ServiceLocator.config().context().packageName
        }
    }

    object AppLabelProvider : AbstractLambda(0), () -> String {
        override fun invoke(): String {
            val locator = ServiceLocator
            return locator.config().context().packageManager
                .getApplicationLabel(locator.config().context().applicationInfo).toString()
        }
    }

    object UserAgentProvider : AbstractLambda(0), () -> String {
        override fun invoke(): String {
            // The result takes the form label/version (package; build:number; Android apiLevel),
            // followed by the SDK suffix and sdkVersion, with appendAll adding its arguments in
            // order. For example, label Shop, version 1.2, package p and build 12 on API 34 give
            // Shop/1.2 (p; build:12; Android 34), then the suffix.
            val label = appLabel()
            val version = appVersion()
            val pkg = packageName()
            val build = buildNumber()
            val os = osName()
            val osRelease = osVersion()
            val sdk = sdkVersion()
            return with(StringBuilder()) {
                append(label)
                append("/")
                append(version)
                append(" (")
                append(pkg)
                ObjectStrings.appendAll(this, "; build:", build, "; ", os)
                append(" ")
                append(osRelease)
                append(") klaviyo-android/")
                append(sdk)
                toString()
            }
        }
    }

    object PackageInfoProvider : AbstractLambda(0), () -> PackageInfo {
        override fun invoke(): PackageInfo {
            // Looks up this app's own package, found through packageName, with no extra flags.
            return PackageInfoHelper.getPackageInfo(ServiceLocator.config().context().packageManager, packageName(), 0)
        }

    }

    object ActivityManagerProvider : AbstractLambda(0), () -> ActivityManager? {
        override fun invoke(): ActivityManager? {
            // getSystemService may return null, which the field's nullable type keeps.
            return ServiceLocator.config().context().getSystemService(ActivityManager::class.java)
        }

    }
}
