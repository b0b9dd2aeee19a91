/*
 * Runs one deferred action per instance: run() casts target to the type that kind expects, so a
 * target that does not match its kind throws a ClassCastException when run, not when built.
 * Nothing is kept between runs; each branch reads and writes only the target or the static fields
 * it touches. Branch 0 builds device and locale data, sends it with a GraphRequest and stores the
 * boolean it reads back. The other branches release a surface, navigate, or call one method on the
 * target.
 */
package app.ui.dispatch

import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.analytics.AppUtils
import app.analytics.CartWebViewClient
import app.analytics.UserSession
import app.api.CallbackDispatcher
import app.res.AnimRes
import com.facebook.GraphRequest
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.belrito.base.activity.CommonChooseAdressActivity
import com.belrito.base.activity.CommonLoginActivity
import com.belrito.base.activity.chat.MessageScreenActivity
import com.belrito.base.fragment.CommonEditProfileFragment
import io.realm.Realm
import java.util.Locale
import app.bridge.w_2
import org.json.JSONArray
import app.ui.dispatch.e_2

/**
 * Runs one of several deferred actions on [target], selected by [kind]:
 *   0 -> app indexing session request for the app id in [target]
 *   1 -> SphericalGLSurfaceView surface release
 *   2 -> CommonChooseAdressActivity checkout navigation   3 -> CommonLoginActivity pending action
 *   4 -> CallbackDispatcher confirm ("YES")               5 -> MessageScreenActivity back
 *   6 -> CommonEditProfileFragment finish                 else -> CartWebViewClient home navigation
 */
class ActionRunnable(
    private val target: Any?,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val appId = target as String
                // The whole branch is skipped when k2.a_2.b returns true for e_2's class, and any
                // throwable inside the try goes to k2.a_2.a instead of escaping run().
                if (!k2.a_2.b(e_2::class.java)) {
                    try {
                        val params = Bundle()
                        val deviceString = f2.b_2.a_2.b(w_2.a())?.a() ?: ""
                        // extinfo is a JSON array string in fixed order: model, device string,
                        // literal "0", then "1" or "0" from w1.g_2.c(), then language_country such
                        // as "en_US". A null model or device string becomes "", and a null locale
                        // falls back to the default.
                        val extInfo = JSONArray()
                            .put(Build.MODEL ?: "")
                            .put(deviceString)
                            .put("0")
                            .put(if (w1.g_2.c()) "1" else "0")
                            .put(
                                (f2.x0_2.v() ?: Locale.getDefault())
                                    .let { it.language + "_" + it.country }
                            )
                            .toString()
                        params.putString(
                            "device_session_id",
                            e_2.b()
                        )
                        params.putString(
                            "extinfo",
                            extInfo
                        )
                        // The path is the app id followed by /app_indexing_session, formatted with
                        // Locale.US, so appId "123" gives "123/app_indexing_session".
                        val responseJson = GraphRequest.j.j(
                            null,
                            String.format(Locale.US, "%s/app_indexing_session", appId),
                            params,
                            null
                        ).c().b
                        // A null response or a missing key both leave the flag false.
                        e_2.g.set(
                            responseJson?.optBoolean("is_app_indexing_enabled", false) ?: false
                        )
                        // A false flag clears e_2.e, and a true one calls c() on e_2.d if d is
                        // non-null. e_2.h is reset to false in both cases, but an exception thrown
                        // earlier skips that reset.
                        if (!e_2.g.get()) {
                            e_2.e = null
                        } else {
                            val handler = e_2.d
                            handler?.c()
                        }
                        e_2.h = false
                    } catch (t: Throwable) {
                        k2.a_2.a(t, e_2::class.java)
                    }
                }
            }
            1 -> {
                // Listeners get m(surface) before anything is released, so they still see a live
                // surface. After that the texture and surface are released and both fields are
                // nulled, even when only one of them was set.
                val view = target as SphericalGLSurfaceView
                val surface = view.n
                if (surface != null) {
                    for (listener in view.a) {
                        listener.m(surface)
                    }
                }
                val surfaceTexture = view.m
                if (surfaceTexture != null) {
                    surfaceTexture.release()
                }
                if (surface != null) {
                    surface.release()
                }
                view.m = null
                view.n = null
            }
            2 -> {
                val activity = target as CommonChooseAdressActivity
                // The checkout result comes back to this activity under request code 600. The
                // extra "from"="address" tells checkout where it was opened from.
                activity.startActivityForResult(
                    Intent(
                        activity,
                        AppUtils.getActivityClass("checkout", false)
                    ).putExtra("from", "address"),
                    600
                )
                // This comes right after the launch so that the fade-in/slide-out pair applies to
                // it.
                activity.overridePendingTransition(AnimRes.fade_in, AnimRes.slide_out_left)
            }
            3 -> (target as CommonLoginActivity).runPendingAction()
            4 -> (target as CallbackDispatcher).onConfirmResponse("YES")
            5 -> (target as MessageScreenActivity).onBackPressed()
            // The fragment must be attached, or activity!! throws.
            6 -> (target as CommonEditProfileFragment).activity!!.finish()
            else -> {
                val webClient = target as CartWebViewClient
                val intent = Intent(
                    webClient.activity,
                    AppUtils.getActivityClass(AppUtils.getHomeMenuType(), true)
                )
                // "from" is "review" when user info is found for Realm.getDefaultInstance(), otherwise "order".
                intent.putExtra(
                    "from",
                    if (UserSession.findUserInfo(Realm.getDefaultInstance()) != null) "review" else "order"
                )
                // The web client's activity finishes right after the home screen starts, so Back
                // does not lead back to it.
                webClient.activity.startActivity(intent)
                webClient.activity.finish()
            }
        }
    }
}
