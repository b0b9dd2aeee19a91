/*
 * Builds the address-form layout for one country from the bundled countries.json asset: whether it
 * has zip and province fields, their display titles and any province choices. The constructor sets
 * context first because the two title resolvers read resources through it. Static helpers
 * separately turn configured field options into requirement levels. Any failure while reading
 * stops quietly and leaves the fields as set so far, with flags false and lists and labels null by
 * default.
 */
package app.model;

import android.content.Context;
import android.text.TextUtils;

import app.analytics.AppUtils;
import app.analytics.UserSession;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddressFormat {
    public Context context;
    public boolean hasProvince, hasZip;
    public String provinceLabel, zipLabel;
    public String countryCode;
    public ArrayList<ProvinceOption> provinces;

    /**
     * Only the first entry whose country equals countryCode is used, because of the break after
     * it; an unknown or null code leaves every flag false.
     */
    public AddressFormat(Context context, String countryCode) {
        this.context = context;
        this.countryCode = countryCode;
        try{
            String countriesJsonStr = AppUtils.readAsset("countries.json");
            JSONArray countries = null;
            try {
                countries = new JSONArray(countriesJsonStr);
            }catch(Throwable t){}
            if(countries != null) {
                for(int i=0;i<countries.length();++i){
                    JSONObject country = (JSONObject)countries.get(i);
                    if(((String)country.get("country")).equals(countryCode)){
                        JSONArray fields = (JSONArray)country.get("fields");
                        for(int j=0;j<fields.length();++j){
                            JSONObject field = (JSONObject)fields.get(j);
                            if(field.get("type").equals("zip")){
                                hasZip = true;
                                zipLabel = resolveZipTitle((String)field.get("label"));
                            }
                            if(field.get("type").equals("province")){
                                hasProvince = true;
                                provinceLabel = resolveProvinceTitle((String)field.get("label"));
                                if(field.has("options")) {
                                    ArrayList<ProvinceOption> provinceList = new ArrayList<>();
                                    JSONArray options = field.getJSONArray("options");
                                    for(int o=0;o<options.length();++o) {
                                        JSONObject option = (JSONObject)options.get(o);
                                        // Options with an empty label or value, or the placeholder
                                        // label "--", are skipped: options [{"--", ""},
                                        // {"Ontario", "ON"}] yield one ProvinceOption labelled
                                        // Ontario.
                                        if(!TextUtils.isEmpty(option.getString("label")) && !TextUtils.isEmpty(option.getString("value")) && !option.getString("label").equals("--")) {
                                            ProvinceOption provinceOption = new ProvinceOption();
                                            provinceOption.label = option.getString("label");
                                            // the value is read but not kept
                                            option.getString("value");
                                            provinceList.add(provinceOption);
                                        }
                                    }
                                    provinces = provinceList;
                                } else {
                                    // A province field without options leaves provinces null
                                    // rather than empty, so callers must check for null.
                                    provinces = null;
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }catch(Exception e){}
    }

    public class ProvinceOption {
        public String label;
    }

    /**
     * Each of the three getters reads the config that UserSession.findConfig finds in the default
     * Realm instance and passes one option through parseRequirement.
     */
    public static int getAddressLine2Requirement() {
        return parseRequirement(UserSession.findConfig(Realm.getDefaultInstance()).getAddressLine2Option());
    }

    public static int getCityRequirement() {
        return parseRequirement(UserSession.findConfig(Realm.getDefaultInstance()).getCityOption());
    }

    public static int getZipRequirement() {
        return parseRequirement(UserSession.findConfig(Realm.getDefaultInstance()).getZipOption());
    }

    /**
     * Maps a config option to a level: REQUIRED gives 1 and DISABLED gives -1. OPTIONAL, null,
     * empty or any other text gives 0, and matching is case-sensitive, so "required" also gives 0.
     */
    public static int parseRequirement(String value) {
        if(TextUtils.isEmpty(value)) {
            return 0;
        }
        else if("REQUIRED".equals(value)) {
            return 1;
        } else if("OPTIONAL".equals(value)) {
            return 0;
        } else if("DISABLED".equals(value)) {
            return -1;
        } else {
            return 0;
        }
    }

    public final String resolveProvinceTitle(String label) {
        // The resource name is the label lowercased under English rules, so the device locale
        // cannot change it, with spaces turned into underscores: "Postal Code" becomes
        // checkout_title_address_postal_code.
        String idName = "checkout_title_address_" + label.toLowerCase(new Locale("en")).replace(" ", "_");
        // getIdentifier returns 0 when no string has that name, and getString then throws
        // Resources.NotFoundException; during construction the outer catch swallows it and parsing
        // stops there.
        int resId = context.getResources().getIdentifier(idName, "string", context.getApplicationContext().getPackageName());
        return context.getString(resId);
    }

    public final String resolveZipTitle(String label) {
        String idName = "checkout_title_address_" + label.toLowerCase(new Locale("en")).replace(" ", "_");
        int resId = context.getResources().getIdentifier(idName, "string", context.getApplicationContext().getPackageName());
        return context.getString(resId);
    }
}
