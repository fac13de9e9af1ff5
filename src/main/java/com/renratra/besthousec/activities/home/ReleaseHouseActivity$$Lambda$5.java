/*
 * Casts each object accepted by an RxJava Consumer to the takephoto library's TResult and passes
 * it to _lambda$takeSuccess$4 on the ReleaseHouseActivity captured at construction.
 */
package com.renratra.besthousec.activities.home;

import io.reactivex.functions.Consumer;

import java.lang.invoke.LambdaForm$Hidden;

import org.devio.takephoto.model.TResult;

final class ReleaseHouseActivity$$Lambda$5 implements Consumer {
    private final ReleaseHouseActivity arg$1;

    private ReleaseHouseActivity$$Lambda$5(ReleaseHouseActivity releaseHouseActivity) {
        this.arg$1 = releaseHouseActivity;
    }

    private static Consumer get$Lambda(ReleaseHouseActivity releaseHouseActivity) {
        return new ReleaseHouseActivity$$Lambda$5(releaseHouseActivity);
    }

    public static Consumer lambdaFactory$(ReleaseHouseActivity releaseHouseActivity) {
        return new ReleaseHouseActivity$$Lambda$5(releaseHouseActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void accept(Object obj) {
        try {
            // The cast happens before the call, so a wrong type is reported as ClassCastException
            // without the activity method running; its own exceptions, checked or not, propagate
            // through rethrow$ unwrapped.
            this.arg$1._lambda$takeSuccess$4((TResult) obj);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
