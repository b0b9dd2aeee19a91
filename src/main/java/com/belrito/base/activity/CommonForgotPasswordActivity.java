package com.belrito.base.activity;

/**
 * The password reset of a customer account: the shop sends a reset link to the e-mail given, and
 * a success closes the screen.
 */
public class CommonForgotPasswordActivity extends BelritoBaseActivity {

    /** A static of the screen kept by the shrinker; its callbacks read it. */
    public static int o;
}
