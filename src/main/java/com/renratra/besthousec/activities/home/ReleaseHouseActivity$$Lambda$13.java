/*
 * Routes Throwables received by an RxJava Consumer to ReleaseHouseActivity's _lambda$null$6,
 * holding only the activity reference passed to lambdaFactory$.
 */
package com.renratra.besthousec.activities.home;

import io.reactivex.functions.Consumer;

import java.lang.invoke.LambdaForm$Hidden;

final class ReleaseHouseActivity$$Lambda$13 implements Consumer {
    private final ReleaseHouseActivity arg$1;

    private ReleaseHouseActivity$$Lambda$13(ReleaseHouseActivity releaseHouseActivity) {
        this.arg$1 = releaseHouseActivity;
    }

    private static Consumer get$Lambda(ReleaseHouseActivity releaseHouseActivity) {
        return new ReleaseHouseActivity$$Lambda$13(releaseHouseActivity);
    }

    public static Consumer lambdaFactory$(ReleaseHouseActivity releaseHouseActivity) {
        return new ReleaseHouseActivity$$Lambda$13(releaseHouseActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void accept(Object obj) {
        // The cast to Throwable fails with ClassCastException for any other object; whatever
        // escapes, including checked exceptions from the activity method, is rethrown unchanged
        // through rethrow$ rather than wrapped.
        try {
            this.arg$1._lambda$null$6((Throwable) obj);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
