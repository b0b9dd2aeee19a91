// Stand-in for the Storefront SDK's retry policy: how often and how long apart a call is repeated.
package storefront;

import kotlin.jvm.functions.Function1;

public final class RetryHandler {
    public final int maxCount;
    public final long delayMillis;
    public final float backoffMultiplier;
    /** Given the last result; true asks for another try. */
    public final Function1<Object, ?> condition;

    public RetryHandler(int maxCount, long delayMillis, float backoffMultiplier, Function1<Object, ?> condition, Object unused) {
        this.maxCount = maxCount;
        this.delayMillis = delayMillis;
        this.backoffMultiplier = backoffMultiplier;
        this.condition = condition;
    }
}
