package com.belrito.base.activity

import android.content.Intent
import android.os.Bundle
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject

/**
 * Opens a link of the shop (its VIEW filter) or a Branch link: Branch reads it, and the app starts
 * at what the link names (ThemeBaseActivity.finishSetup acts on the launcher's extras); then the
 * screen finishes, whatever the result.
 */
class BranchActivity : BelritoBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Branch's key is the manifest's io.branch.sdk.BranchKey; its service, Branch's own unless set
        System.getProperty(API_URL_PROPERTY)?.let { Branch.setAPIUrl(it) }
        Branch.getAutoInstance(applicationContext)
    }

    override fun onStart() {
        super.onStart()

        // The flag is put on the intent before the session call that follows.
        intent.putExtra("branch_force_new_session", true);
        Branch.sessionBuilder(this)
            .withCallback(Branch.BranchReferralInitListener { params, error -> openLink(params, error); finish() })
            .withData(this.getIntent().data)
            .init()
    }

    /**
     * The link's data: a product or collection id (as the shop's Branch links carry them) opens it;
     * any other link, also one Branch could not read, opens its address.
     */
    fun openLink(params: JSONObject?, error: BranchError?) {
        val launch = Intent(this, ScanActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val link = params?.optString("+non_branch_link").takeUnless { it.isNullOrEmpty() } ?: intent.dataString
        when {
            error == null && params?.has("productId") == true -> launch.putExtra("productId", params.getString("productId"))
            error == null && params?.has("categoryId") == true -> launch.putExtra("categoryId", params.getString("categoryId"))
            link != null -> launch.putExtra("launchUrl", link)
        }
        startActivity(launch)
    }

    companion object{
        const val INITIAL_STATE = 0
        const val API_URL_PROPERTY = "belrito.branch.endpoint"

    }
}
