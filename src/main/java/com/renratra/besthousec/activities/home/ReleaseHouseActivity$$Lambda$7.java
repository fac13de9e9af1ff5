/*
 * Sends each Throwable accepted by an RxJava Consumer to _lambda$uploadImageAndRelease$8 on the
 * ReleaseHouseActivity fixed at construction.
 */
package com.renratra.besthousec.activities.home;

import io.reactivex.functions.Consumer;

import java.lang.invoke.LambdaForm$Hidden;

final class ReleaseHouseActivity$$Lambda$7 implements Consumer {
    private final ReleaseHouseActivity arg$1;

    private ReleaseHouseActivity$$Lambda$7(ReleaseHouseActivity releaseHouseActivity) {
        this.arg$1 = releaseHouseActivity;
    }

    private static Consumer get$Lambda(ReleaseHouseActivity releaseHouseActivity) {
        return new ReleaseHouseActivity$$Lambda$7(releaseHouseActivity);
    }

    public static Consumer lambdaFactory$(ReleaseHouseActivity releaseHouseActivity) {
        return new ReleaseHouseActivity$$Lambda$7(releaseHouseActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void accept(Object obj) {
        try {
            // Any exception from the activity method, or ClassCastException when the argument is
            // not a Throwable, is passed through rethrow$ and leaves accept as the same object,
            // not wrapped in another exception.
            this.arg$1._lambda$uploadImageAndRelease$8((Throwable) obj);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
