package io.swagger.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import com.belrito.BelritoApplication;

import io.swagger.client.api.ApplicationConfigEndpointsApi;
import io.swagger.client.api.AuthenticationEndpointsApi;
import io.swagger.client.api.IntegrationEndpointsApi;
import io.swagger.client.api.LocationEndpointsApi;
import io.swagger.client.api.ShowcaseEndpointsApi;
import io.swagger.client.model.AuthenticateDto;
import io.swagger.client.model.AuthenticateResponseDto;
import io.swagger.client.model.CurrencyRateDto;
import io.swagger.client.model.CurrencyRateResponseDto;
import io.swagger.client.model.InitialDataConfigDto;
import io.swagger.client.model.ProductReviewResponseWrapper;
import io.swagger.client.model.ShowcaseDTO;

import app.model.NumericValues;
import app.model.StringWrapper;
import app.shopify.ProductReviewPageCallback;
import app.shopify.ResultCallback;
import app.shopify.ReviewSortOptionsCallback;
import app.shopify.ReviewSummaryCallback;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The backend calls of start-up, made as AppSession makes them (same client, headers, token and
 * callbacks' hand-over), against the stand-in backend on 127.0.0.1. AppSession itself and its
 * callback classes don't compile yet, so the calls are AppSession's, written out here.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendApiTest {
    private static BackendServer backend;

    /** What a callback received: the result and status, or the failure and status. */
    static class Outcome<T> implements ApiCallback<T> {
        final CompletableFuture<Outcome<T>> done = new CompletableFuture<>();
        T result;
        ApiException failure;
        int status;

        @Override
        public void onFailure(ApiException e, int statusCode, Map<String, List<String>> headers) {
            failure = e;
            status = statusCode;
            done.complete(this);
        }

        @Override
        public void onSuccess(T value, int statusCode, Map<String, List<String>> headers) {
            result = value;
            status = statusCode;
            done.complete(this);
        }

        @Override
        public void onUploadProgress(long bytesWritten, long contentLength, boolean finished) {
        }

        @Override
        public void onDownloadProgress(long bytesRead, long contentLength, boolean finished) {
        }

        Outcome<T> await() throws Exception {
            return done.get(10, TimeUnit.SECONDS);
        }
    }

    /** The ResultCallback the code hands its API callbacks: what it was told. */
    static class Result implements ResultCallback {
        final CompletableFuture<Object[]> done = new CompletableFuture<>();
        boolean success;

        @Override
        public void onResult(boolean ok, Object... result) {
            success = ok;
            done.complete(result);
        }

        Object[] await() throws Exception {
            return done.get(10, TimeUnit.SECONDS);
        }
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer().start();
        System.setProperty("belrito.api.basePath", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("belrito.api.basePath");
    }

    /** AppSession.authenticate: the DTO of DtoMapper.createAuthenticateDto; success keeps the token. */
    private void authenticate(String code) throws Exception {
        BelritoApplication app = BelritoApplication.instance;
        AuthenticationEndpointsApi apiInstance = new AuthenticationEndpointsApi(app.apiClient);
        AuthenticateDto authData = new AuthenticateDto();
        authData.setCode(code);
        authData.setPackageName(app.getPackageName());
        authData.setChannel(AuthenticateDto.ChannelEnum.ANDROID);
        authData.setEnvironment(AuthenticateDto.EnvironmentEnum.LIVE);
        apiInstance.apiClient.defaultHeaderMap.put("x-shopney-request-id", UUID.randomUUID().toString());
        Outcome<AuthenticateResponseDto> outcome = new Outcome<>();
        apiInstance.authenticateAsync(authData, outcome);
        if (outcome.await().result != null) {
            app.accessToken = outcome.result.getToken();
        } else {
            app.accessToken = null;
        }
    }

    @Test
    public void authenticateKeepsTokenThenInitialDataAndShowcasesReachTheirCallbacks() throws Exception {
        BelritoApplication app = BelritoApplication.instance;
        assertEquals(backend.url(), app.apiClient.getBasePath());
        authenticate("belrito-demo-app-key");
        assertNotNull(app.accessToken);

        // AppSession.fetchInitialData
        ApplicationConfigEndpointsApi config = new ApplicationConfigEndpointsApi(app.apiClient);
        config.apiClient.setAccessToken(app.accessToken);
        Outcome<InitialDataConfigDto> initial = new Outcome<>();
        config.getInitialDataAsync("en", initial);
        InitialDataConfigDto data = initial.await().result;
        assertEquals(200, initial.status);
        assertEquals("app-4711", data.getApplicationConfig().getAppId());
        assertFalse(data.getApplicationConfig().getActive());
        assertEquals("theme1", data.getThemeConfig().getTheme());
        assertEquals("EUR", data.getShopConfig().getCurrencyCode());
        assertEquals("Shoes", data.getMenus().get(1).getChildren().get(0).getName());
        assertEquals("WELCOME10", data.getApplicationConfig().getDiscountCodes().get(0).getCode());
        assertEquals(2026, data.getApplicationConfig().getMessages().get(0).getCreatedAt().getYear());

        // AppSession.fetchShowcase: the list handed on as a List of ShowcaseDTO
        ShowcaseEndpointsApi showcases = new ShowcaseEndpointsApi(app.apiClient);
        showcases.apiClient.setAccessToken(app.accessToken);
        Outcome<List<ShowcaseDTO>> list = new Outcome<>();
        showcases.getShowcasesAsync("en", list);
        List<ShowcaseDTO> result = list.await().result;
        assertEquals(2, result.size());
        ShowcaseDTO first = result.get(0);
        assertEquals("Men", first.getGroup().get(1).getTitle());
        assertEquals("BANNER", first.getItems().get(0).getType().getValue());
        assertEquals("Boots", first.getItems().get(0).getItems().get(0).getName());
        assertEquals(1, first.getSchedule().getExpireDate().getMonthOfYear());
    }

    @Test
    public void failuresReachTheFailureCallback() throws Exception {
        authenticate("not-this-app");
        assertNull(BelritoApplication.instance.accessToken);

        // A token the backend never issued. (The code's own failure callbacks, such as
        // ReviewSortOptionsCallback, first log through ErrorLogger, which needs Bugsnag started.)
        ApiClient client = BelritoApplication.instance.apiClient;
        client.setAccessToken("forged-token");
        Outcome<List<String>> badToken = new Outcome<>();
        new IntegrationEndpointsApi(client).getReviewSortOptionsAsync(badToken);
        assertEquals(401, badToken.await().status);
        assertNotNull(badToken.failure);

        authenticate("belrito-demo-app-key");
        client.setAccessToken(BelritoApplication.instance.accessToken);
        Outcome<Object> unknown = new Outcome<>();
        client.callAsync("/api/no-such-path", "GET", null, null, null, unknown);
        assertEquals(404, unknown.await().status);
        assertNotNull(unknown.failure.getResponseBody());

        client.setBasePath("http://127.0.0.1:1");
        Outcome<List<String>> noServer = new Outcome<>();
        new IntegrationEndpointsApi(client).getReviewSortOptionsAsync(noServer);
        assertEquals(0, noServer.await().status);
        assertNotNull(noServer.failure.getCause());
    }

    @Test
    public void currencyRateComputedFromTheRatesAndUnknownCurrencyFails() throws Exception {
        authenticate("belrito-demo-app-key");
        LocationEndpointsApi location = new LocationEndpointsApi(BelritoApplication.instance.apiClient);
        location.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
        CurrencyRateDto dto = new CurrencyRateDto();
        dto.setAmount(1d);
        dto.setBaseCurrency("USD");
        dto.setTargetCurrency("GBP");
        Outcome<CurrencyRateResponseDto> rate = new Outcome<>();
        location.getCurrencyRateAsync(dto, rate);
        assertEquals(0.86 / 1.08, rate.await().result.getRate(), 1e-9);

        dto.setTargetCurrency("XXX");
        Outcome<CurrencyRateResponseDto> unknown = new Outcome<>();
        location.getCurrencyRateAsync(dto, unknown);
        assertEquals(400, unknown.await().status);
    }

    /** AppSession.fetchReviews and the product page's summary call, through the code's callbacks. */
    @Test
    public void reviewSortOptionsAndSummaryReachTheCodesCallbacks() throws Exception {
        authenticate("belrito-demo-app-key");
        IntegrationEndpointsApi apiInstance = new IntegrationEndpointsApi(BelritoApplication.instance.apiClient);
        apiInstance.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
        Result sortOptions = new Result();
        apiInstance.getReviewSortOptionsAsync(new ReviewSortOptionsCallback("req-2", sortOptions));
        List<?> options = (List<?>) sortOptions.await()[0];
        assertTrue(sortOptions.success);
        assertEquals(4, options.size());
        assertTrue(options.get(0) instanceof StringWrapper);

        Result summary = new Result();
        apiInstance.getReviewSummaryAsync("1001", new ReviewSummaryCallback("1001", "req-3", summary));
        NumericValues rated = (NumericValues) summary.await()[0];
        assertEquals(3.8f, rated.floatValue, 1e-6);
        assertEquals(Long.valueOf(15), rated.longValue);

        Result none = new Result();
        apiInstance.getReviewSummaryAsync("9999", new ReviewSummaryCallback("9999", "req-4", none));
        assertEquals(Long.valueOf(0), ((NumericValues) none.await()[0]).longValue);
    }

    /** Review pages through ProductReviewPageCallback: ten a page in the asked order, the total beside. */
    @Test
    public void reviewPagesReachTheCodesCallback() throws Exception {
        authenticate("belrito-demo-app-key");
        IntegrationEndpointsApi apiInstance = new IntegrationEndpointsApi(BelritoApplication.instance.apiClient);
        apiInstance.apiClient.setAccessToken(BelritoApplication.instance.accessToken);
        StringWrapper sortKey = new StringWrapper("HIGHEST_RATED");
        Result first = new Result();
        apiInstance.getProductReviewsPaginatedAsync("1001", 0, sortKey.value, new ProductReviewPageCallback("1001", 0, sortKey, "req-5", first));
        ProductReviewResponseWrapper page0 = (ProductReviewResponseWrapper) first.await()[0];
        assertEquals(Long.valueOf(15), page0.getTotal());
        assertEquals(10, page0.getReviews().size());
        assertEquals(Integer.valueOf(5), page0.getReviews().get(0).getRating());

        Result second = new Result();
        apiInstance.getProductReviewsPaginatedAsync("1001", 1, "MOST_RECENT", new ProductReviewPageCallback("1001", 1, sortKey, "req-6", second));
        ProductReviewResponseWrapper page1 = (ProductReviewResponseWrapper) second.await()[0];
        assertEquals(5, page1.getReviews().size());
        assertEquals("Review 8", page1.getReviews().get(0).getTitle());
    }
}
