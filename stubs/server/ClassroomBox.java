/* Stand-in for the classroom box, the room's own device that runs its big screens and tells the room the state of the
 * class (it commands devices and is not rebuilt): switched on in a classroom of the store, it is found as the app finds
 * the box, by its datagram to this machine's port 9601 (two bytes of length, then its JSON), sent from a loopback
 * address of its own (127.0.0.2); on port 80 there it answers "status" (the room, its school, its class going on and
 * its websocket's port) and takes websockets into the unit's room of the server stand-in. In the rooms it turns the
 * commands that the teacher app sends to the room's devices (act 6, to "[D]") into the board's state that the student
 * app reads (act 7, mod NDSVIEW, {mn: ...}), tells the room the rounds of the answer race that the platform opens
 * (RESPONDER), names the speaker when a class starts (mod GLOBAL, SYSTEM) and says that the class is over when it ends
 * (act 12). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class ClassroomBox {
    private final AppServer server;
    /** While on: its classroom, its control server (status and websocket) and the socket it sends its datagram from. */
    private String classroomId;
    private MockWebServer control;
    private DatagramSocket udp;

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

    /** Its control server: "status" ({msg: its state as a JSON string}), and websockets into the room of the unit that
     * the path ends with. */
    private MockResponse answer(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) return server.join(path);
        if ("/status".equals(path)) return new MockResponse().setBody(Api.obj("msg", state().toString()).toString());
        return new MockResponse().setResponseCode(404);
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
