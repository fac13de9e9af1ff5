/*
 * Holds an ArrayList and nineteen further values together with ReleaseHouseActivity, and when an
 * RxJava Consumer receives a TResponse it calls _lambda$uploadImageAndRelease$7 with all of them.
 * The stored values go first in field order, arg$2 through arg$21, and the response is appended as
 * the twenty-first argument. Everything is fixed when lambdaFactory$ runs, so each accept call
 * reuses the same captured set.
 */
package com.renratra.besthousec.activities.home;

import com.rent.zona.baselib.network.httpbean.TResponse;

import io.reactivex.functions.Consumer;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.ArrayList;

final class ReleaseHouseActivity$$Lambda$6 implements Consumer {
    private final ReleaseHouseActivity arg$1;
    /**
     * Only the list reference is stored, not a copy, so elements added or removed after
     * construction are seen by the activity method when accept runs.
     */
    private final ArrayList arg$2;
    /**
     * After the list, the types repeat the pattern int, seven Strings, int, String, int, two
     * Strings, int, five Strings, which matches the nineteen values captured by
     * ReleaseHouseActivity$$Lambda$12; adjacent Strings can be swapped without a compile error, so
     * keep constructor, field and call order aligned.
     */
    private final int arg$3;
    private final String arg$4;
    private final String arg$5;
    private final String arg$6;
    private final String arg$7;
    private final String arg$8;
    private final String arg$9;
    private final String arg$10;
    private final int arg$11;
    private final String arg$12;
    private final int arg$13;
    private final String arg$14;
    private final String arg$15;
    private final int arg$16;
    private final String arg$17;
    private final String arg$18;
    private final String arg$19;
    private final String arg$20;
    private final String arg$21;

    /**
     * Copies parameter N into field arg$N with no null or range checks.
     */
    private ReleaseHouseActivity$$Lambda$6(ReleaseHouseActivity releaseHouseActivity, ArrayList arrayList, int arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10, int arg11, String arg12, int arg13, String arg14, String arg15, int arg16, String arg17, String arg18, String arg19, String arg20, String arg21) {
        this.arg$1 = releaseHouseActivity;
        this.arg$2 = arrayList;
        this.arg$3 = arg3;
        this.arg$4 = arg4;
        this.arg$5 = arg5;
        this.arg$6 = arg6;
        this.arg$7 = arg7;
        this.arg$8 = arg8;
        this.arg$9 = arg9;
        this.arg$10 = arg10;
        this.arg$11 = arg11;
        this.arg$12 = arg12;
        this.arg$13 = arg13;
        this.arg$14 = arg14;
        this.arg$15 = arg15;
        this.arg$16 = arg16;
        this.arg$17 = arg17;
        this.arg$18 = arg18;
        this.arg$19 = arg19;
        this.arg$20 = arg20;
        this.arg$21 = arg21;
    }

    private static Consumer get$Lambda(ReleaseHouseActivity releaseHouseActivity, ArrayList arrayList, int arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10, int arg11, String arg12, int arg13, String arg14, String arg15, int arg16, String arg17, String arg18, String arg19, String arg20, String arg21) {
        return new ReleaseHouseActivity$$Lambda$6(releaseHouseActivity, arrayList, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, arg16, arg17, arg18, arg19, arg20, arg21);
    }

    public static Consumer lambdaFactory$(ReleaseHouseActivity releaseHouseActivity, ArrayList arrayList, int arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10, int arg11, String arg12, int arg13, String arg14, String arg15, int arg16, String arg17, String arg18, String arg19, String arg20, String arg21) {
        return new ReleaseHouseActivity$$Lambda$6(releaseHouseActivity, arrayList, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, arg16, arg17, arg18, arg19, arg20, arg21);
    }

    @Override
    @LambdaForm$Hidden
    public void accept(Object obj) {
        try {
            // Example: with arguments (activity, list, 2, "x", ...) the call receives list, 2,
            // "x", and so on, then the TResponse; a non-TResponse object fails the cast before the
            // activity method runs.
            this.arg$1._lambda$uploadImageAndRelease$7(this.arg$2, this.arg$3, this.arg$4, this.arg$5, this.arg$6, this.arg$7, this.arg$8, this.arg$9, this.arg$10, this.arg$11, this.arg$12, this.arg$13, this.arg$14, this.arg$15, this.arg$16, this.arg$17, this.arg$18, this.arg$19, this.arg$20, this.arg$21, (TResponse) obj);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
