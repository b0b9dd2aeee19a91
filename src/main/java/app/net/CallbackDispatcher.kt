/*
 * Gathers several unrelated callbacks in one class, each casting target to the type it needs: a
 * transport, an orders adapter, a search filter screen, a profile fragment, a showcase fragment or
 * a result callback. An instance serves only the callbacks that match the object it was built
 * with, and any other call throws ClassCastException. sendRequest alone returns a value, turning
 * an HTTP exchange into a status, a redirect URL and a wait time.
 */
package app.net

import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.analytics.BooleanCallback
import app.analytics.BooleanListener
import app.analytics.AppUtils as ProductUtils
import app.analytics.UserSession
import app.model.GroupItem
import app.model.ProductGroup
import app.shopify.ErrorLogger
import app.shopify.ResultCallback
import app.callbacks.UiActionRunnable
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.exoplayer2.ui.d0_2
import com.google.android.exoplayer2.ui.e0_2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.encoders.EncodingException
import com.hbb20.CountryCodePicker
import com.belrito.base.activity.CommonSearchFilterActivity
import com.belrito.base.activity.BelritoBaseActivity
import com.belrito.base.adapter.OrderShopifyAdapter
import com.belrito.base.fragment.CommonEditProfileFragment
import com.belrito.base.fragment.GroupShowcaseFragment
import io.realm.Realm
import jsonencoding.EncoderConfig
import jsonencoding.JsonDataEncoder
import jsonencoding.JsonEncoderContext
import logging.Logger
import logrequest.LogResponse
import logrequest.LogResponseReader
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/** Unified class for all the callback methods. */
class CallbackDispatcher(val target: Any) :
    BooleanListener,
    BooleanCallback,
    CountryCodePicker.OnCountryChangeListener,
    TabLayoutMediator.TabConfigurationStrategy,
    Response.ErrorListener {

    /**
     * Posts the request body as gzip-compressed JSON. Connection failures while writing give
     * status 500, encoding or write failures status 400.
     */
    fun sendRequest(input: Any): CctTransport.TransportResponse {
        val transport = target as CctTransport
        val request = input as CctTransport.TransportRequest
        Logger.debug("CctTransportBackend", "Making request to: %s", request.url)
        // Redirects are not followed, so 301, 302 and 307 reach the code below, which hands the
        // Location back to the caller.
        val conn = (request.url.openConnection() as HttpURLConnection).apply {
            connectTimeout = 30000
            readTimeout = transport.readTimeoutMillis
            doOutput = true
            instanceFollowRedirects = false
            requestMethod = "POST"
            setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"))
            setRequestProperty("Content-Encoding", "gzip")
            setRequestProperty("Content-Type", "application/json")
            setRequestProperty("Accept-Encoding", "gzip")
        }
        val apiKey = request.apiKey
        if (apiKey != null) {
            conn.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            conn.outputStream.use { os ->
                GZIPOutputStream(os).use { gzipOutput ->
                    val dataEncoder = transport.dataEncoder
                    val body = request.body
                    val writer = BufferedWriter(OutputStreamWriter(gzipOutput))
                    val jsonEncoder = dataEncoder as JsonDataEncoder
                    val config: EncoderConfig = jsonEncoder.config
                    val context: JsonEncoderContext = JsonEncoderContext(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    // The body goes through the buffered writer into the gzip stream, and the
                    // flush runs before the use blocks close that stream and the connection's
                    // output.
                    context.add(body, false)
                    context.closeNesting()
                    context.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are IOExceptions, so they must be caught
            // before the IOException clause. In this order an unreachable host gives 500, and any
            // other write or encoding failure gives 400.
            Logger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return CctTransport.TransportResponse(500, null as URL?, 0)
        } catch (e: UnknownHostException) {
            Logger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return CctTransport.TransportResponse(500, null as URL?, 0)
        } catch (e: EncodingException) {
            Logger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return CctTransport.TransportResponse(400, null as URL?, 0)
        } catch (e: IOException) {
            Logger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return CctTransport.TransportResponse(400, null as URL?, 0)
        }
        // The status is read outside the try, so an IOException from here on propagates to the
        // caller instead of mapping to 400 or 500.
        val responseCode = conn.responseCode
        Logger.debug("CctTransportBackend", "Status Code: %d", responseCode)
        Logger.verbose("CctTransportBackend", "Content-Type: %s", conn.getHeaderField("Content-Type"))
        Logger.verbose("CctTransportBackend", "Content-Encoding: %s", conn.getHeaderField("Content-Encoding"))
        // A redirect returns its code with the Location URL, any other non-200 code is returned
        // alone, and 200 parses the body for the server's wait time; for example, 503 yields
        // TransportResponse(503, null, 0).
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return CctTransport.TransportResponse(responseCode, null as URL?, 0)
            }
            val response = conn.getInputStream().use { inputStream ->
                (if ("gzip" != conn.getHeaderField("Content-Encoding")) {
                    inputStream
                } else {
                    GZIPInputStream(inputStream)
                }).use { stream ->
                    val waitMillis =
                        (LogResponseReader.read(BufferedReader(InputStreamReader(stream))) as LogResponse).nextRequestWaitMillis
                    CctTransport.TransportResponse(responseCode, null as URL?, waitMillis)
                }
            }
            return response
        }
        val headerField = conn.getHeaderField("Location")
        return CctTransport.TransportResponse(responseCode, URL(headerField), 0)
    }

    override fun onResult(success: Boolean) {
        val adapter = target as OrderShopifyAdapter
        (adapter.context as BelritoBaseActivity).runOnUiThread(d0_2(adapter, 2))
        if (success) {
            val activityClass = ProductUtils.getActivityClass("basket", false)
            val intent = Intent(adapter.context, activityClass)
            adapter.context.startActivity(intent)
        }
    }

    override fun onComplete(success: Boolean) {
        val activity = target as CommonSearchFilterActivity
        // On failure nothing happens; on success e0_2 is posted to the main looper instead of
        // running directly.
        if (success) {
            Handler(Looper.getMainLooper()).post(e0_2(activity, 2))
        }
    }

    override fun onCountrySelected() {
        val fragment = target as CommonEditProfileFragment
        // The code with its plus sign is stored before refreshPhoneNumber is called, and the hint
        // is chosen by the country's name code rather than its dialling code.
        fragment.countryCode = fragment.countryPicker.getSelectedCountryCodeWithPlus()
        fragment.refreshPhoneNumber()
        fragment.phoneInput.setHint(fragment.getPhoneHint(fragment.countryPicker.getSelectedCountryNameCode()))
        // After the text is set, a UiActionRunnable is posted 100 ms later on the host activity's
        // UI handler, which needs the fragment to be attached to a BelritoBaseActivity.
        fragment.countryCodeText.setText(fragment.countryCode)
        (fragment.getActivity() as BelritoBaseActivity).getUiHandler().postDelayed(UiActionRunnable(fragment, 4), 100)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = target as GroupShowcaseFragment
        val realm = Realm.getDefaultInstance()
        // Each call gets the default Realm instance and looks up the group by the title of the
        // showcase at position. That entry must be a non-null GroupItem, and a missing group
        // leaves the tab text null.
        val group: ProductGroup? = UserSession.findDetailsFromId(realm, (fragment.showcases[position]!! as GroupItem).title)
        tab.setText(group?.title)
    }

    override fun onErrorResponse(error: VolleyError) {
        val callback = target as ResultCallback
        // Every Volley error is logged under fixed labels for the delivery options request and
        // then reported to the callback as plain false; the error itself is not passed on.
        ErrorLogger.log(
            "",
            error,
            "Shopify",
            "getDeliveryOptions",
            null
        )
        callback.onResult(false)
    }
}
