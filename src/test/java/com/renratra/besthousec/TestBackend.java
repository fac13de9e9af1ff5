package com.renratra.besthousec;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Looper;
import android.support.v4.util.SimpleArrayMap;

import com.renratra.besthousec.bean.SaveCommand;
import com.renratra.besthousec.bean.mine.UserBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonService;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.stubserver.BackendServer;
import com.renratra.besthousec.utils.ShareUtil;
import com.rent.zona.baselib.network.httpbean.TResponse;
import com.rent.zona.baselib.network.service.ServiceFactory;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Test support: the backend stand-in started once (per Robolectric sandbox) on a free port with the
 * app pointed at it, waiting for requests to come back to the main thread, and a logged-in user.
 */
public final class TestBackend {
    private static int port;
    private static Object application;

    private TestBackend() {
    }

    /**
     * Starts the backend stand-in if it isn't running; call before the app's code first runs. Also
     * re-enables ButterKnife's clicks, which stay off when a test ends right after a click.
     */
    public static synchronized void start() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Robolectric makes a new application for each test: each test gets the seed data afresh
        // (on the same port, which the app's ServiceFactory keeps) and starts logged out.
        Object app = currentApplication();
        if (port != 0 && (app == null || app == application)) {
            return;
        }
        try {
            port = BackendServer.start(port);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(ServiceFactory.SERVER_PROPERTY, "http://127.0.0.1:" + port + "/");
        application = app;
        logout();
    }

    private static Object currentApplication() {
        try {
            return RuntimeEnvironment.getApplication();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static CommonService api() {
        start();
        return CommonServiceFactory.getInstance().commonService();
    }

    /** Runs the main looper until the condition holds (requests answer on io threads), 10 s at most. */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("condition not met in 10 s");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper run for the given time, for requests whose answer changes nothing visible. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Like {@link #await}, but the main looper's clock moves with real time, so delayed work (a
     * typing pause, layout frames) runs too.
     */
    public static void awaitInRealTime(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                assertTrue("condition not met in 10 s", System.currentTimeMillis() < end);
                pause(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Moves the main looper's clock and real time on together by the given time. */
    public static void pause(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers the phone (password "secret1") if new, logs it in and stores it as the login screen does. */
    public static UserBean login(String phone) {
        CommonService api = api();
        TResponse<UserBean> r = api.UserPwdLogin(phone, "secret1", Config.szImei, 2).blockingFirst();
        if (!r.isSuccess()) {
            api.getCode(phone).blockingFirst();
            assertTrue(api.Register(phone, "secret1", BackendServer.lastCode(phone), Config.szImei, 1, 2).blockingFirst().isSuccess());
            r = api.UserPwdLogin(phone, "secret1", Config.szImei, 2).blockingFirst();
        }
        UserBean user = r.data;
        SaveCommand.setUserBean(user);
        Config.user_id = user.getUser_id();
        Config.phone = user.getPhone();
        Config.userSig = user.getUserSig();
        Config.loginStatus = "true";
        SimpleArrayMap<String, String> map = new SimpleArrayMap<>();
        map.put("loginStatus", "true");
        map.put("userId", user.getUser_id() + "");
        map.put("phone", user.getPhone() + "");
        map.put("userSig", user.getUserSig() + "");
        map.put("avatar", user.getAvatar() + "");
        map.put("userName", user.getUsername() + "");
        ShareUtil.SaveData(RuntimeEnvironment.getApplication(), "user", map);
        return user;
    }

    /** Forgets the logged-in user (the app keeps it in static fields across tests). */
    public static void logout() {
        SaveCommand.setUserBean(null);
        Config.user_id = 0;
        Config.phone = "";
        Config.userSig = "";
        Config.loginStatus = "false";
    }
}
