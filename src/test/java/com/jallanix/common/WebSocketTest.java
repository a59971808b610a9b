/*
 * Connects the shared WebSocketHelper to a room on the test server, using a proxy postman that
 * records the names of the callbacks it receives. Setup then opens a second plain OkHttp socket on
 * the same room, which acts as the other members. Setup waits for onMsgRegister before opening
 * that socket, so each test starts with this client already registered. The tests send raw act
 * messages from the second socket and poll the shared calls list until the matching callback name
 * appears. Teardown closes both sockets.
 */
package com.jallanix.common;

import static com.jallanix.ss.AppHarness.waitUntil;
import static org.junit.Assert.assertTrue;

import com.jallanix.common.websocket.IMsgPostman;
import com.jallanix.common.websocket.WebSocketHelper;
import com.jallanix.common.websocket.send.WSMessageSendUtil;
import com.jallanix.ss.AppHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import server.AppServer;

/** The classroom websocket against the server stand-in's: register, then the room's messages reach the
 * part's postman. */
@RunWith(RobolectricTestRunner.class)
public class WebSocketTest {
    private AppServer server;
    /**
     * The postman may be called on a thread other than the test thread while waitUntil polls the
     * list from the test thread, hence a copy-on-write list.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private WebSocket other;

    /** A postman as the student part's: registers on open, and notes each call it gets. */
    private IMsgPostman postman() {
        // The three getters return fixed identity values straight from their case, so they are
        // never added to calls. Only onSendRegister, which breaks out of the switch, and methods
        // that reach the default branch are recorded by name before returning null.
        return (IMsgPostman) Proxy.newProxyInstance(IMsgPostman.class.getClassLoader(), new Class[]{IMsgPostman.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getUserSign": return "5001:sign";
                        case "getUnitId": return "42";
                        case "getUserToken": return "token";
                        case "onSendRegister":
                            // Registers uid 5001, the uid part of getUserSign, which is why an act
                            // 1 naming 5001 later counts as this same user.
                            WSMessageSendUtil.sendRegisterCloud("1", "1", "1", "学生甲", "2", "5001", "1");
                            break;
                        default:
                    }
                    calls.add(method.getName());
                    return null;
                });
    }

    @Before
    public void connect() throws Exception {
        server = AppHarness.start();
        // Unit 42 in the room path is the same id that getUnitId returns.
        String room = server.url("/wss/") + "v2/ngx/center/units/42";
        WebSocketHelper.getInstance().connect(room, postman());
        // Each test therefore begins with this client registered in the room before the second
        // socket exists.
        waitUntil("the register receipt", () -> calls.contains("onMsgRegister"));
        // The listener overrides nothing, so this socket only sends and ignores whatever it
        // receives.
        other = new OkHttpClient().newWebSocket(new Request.Builder().url(room).build(), new WebSocketListener() {
        });
    }

    @After
    public void close() throws Exception {
        // The helper is one shared instance across tests, so its connection is closed after each
        // test.
        WebSocketHelper.getInstance().close();
        other.close(1000, null);
    }

    @Test
    public void teachersClassBeginReachesThePostman() throws Exception {
        // This can be checked without waiting, because setup already waited past the register
        // receipt, which comes after the open.
        assertTrue(calls.contains("onSocketOpened"));
        // act 12 carries the class state: stat 1 must arrive as onMsgBeginCourse, and stat 2 as
        // onMsgEndCourse.
        other.send("{\"act\":\"12\",\"msg\":{\"stat\":\"1\"}}");
        waitUntil("class begin", () -> calls.contains("onMsgBeginCourse"));
        other.send("{\"act\":\"12\",\"msg\":{\"stat\":\"2\"}}");
        waitUntil("class end", () -> calls.contains("onMsgEndCourse"));
    }

    /** The same user signing in on another device signs this one out; another user only shows as online. */
    @Test
    public void sameUserElsewhereForcesLogout() throws Exception {
        // An act 1 from another uid, 5002, must give onMsgMemberOnline, and the assert after it
        // checks that no forced logout came with it.
        other.send("{\"act\":\"1\",\"uid\":\"5002\",\"nm\":\"学生乙\"}");
        waitUntil("the other member online", () -> calls.contains("onMsgMemberOnline"));
        assertTrue(!calls.contains("onErrorForcedLogout"));
        // The same act 1 with uid 5001, the uid this client registered, must end in
        // onErrorForcedLogout.
        other.send("{\"act\":\"1\",\"uid\":\"5001\",\"nm\":\"学生甲\"}");
        waitUntil("forced logout", () -> calls.contains("onErrorForcedLogout"));
    }
}
