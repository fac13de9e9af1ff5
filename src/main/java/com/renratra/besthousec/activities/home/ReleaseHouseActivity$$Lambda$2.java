/*
 * Adapts an RxJava Consumer so that each VillageSelectEvent it accepts is passed to
 * ReleaseHouseActivity's _lambda$onCreate$1 on the activity captured at construction.
 */
package com.renratra.besthousec.activities.home;

import com.renratra.besthousec.bean.VillageSelectEvent;

import io.reactivex.functions.Consumer;

import java.lang.invoke.LambdaForm$Hidden;

final class ReleaseHouseActivity$$Lambda$2 implements Consumer {
    private final ReleaseHouseActivity arg$1;

    private ReleaseHouseActivity$$Lambda$2(ReleaseHouseActivity releaseHouseActivity) {
        this.arg$1 = releaseHouseActivity;
    }

    private static Consumer get$Lambda(ReleaseHouseActivity releaseHouseActivity) {
        return new ReleaseHouseActivity$$Lambda$2(releaseHouseActivity);
    }

    /**
     * Public factory; it and the private get$Lambda both build a new instance per call, so two
     * calls yield distinct consumers bound to the same activity.
     */
    public static Consumer lambdaFactory$(ReleaseHouseActivity releaseHouseActivity) {
        return new ReleaseHouseActivity$$Lambda$2(releaseHouseActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void accept(Object obj) {
        // A non-VillageSelectEvent argument throws ClassCastException here.
        try {
            this.arg$1._lambda$onCreate$1((VillageSelectEvent) obj);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
