/*
 * Wraps the two loyalty-programme init endpoints. Each POSTs a request DTO and decodes the reply
 * into that programme's credential DTO for the callback.
 */
package io.swagger.client.api;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.LoyaltyLionCredentialDTO;
import io.swagger.client.model.LoyaltyLionInitRequestDTO;
import io.swagger.client.model.SmileCredentialDTO;
import io.swagger.client.model.SmileInitDTO;

import okhttp3.Call;

/** Loyalty programmes: credentials for the signed-in customer. */
public class LoyaltyIntegrationEndpointsApi {
    public ApiClient apiClient;

    public LoyaltyIntegrationEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** POST /api/integration/loyalty/loyaltylion/init */
    public Call initLoyaltyLionAsync(LoyaltyLionInitRequestDTO body, ApiCallback<LoyaltyLionCredentialDTO> callback) throws ApiException {
        // Carries the client's current bearer token if one is set, since buildCall reads it when
        // the call is built.
        return apiClient.callAsync("/api/integration/loyalty/loyaltylion/init", "POST", null, body, LoyaltyLionCredentialDTO.class, callback);
    }

    /** POST /api/integration/loyalty/smile/init */
    public Call initSmileAsync(SmileInitDTO body, ApiCallback<SmileCredentialDTO> callback) throws ApiException {
        // Same flow as the other init call, with a different path and DTO types; a non-2xx reply
        // reaches onFailure with its status and body.
        return apiClient.callAsync("/api/integration/loyalty/smile/init", "POST", null, body, SmileCredentialDTO.class, callback);
    }
}
