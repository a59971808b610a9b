/* Stand-in for the classroom box, the room's own device that runs its big screens and tells the room the state of the
 * class (it commands devices and is not rebuilt): switched on in a classroom of the store, it is found as the app finds
 * the box, by its datagram to this machine's port 9601 (two bytes of length, then its JSON), sent from a loopback
 * address of its own (127.0.0.2); on port 80 there it answers "status" (the room, its school, its class going on and
 * its websocket's port), takes websockets into the unit's room of the server stand-in, and keeps the files that the
 * teacher's scene tab saves to it (list, save, rename, delete, and each file and its page pictures under file/0/; a page
 * picture is the server stand-in's default one, as no renderer runs). In the rooms it turns the
 * commands that the teacher app sends to the room's devices (act 6, to "[D]") into the board's state that the student
 * app reads (act 7, mod NDSVIEW, {mn: ...}), tells the room the rounds of the answer race that the platform opens
 * (RESPONDER), names the speaker when a class starts (mod GLOBAL, SYSTEM) and says that the class is over when it ends
 * (act 12). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class ClassroomBox {
    private final AppServer server;
    /** While on: its classroom, its control server (status and websocket) and the socket it sends its datagram from. */
    private String classroomId;
    private MockWebServer control;
    private DatagramSocket udp;
    /** The scene files saved to it, by id (32 hex digits, as an md5; the scene tab takes an id "1" for a local file): each
     * its user's, with its list row and its bytes. */
    private final Map<String, SceneFile> scene = new LinkedHashMap<>();

    private static final class SceneFile {
        final String uid;
        final JsonObject row;
        final byte[] bytes;

        SceneFile(String uid, JsonObject row, byte[] bytes) {
            this.uid = uid;
            this.row = row;
            this.bytes = bytes;
        }
    }

    ClassroomBox(AppServer server) {
        this.server = server;
    }

    /** Switches the box on in a classroom: every half second it tells this machine's port 9601 that it is there. */
    public synchronized void on(String classroomId) throws IOException {
        off();
        this.classroomId = classroomId;
        InetAddress address = InetAddress.getByName("127.0.0.2");
        control = new MockWebServer();
        control.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        control.start(address, 80);
        DatagramSocket socket = new DatagramSocket(0, address);
        udp = socket;
        Thread broadcast = new Thread(() -> {
            try {
                while (!socket.isClosed()) {
                    byte[] info = state().toString().getBytes(StandardCharsets.UTF_8);
                    byte[] data = ByteBuffer.allocate(info.length + 2).putShort((short) info.length).put(info).array();
                    socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), 9601));
                    Thread.sleep(500);
                }
            } catch (IOException | InterruptedException off) {
                // switched off
            }
        }, "classroom box");
        broadcast.setDaemon(true);
        broadcast.start();
    }

    /** Switched off: it sends nothing and answers nothing more. */
    public synchronized void off() throws IOException {
        if (udp != null) udp.close();
        if (control != null) control.shutdown();
        udp = null;
        control = null;
    }

    /** What it tells of its room (LocalServerInfo); its websocket is on its control server's port. */
    private JsonObject state() {
        JsonObject state = server.api.classroomState(classroomId);
        state.add("wsAddress", Api.obj("port", 80));
        return state;
    }

    /** Its control server: "status" ({msg: its state as a JSON string}), websockets into the room of the unit that
     * the path ends with, the scene files' requests and their files. */
    private MockResponse answer(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) return server.join(path);
        if ("/status".equals(path)) return new MockResponse().setBody(Api.obj("msg", state().toString()).toString());
        if (path.matches("/(list|save|info|delete)")) return scene(path, request);
        List<String> at = request.getRequestUrl().pathSegments();
        if (at.size() == 5 && at.get(0).equals("file") && at.get(1).equals("0")) return file(at.get(2), at.get(3), at.get(4));
        return new MockResponse().setResponseCode(404);
    }

    /** A user's (USRID) scene files: list ({USRID: [{ID, Ext, Info: {name, page} as a JSON string, CreateTime}]}), save
     * (the file as the body, EXT its suffix with the dot, info {name} escaped: {ID, Page}), info (RID renamed to INFO, {name
     * escaped, page}: "Done") and delete (RID: "Done"); escaped as StringUtils.string2Unicode does. */
    private synchronized MockResponse scene(String path, RecordedRequest request) {
        String uid = request.getHeader("USRID"), id = request.getHeader("RID");
        if ("/list".equals(path)) {
            JsonArray rows = new JsonArray();
            for (SceneFile f : scene.values()) if (f.uid.equals(uid)) rows.add(f.row);
            return new MockResponse().setBody(Api.obj(uid, rows).toString());
        }
        if ("/save".equals(path)) {
            byte[] bytes = request.getBody().readByteArray();
            JsonObject info = JsonParser.parseString(unescape(request.getHeader("info"))).getAsJsonObject();
            info.addProperty("page", Api.pages(bytes));
            id = UUID.randomUUID().toString().replace("-", "");
            scene.put(id, new SceneFile(uid, Api.obj("ID", id, "Ext", request.getHeader("EXT"), "Info", info.toString(),
                    "CreateTime", Api.now()), bytes));
            return new MockResponse().setBody(Api.obj("ID", id, "Page", info.get("page")).toString());
        }
        SceneFile file = id == null ? null : scene.get(id);
        if (file == null || !file.uid.equals(uid)) return new MockResponse().setBody("Resource Not Found");
        if ("/info".equals(path)) {
            JsonObject info = JsonParser.parseString(request.getHeader("INFO")).getAsJsonObject();
            info.addProperty("name", unescape(Api.str(info, "name")));
            file.row.addProperty("Info", info.toString());
        } else {
            scene.remove(id);
        }
        return new MockResponse().setBody("Done");
    }

    /** file/0/{uid}/{id}/source.{suffix}: the saved file; {n}.jpg: its page n, the default picture. */
    private synchronized MockResponse file(String uid, String id, String name) {
        SceneFile file = scene.get(id);
        if (file == null || !file.uid.equals(uid)) return new MockResponse().setResponseCode(404);
        if (name.startsWith("source.")) return new MockResponse().setBody(new Buffer().write(file.bytes));
        return name.matches("\\d+\\.jpg") ? server.api.serveFile(Api.DEFAULT_IMAGE) : new MockResponse().setResponseCode(404);
    }

    /** StringUtils.string2Unicode's escapes (a backslash, "u" and four hex digits) back to their characters. */
    private static String unescape(String s) {
        Matcher m = Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(s);
        StringBuffer out = new StringBuffer();
        while (m.find()) m.appendReplacement(out, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1), 16))));
        return m.appendTail(out).toString();
    }

    /** A teacher's command to the devices of a unit's room: the board's state it puts up, if any. */
    void command(String unitId, JsonObject message) {
        if (!"6".equals(Api.str(message, "act")) || !"[D]".equals(Api.str(message, "to")) || !message.has("msg")
                || !message.get("msg").isJsonObject()) return;
        JsonObject cmd = message.getAsJsonObject("msg");
        JsonObject view;
        switch (String.valueOf(Api.str(cmd, "cmd"))) {
            case "SIGN-BEGIN":
                view = Api.obj("mn", "SIGN", "sign_id", cmd.get("sign_id"));
                break;
            case "QUIZ-START":
                view = Api.obj("mn", "QUIZ-START", "quiz_id", cmd.get("quiz_id"));
                break;
            case "QUIZ-STOP":
                view = Api.obj("mn", "QUIZ-STOP");
                break;
            case "DOODLE-BEGIN":
                view = Api.obj("mn", "DOODLE-BEGIN", "wechat_graffiti_id", cmd.get("wechat_graffiti_id"));
                break;
            case "DISPLAY": // a resource on a screen (srn): its courseware id, page and address
                JsonArray scn = new JsonArray();
                scn.add(Api.obj("rid", cmd.get("id"), "pg", cmd.get("page"), "url", cmd.get("url"), "md5", cmd.get("md5"),
                        "sid", cmd.get("srn")));
                view = Api.obj("mn", "RES", "scn", scn);
                break;
            case "SIGN-END":
            case "DOODLE-END":
            case "CANCEL": // the projection taken down
                view = Api.obj("mn", "NULL");
                break;
            default:
                return;
        }
        server.announce(unitId, Api.obj("act", "7", "mod", "NDSVIEW", "msg", view));
    }

    /** A round of the unit's answer race changed on the platform (status 2 the race brought in, 1 begun, 3 ended, 0
     * withdrawn): the race dialog's type (1 opened, 3 answers taken, 4 the winner known, 2 stopped) with the round. */
    void race(String unitId, String status, String raceId) {
        String type = "2".equals(status) ? "1" : "1".equals(status) ? "3" : "3".equals(status) ? "4" : "2";
        server.announce(unitId, Api.obj("act", "7", "mod", "NDSVIEW", "msg", Api.obj("mn", "RESPONDER", "type", type, "qaid", raceId)));
    }

    /** The unit's status changed: a started class names its speaker, an ended one is over for the whole room. */
    void unitStatus(String unitId, String status, JsonObject speaker) {
        if ("1".equals(status)) server.announce(unitId, speaker);
        if ("2".equals(status)) server.announce(unitId, Api.obj("act", "12", "msg", Api.obj("stat", "2")));
    }
}
