/*
 * A plain JUnit test that calls CommonService over HTTP. BackendServer is started once on a free
 * port before the class and stopped after it. A single test runs the account and listing flow in
 * order: request a code, register with it, fail and then pass a password login, page the
 * second-hand list, then follow a house and read it back.
 */
package com.renratra.besthousec.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renratra.besthousec.bean.home.SecondHouseBean;
import com.renratra.besthousec.bean.mine.MyAttentionBeanEsf;
import com.renratra.besthousec.bean.mine.UserBean;
import com.renratra.besthousec.stubserver.BackendServer;
import com.rent.zona.baselib.network.httpbean.TResponse;
import com.rent.zona.baselib.network.service.ServiceFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;

/** Real requests through CommonService against the backend stand-in started in-process. */
public class CommonServiceTest {
    private static CommonService api;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server pick a free port, which start returns. The ServiceFactory
        // property is set before commonService is obtained, so the service is built against that
        // address.
        int port = BackendServer.start(0);
        System.setProperty(ServiceFactory.SERVER_PROPERTY, "http://127.0.0.1:" + port + "/");
        api = CommonServiceFactory.getInstance().commonService();
    }

    @AfterClass
    public static void stopServer() {
        BackendServer.stop();
    }

    @Test
    public void registerLogInListAndFollow() {
        String phone = "13912345678";
        assertTrue(api.getCode(phone).blockingFirst().isSuccess());
        // lastCode returns the code the server issued for this phone, so that registration can use
        // it.
        String code = BackendServer.lastCode(phone);
        assertTrue(api.Register(phone, "secret1", code, "dev1", 1, 2).blockingFirst().isSuccess());

        // A wrong password must fail before the right one succeeds.
        assertFalse(api.UserPwdLogin(phone, "wrong1", "dev1", 2).blockingFirst().isSuccess());
        TResponse<UserBean> login = api.UserPwdLogin(phone, "secret1", "dev1", 2).blockingFirst();
        assertTrue(login.isSuccess());
        assertEquals(phone, login.data.getPhone());
        int user = login.data.getUser_id();

        // houses for sale in 海淀 (area 2), dearest first, two to a page
        ArrayList<SecondHouseBean> first = list(0), second = list(2);
        assertEquals(2, first.size());
        assertEquals(1, second.size());
        assertEquals("万柳独栋别墅", first.get(0).getTitle());
        assertEquals("知春里三居室", first.get(1).getTitle());
        assertEquals("南北通透两居", second.get(0).getTitle());

        // The cheapest of the three houses is followed. followHouse2 must then return it alone,
        // with its area of 85.
        int house = second.get(0).getId();
        assertTrue(api.like(user, house, 1, 2).blockingFirst().isSuccess());
        ArrayList<MyAttentionBeanEsf> followed = api.followHouse2(user, 2, 10, 0).blockingFirst().data;
        assertEquals(1, followed.size());
        assertEquals(house, followed.get(0).getId());
        assertEquals("85", followed.get(0).getHouseArea());
    }

    /**
     * Lists area "2" sorted by price descending, with a page size of 2 and the given offset. The
     * other filters are left empty or zero.
     */
    private static ArrayList<SecondHouseBean> list(int offset) {
        return api.SecondHouseList("2", 1, 0, "", "", 0, "", 0, 0, 0, 0, 0, 0, 0, "", "", "", "",
                "price", "desc", "", 2, offset).blockingFirst().data;
    }
}
