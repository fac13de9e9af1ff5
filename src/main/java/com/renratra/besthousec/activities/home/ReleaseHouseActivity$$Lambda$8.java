/*
 * Links an RxJava Consumer to ReleaseHouseActivity: every accepted object is cast to TResponse and
 * given to _lambda$releaseHouse$9 on the activity passed to lambdaFactory$.
 */
package com.renratra.besthousec.activities.home;

import com.rent.zona.baselib.network.httpbean.TResponse;

import io.reactivex.functions.Consumer;

import java.lang.invoke.LambdaForm$Hidden;

final class ReleaseHouseActivity$$Lambda$8 implements Consumer {
    private final ReleaseHouseActivity arg$1;

    private ReleaseHouseActivity$$Lambda$8(ReleaseHouseActivity releaseHouseActivity) {
        this.arg$1 = releaseHouseActivity;
    }

    private static Consumer get$Lambda(ReleaseHouseActivity releaseHouseActivity) {
        return new ReleaseHouseActivity$$Lambda$8(releaseHouseActivity);
    }

    /**
     * Each call builds a fresh instance; the activity is stored without a null check, so a null
     * activity only fails with NullPointerException once accept runs.
     */
    public static Consumer lambdaFactory$(ReleaseHouseActivity releaseHouseActivity) {
        return new ReleaseHouseActivity$$Lambda$8(releaseHouseActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void accept(Object obj) {
        try {
            this.arg$1._lambda$releaseHouse$9((TResponse) obj);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
