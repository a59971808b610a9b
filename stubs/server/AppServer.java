/* Stand-in for the app's own school-platform server (its account, api, cloud-control, file and h5 hosts and the
 * cloud-control websocket), which can't be had here: one okhttp3 MockWebServer on a free port of 127.0.0.1 that
 * answers the paths of the app's Retrofit interfaces from one in-memory store (Api), serves the files uploaded to it,
 * relays each websocket message to the other clients of the same room, and plays the room's classroom box
 * (ClassroomBox). Domains are path prefixes:
 * /account/, /api/, /cc/, /file/, /h5/ and ws://127.0.0.1:PORT/wss/ . The SMS codes it "sends" are printed to stdout
 * ("SMS code for <phone>: <code>") and kept for lastSmsCode. */
package server;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

/**
 * Routes every request through one dispatcher: a /wss/ request with an Upgrade: websocket header
 * becomes a Member joining the room named by its last path segment, and every other request goes
 * to Api.handle. The rooms and modules maps are shared by the socket callbacks, Api and
 * ClassroomBox, and every access to them holds the lock on rooms, while messages go out from
 * member lists copied under that lock. Act-7 messages other than GLOBAL are kept per unit, keyed
 * by their upper-cased mod, so a later one of the same mod replaces the earlier. shutdown closes
 * every socket with code 1001 before stopping the box and the web server.
 */
public final class AppServer {
    private final MockWebServer web = new MockWebServer();
    final Api api = new Api(this);
    /** The classroom box: the class state it announces in the rooms; switched on in a classroom, it is found there. */
    public final ClassroomBox box = new ClassroomBox(this);
    /** Websocket rooms: the unit id, the last segment of the path ("/wss/v2/ngx/center/units/42") -> its sockets. */
    private final Map<String, List<Member>> rooms = new HashMap<>();
    /** The modules running in a room: its last act-7 message of each mod but GLOBAL (NDSVIEW, NDSVIDEO...). */
    private final Map<String, Map<String, JsonObject>> modules = new HashMap<>();

    private AppServer() {
    }

    public static AppServer start() throws IOException {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        AppServer server = new AppServer();
        server.web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return server.dispatch(request);
            }
        });
        server.web.start(InetAddress.getByName("127.0.0.1"), 0);
        return server;
    }

    /** The address of one domain: url("/account/") -> "http://127.0.0.1:PORT/account/", url("/wss/") -> "ws://...". */
    public String url(String prefix) {
        String path = prefix.startsWith("/") ? prefix : "/" + prefix;
        return (path.startsWith("/wss/") ? "ws" : "http") + "://127.0.0.1:" + web.getPort() + path;
    }

    public void shutdown() throws IOException {
        synchronized (rooms) {
            for (List<Member> members : rooms.values()) {
                for (Member m : members) m.socket.close(1001, "server shutdown");
            }
            rooms.clear();
        }
        box.off();
        web.shutdown();
    }

    /** Puts in a record that the platform's staff make through their own tools, not through the app. */
    public void seed(String collection, String json) {
        api.seed(collection, json);
    }

    /** The last SMS code "sent" to a phone (or mail address), as a person reads it from stdout. */
    public String lastSmsCode(String phone) {
        return api.lastCode(phone);
    }

    private MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if (path.startsWith("/wss/") && "websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return join(path);
        }
        return api.handle(request);
    }

    /** A websocket client joining the room that the last segment of its path names. */
    MockResponse join(String path) {
        return new MockResponse().withWebSocketUpgrade(new Member(path.substring(path.lastIndexOf('/') + 1)));
    }

    /** What runs in a unit's room now, for a client that joins late (modules/status). */
    List<JsonObject> roomModules(String unitId) {
        synchronized (rooms) {
            return new ArrayList<>(modules.getOrDefault(unitId, new HashMap<>()).values());
        }
    }

    /** Sends a message to every client of a unit's room, as the classroom box announces it; an act-7 state is kept. */
    void announce(String unitId, JsonObject message) {
        keep(unitId, message);
        List<Member> members;
        synchronized (rooms) {
            members = new ArrayList<>(rooms.getOrDefault(unitId, new ArrayList<>()));
        }
        for (Member m : members) m.socket.send(message.toString());
    }

    private void keep(String unitId, JsonObject o) {
        if ("7".equals(Api.str(o, "act")) && o.has("mod") && !"GLOBAL".equalsIgnoreCase(Api.str(o, "mod"))) {
            synchronized (rooms) {
                modules.computeIfAbsent(unitId, k -> new HashMap<>()).put(Api.str(o, "mod").toUpperCase(), o);
            }
        }
    }

    /** Who is in a unit's room now: the fields each client registered with (uid, nm, idt...). */
    List<JsonObject> roomMembers(String unitId) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (rooms) {
            for (Member m : rooms.getOrDefault(unitId, new ArrayList<>())) if (m.info != null) out.add(m.info);
        }
        return out;
    }

    /** One websocket client; what it sends goes to every other client of its room. */
    private final class Member extends WebSocketListener {
        final String room;
        WebSocket socket;
        JsonObject info;

        Member(String room) {
            this.room = room;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
            synchronized (rooms) {
                rooms.computeIfAbsent(room, k -> new ArrayList<>()).add(this);
            }
        }

        /** Register (a message with uid and no "to"): acknowledged with act 19 type 21, announced to the others as
         * act 8 (the same uid elsewhere is signed out by it). Chat (act 15/18): typed (t), kept, receipt act 19 type 1
         * with its etag, relayed. Anything else: relayed to the others of the room; a command to the devices also goes
         * to the classroom box. */
        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject o = null;
            try {
                o = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException notJson) {
                // relayed as it is
            }
            if (o != null && o.has("uid") && !o.has("to")) {
                info = o;
                info.addProperty("online_at", System.currentTimeMillis() / 1000);
                socket.send(Api.obj("act", "19", "type", "21", "uid", o.get("uid")).toString());
                JsonObject online = o.deepCopy();
                online.addProperty("act", "8");
                for (Member m : others()) m.socket.send(online.toString());
                return;
            }
            String act = o == null ? null : Api.str(o, "act");
            if (o != null) keep(room, o);
            if ("15".equals(act) || "18".equals(act)) {
                JsonObject msg = o.has("msg") && o.get("msg").isJsonObject() ? o.getAsJsonObject("msg") : new JsonObject();
                msg.addProperty("t", "15".equals(act) ? "1" : "2"); // its type, as the chat lists show it: 1 text, 2 image
                text = o.toString();
                api.chat(room, o);
                socket.send(Api.obj("act", "19", "type", "1", "etag", msg.has("etag") ? msg.get("etag") : o.get("etag"))
                        .toString());
            }
            for (Member m : others()) m.socket.send(text);
            if (o != null) box.command(room, o);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            for (Member m : others()) m.socket.send(bytes);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            leave();
            webSocket.close(code, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            leave();
        }

        private List<Member> others() {
            synchronized (rooms) {
                List<Member> out = new ArrayList<>(rooms.getOrDefault(room, new ArrayList<>()));
                out.remove(this);
                return out;
            }
        }

        private void leave() {
            synchronized (rooms) {
                List<Member> members = rooms.get(room);
                if (members == null || !members.remove(this) || info == null) return;
            }
            JsonObject offline = info.deepCopy();
            offline.addProperty("act", "9");
            for (Member m : others()) m.socket.send(offline.toString());
        }
    }
}
