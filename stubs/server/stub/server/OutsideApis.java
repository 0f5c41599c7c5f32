// Stand-ins for the BrasarioPX and Rollbar servers, which can't be had here (see StandInServer.java).
package stub.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import stub.server.StandInServer.Access;
import stub.server.StandInServer.ApiError;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Req;

import java.io.IOException;
import java.util.UUID;

/**
 * Part of the stand-in server (see StandInServer): the outside services the app's libraries call,
 * reached through their proxy or endpoint settings. BrasarioPX: settings (/rte/v2/mobile/config),
 * engagements (/rte/v1/mobile/engagements/fetch), any other GET under /rte/ answered {}, and any
 * POST under /rte/ taken as an event batch, recorded in pxEvents (the SDK's upload class is missing,
 * so its path is not known yet). Rollbar: items posted to /api/1/item/, recorded in rollbarItems.
 */
final class OutsideApis {
    private OutsideApis() {
    }

    static void routes(StandInServer s) {
        s.on("GET", "/rte/v2/mobile/config", Access.OPEN, r -> {
            if (r.q("apiKey") == null || r.q("apiKey").isEmpty()) {
                throw new ApiError(400, "missing_api_key", "apiKey is required", null);
            }
            return Reply.json(r.store.state().path("brasario").path("config"));
        });
        s.on("GET", "/rte/v1/mobile/engagements/fetch", Access.OPEN, r -> {
            ObjectNode answer = Store.JSON.createObjectNode();
            answer.set("engagements", r.store.state().path("brasario").path("engagements"));
            return Reply.json(answer);
        });
        s.on("GET", "/rte/.+", Access.OPEN, r -> Reply.ok());
        s.on("POST", "/rte/.+", Access.OPEN, r -> {
            ObjectNode batch = r.store.record("pxEvents", Store.JSON.createObjectNode().put("path", r.path)
                    .put("query", r.ex.getRequestURI().getRawQuery()).put("at", Store.now()));
            batch.set("body", body(r));
            return Reply.ok();
        });
        s.on("POST", "/api/1/item", Access.OPEN, r -> {
            r.store.record("rollbarItems", (ObjectNode) Store.JSON.createObjectNode().set("payload", body(r)));
            String uuid = UUID.randomUUID().toString();
            return Reply.json((ObjectNode) Store.JSON.createObjectNode().put("err", 0).set("result",
                    Store.JSON.createObjectNode().putNull("id").put("uuid", uuid)));
        });
    }

    /** The body as JSON when it parses, else as text. */
    private static JsonNode body(Req r) throws IOException {
        try {
            return Store.JSON.readTree(r.bytes());
        } catch (IOException e) {
            return Store.JSON.getNodeFactory().textNode(r.text());
        }
    }
}
