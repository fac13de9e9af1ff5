/*
 * Wraps one ReleaseHouseActivity so it can be handed out as an OnBackStackListener; onBackStack
 * forwards to the activity's _lambda$onCreate$0 and returns that boolean unchanged.
 */
package com.renratra.besthousec.activities.home;

import com.rent.zona.commponent.views.OnBackStackListener;

final class ReleaseHouseActivity$$Lambda$1 implements OnBackStackListener {
    private final ReleaseHouseActivity arg$1;

    private ReleaseHouseActivity$$Lambda$1(ReleaseHouseActivity releaseHouseActivity) {
        this.arg$1 = releaseHouseActivity;
    }

    private static OnBackStackListener get$Lambda(ReleaseHouseActivity releaseHouseActivity) {
        return new ReleaseHouseActivity$$Lambda$1(releaseHouseActivity);
    }

    /**
     * Public way to build the listener; the activity reference is stored as given, with no null
     * check.
     */
    public static OnBackStackListener lambdaFactory$(ReleaseHouseActivity releaseHouseActivity) {
        return new ReleaseHouseActivity$$Lambda$1(releaseHouseActivity);
    }

    @Override
    public boolean onBackStack() {
        return this.arg$1._lambda$onCreate$0();
    }
}
