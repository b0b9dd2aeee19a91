/*
 * Carries the authentication request body: a code, the package name, the device channel and
 * environment, an optional store choice, a push token and an Android id. Channel and environment
 * are enums whose @SerializedName values are the exact JSON strings, and each is written as that
 * string. Fields left null are omitted when Gson serialises with its default settings, so unset
 * optional fields never reach the body.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** The app's credentials sent to /authenticate. */
public class AuthenticateDto {
    /**
     * Only ANDROID and IOS exist on the wire; toString returns the same string Gson writes, so
     * string concatenation and the JSON agree.
     */
    public enum ChannelEnum {
        @SerializedName("ANDROID")
        ANDROID("ANDROID"),
        @SerializedName("IOS")
        IOS("IOS");

        private final String value;

        ChannelEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * LIVE or PREVIEW only; as with ChannelEnum, an unrecognised string read back from JSON
     * becomes null instead of failing.
     */
    public enum EnvironmentEnum {
        @SerializedName("LIVE")
        LIVE("LIVE"),
        @SerializedName("PREVIEW")
        PREVIEW("PREVIEW");

        private final String value;

        EnvironmentEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    @SerializedName("code")
    private String code = null;
    @SerializedName("packageName")
    private String packageName = null;
    @SerializedName("channel")
    private ChannelEnum channel = null;
    @SerializedName("environment")
    private EnvironmentEnum environment = null;
    @SerializedName("selectedStore")
    private String selectedStore = null;
    @SerializedName("pushToken")
    private String pushToken = null;
    @SerializedName("androidId")
    private String androidId = null;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public ChannelEnum getChannel() {
        return channel;
    }

    public void setChannel(ChannelEnum channel) {
        this.channel = channel;
    }

    public EnvironmentEnum getEnvironment() {
        return environment;
    }

    public void setEnvironment(EnvironmentEnum environment) {
        this.environment = environment;
    }

    public String getSelectedStore() {
        return selectedStore;
    }

    public void setSelectedStore(String selectedStore) {
        this.selectedStore = selectedStore;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }
}
