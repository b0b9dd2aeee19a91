/*
 * Serves three callbacks through one target. An auth result is turned by a
 * CommonForgotPasswordActivity into a DialogActionRunnable on its UI thread. A player listener
 * event passes MediaMetadata to onMediaMetadataChanged. A Places fetch success fills a
 * CommonShippingFragment's address fields. The fetch handler makes two passes over the place's
 * address components: the first chooses the country and AddressFormat, and the second fills city,
 * province and postal code according to that format.
 */
package app.callback3;

import android.text.TextUtils;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonForgotPasswordActivity;
import com.belrito.base.fragment.CommonShippingFragment;

import app.model.AddressFormat;

import app.callbacks.DialogActionRunnable;

import com.google.android.exoplayer2.util.ListenerSet;

import app.shopify.AuthCallback;

import java.util.Iterator;
import java.util.Objects;

public final class PlaceFetchListener implements ListenerSet.Event, AuthCallback, OnSuccessListener {
    public final Object target;

    public PlaceFetchListener(final Object target) {
        this.target = target;
    }

    @Override
    public void onResult(final boolean b, final Object[] array) {
        final CommonForgotPasswordActivity commonForgotPasswordActivity = (CommonForgotPasswordActivity) this.target;
        Objects.requireNonNull(commonForgotPasswordActivity);
        commonForgotPasswordActivity.runOnUiThread(new DialogActionRunnable(commonForgotPasswordActivity, b, array));
    }

    @Override
    public void invoke(Object listener) {
        MediaMetadata mediaMetadata = (MediaMetadata) this.target;
        ((Player.Listener) listener).onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onSuccess(final Object o) {
        final CommonShippingFragment commonShippingFragment = (CommonShippingFragment) this.target;
        final FetchPlaceResponse fetchPlaceResponse = (FetchPlaceResponse) o;
        Objects.requireNonNull(commonShippingFragment);
        final AddressComponents addressComponents = fetchPlaceResponse.getPlace().getAddressComponents();
        AddressFormat addressFormat = null;
        // With no address components nothing is filled, but the session token is still replaced
        // below.
        if (addressComponents != null) {
            for (final AddressComponent addressComponent : fetchPlaceResponse.getPlace().getAddressComponents().asList()) {
                // A country is applied only when its short code is non-empty and found in the
                // app's non-empty shipsToCountries. When several components match, the last one
                // sets both the text and the format.
                if (addressComponent.getTypes().contains("country") && !TextUtils.isEmpty(addressComponent.getShortName()) && !TextUtils.isEmpty(BelritoApplication.instance.shipsToCountries) && BelritoApplication.instance.shipsToCountries.contains(addressComponent.getShortName())) {
                    commonShippingFragment.countryText.setText(addressComponent.getName());
                    addressFormat = new AddressFormat(commonShippingFragment.getContext(), addressComponent.getShortName());
                    commonShippingFragment.setAddressFormat(addressFormat);
                }
            }
            // The second pass depends on the first: addressFormat stays null when no shippable
            // country matched, so the no-province branch is used.
            final Iterator iterator2 = fetchPlaceResponse.getPlace().getAddressComponents().asList().iterator();
            boolean cityFromLocality = false;
            while (iterator2.hasNext()) {
                final AddressComponent addressComponent2 = (AddressComponent) iterator2.next();
                if (addressFormat != null && addressFormat.hasProvince) {
                    if (addressComponent2.getTypes().contains("locality")) {
                        commonShippingFragment.cityText.setText(addressComponent2.getName());
                    }
                    if (addressComponent2.getTypes().contains("administrative_area_level_1")) {
                        commonShippingFragment.provinceText.setText(addressComponent2.getName());
                    }
                }
                else if (addressComponent2.getTypes().contains("locality")) {
                    commonShippingFragment.cityText.setText(addressComponent2.getName());
                    cityFromLocality = true;
                }
                else if (addressComponent2.getTypes().contains("administrative_area_level_1") && !cityFromLocality) {
                    commonShippingFragment.cityText.setText(addressComponent2.getName());
                }
                // The postal code is copied whatever the format.
                if (addressComponent2.getTypes().contains("postal_code")) {
                    commonShippingFragment.zipCodeText.setText(addressComponent2.getName());
                }
            }
        }
        // A new token is created after every successful fetch, so later autocomplete requests
        // start a new session.
        BelritoApplication.instance.autocompleteSessionToken = AutocompleteSessionToken.newInstance();
    }
}
