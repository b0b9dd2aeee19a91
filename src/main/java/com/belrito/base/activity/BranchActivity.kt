package com.belrito.base.activity

import android.os.Bundle
import io.branch.referral.Branch

/**
 * Finishes itself once the session callback below answers, whatever the result.
 */
class BranchActivity : BelritoBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        // The flag is put on the intent before the session call that follows.
        intent.putExtra("branch_force_new_session", true);
        Branch.sessionBuilder(this)
            .withCallback(Branch.BranchReferralInitListener { _, _ -> finish() })
            .withData(this.getIntent().data)
            .init()
    }
    companion object{
        const val INITIAL_STATE = 0

    }
}
