/*
 * Reports a failed delete-account call. When run, it logs the request, exception and account id
 * under the Storebase /api/config/deleteAccount endpoint, then tells the ResultCallback false with
 * the exception's message. The values are captured at construction so the report can be posted to
 * another thread.
 */
package app.shopify;

import io.swagger.client.ApiException;
import io.swagger.client.model.CustomerInfoRequestDto;

public final class DeleteAccountErrorReporter implements Runnable {
    public final String accountId;
    public final ResultCallback callback;
    public final ApiException exception;
    public final CustomerInfoRequestDto request;

    public DeleteAccountErrorReporter(CustomerInfoRequestDto customerInfoRequestDto, ApiException apiException, String str, ResultCallback resultCallback) {
        this.request = customerInfoRequestDto;
        this.exception = apiException;
        this.accountId = str;
        this.callback = resultCallback;
    }

    @Override
    public final void run() {
        CustomerInfoRequestDto customerInfoRequestDto = this.request;
        Exception apiException = this.exception;
        String str = this.accountId;
        ResultCallback resultCallback = this.callback;
        ErrorLogger.log(customerInfoRequestDto, apiException, "Storebase", "/api/config/deleteAccount", str);
        // This runnable never reports success; the message always comes from the ApiException.
        resultCallback.onResult(false, apiException.getMessage());
    }
}
