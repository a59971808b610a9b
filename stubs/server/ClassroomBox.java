/* Stand-in for the classroom box, the room's own device that runs its big screens and tells the room the state of the
 * class (found by a UDP broadcast on the local network; it commands devices and is not rebuilt): a plain role in the
 * server stand-in's websocket rooms. It turns the commands that the teacher app sends to the room's devices (act 6, to
 * "[D]") into the board's state that the student app reads (act 7, mod NDSVIEW, {mn: ...}), tells the room the rounds of
 * the answer race that the platform opens (RESPONDER), names the speaker when a class starts (mod GLOBAL, SYSTEM) and
 * says that the class is over when it ends (act 12). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class ClassroomBox {
    private final AppServer server;

    ClassroomBox(AppServer server) {
        this.server = server;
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
