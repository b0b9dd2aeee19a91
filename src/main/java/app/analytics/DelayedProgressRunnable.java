/*
 * Runnable that, when visible is true, has the checkout web client show its loading overlay
 * through showLoadingBriefly. When visible is false it only null-checks the client.
 */
package app.analytics;

import java.util.Objects;

public final class DelayedProgressRunnable implements Runnable {
    public final CartWebViewClient2 webClient;
    public final boolean visible;

    @Override public final void run() {
        CartWebViewClient2 webClient = this.webClient;
        boolean visible = this.visible;
        Objects.requireNonNull(webClient);
        if (visible) {
            webClient.showLoadingBriefly();
        }
    }

    public DelayedProgressRunnable(CartWebViewClient2 webClient, boolean visible) {
        this.webClient = webClient;
        this.visible = visible;
    }
}
