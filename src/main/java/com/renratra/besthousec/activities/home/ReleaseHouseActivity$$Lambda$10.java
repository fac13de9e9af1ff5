/*
 * Bridges an RxJava Consumer to ReleaseHouseActivity: each accept call casts its argument to
 * TResponse and passes it to _lambda$releaseHouse$11 on the activity captured at construction.
 */
package com.renratra.besthousec.activities.home;

import com.rent.zona.baselib.network.httpbean.TResponse;

import io.reactivex.functions.Consumer;

import java.lang.invoke.LambdaForm$Hidden;

final class ReleaseHouseActivity$$Lambda$10 implements Consumer {
    private final ReleaseHouseActivity arg$1;

    private ReleaseHouseActivity$$Lambda$10(ReleaseHouseActivity releaseHouseActivity) {
        this.arg$1 = releaseHouseActivity;
    }

    private static Consumer get$Lambda(ReleaseHouseActivity releaseHouseActivity) {
        return new ReleaseHouseActivity$$Lambda$10(releaseHouseActivity);
    }

    public static Consumer lambdaFactory$(ReleaseHouseActivity releaseHouseActivity) {
        return new ReleaseHouseActivity$$Lambda$10(releaseHouseActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void accept(Object obj) {
        // An argument that is not a TResponse fails the cast with ClassCastException; that, and
        // anything the activity method throws, checked or not, leaves through rethrow$ unwrapped.
        try {
            this.arg$1._lambda$releaseHouse$11((TResponse) obj);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
