// Stand-in for the Jalvevel server (see StandInServer.java): session, contexts, categories, scores, priorities.
package stub.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import stub.server.StandInServer.ApiError;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Req;

import java.util.List;
import java.util.Objects;

/**
 * Part of the stand-in server (see StandInServer): the session, the contexts, the categories
 * (drivers), the category scores and the driver priorities (set, remove, accept, reject).
 */
final class ScoresApi {
    private ScoresApi() {
    }

    static void routes(StandInServer s) {
        s.on("GET", "/v1/session", r -> {
            Doc d = new Doc(r.store);
            ObjectNode employee = r.employee();
            ObjectNode session = Doc.resource("sessions", "se-" + employee.path("id").asText());
            ArrayNode rights = Doc.attrs(session).putArray("rights");
            r.store.rights(employee.path("rights")).forEach(rights::add);
            Doc.attrs(session).putObject("brasario").put("accountId", r.account().path("id").asText())
                    .put("companyId", employee.path("company").asText());
            d.rel(session, "account", d.account(r.account()));
            d.rel(session, "company", d.company(r.store.find("companies", employee.path("company").asText())));
            d.rel(session, "employee", d.employee(employee));
            return Reply.api(d.document(session));
        });
        s.on("GET", "/v1/contexts", r -> {
            Doc d = new Doc(r.store);
            return Reply.api(d.list(Store.texts(r.employee().path("contexts")).stream()
                    .map(id -> d.context(r.store.find("contexts", id))).toList()));
        });
        s.on("GET", "/v1/categories", r -> {
            Doc d = new Doc(r.store);
            String group = r.q("filter[group]");
            return Reply.api(d.list(r.store.rows("categories").stream()
                    .filter(c -> group == null || c.path("group").asText().equals(group)).map(d::category).toList()));
        });
        s.on("GET", "/v1/scores/contexts/([^/]+)/(main|group)/([^/]+)", r -> {
            r.context(r.g(1));
            boolean main = r.g(2).equals("main");
            boolean withSubcategories = !"false".equals(r.q("includeSubcategories"));
            return scores(r, r.store.rows("categories").stream().filter(c -> c.path("group").asText().equals(r.g(3))).filter(c -> {
                ObjectNode parent = r.store.find("categories", c.path("parent").asText());
                boolean top = parent == null;
                if (main) {
                    return top ? c.path("main").asBoolean() : parent.path("main").asBoolean();
                }
                return top ? !c.path("main").asBoolean() : withSubcategories && !parent.path("main").asBoolean();
            }).toList());
        });
        s.on("GET", "/v1/scores/contexts/([^/]+)/category/([^/]+)", r -> {
            r.context(r.g(1));
            return scores(r, r.store.rows("categories").stream()
                    .filter(c -> c.path("id").asText().equals(r.g(2)) || c.path("parent").asText().equals(r.g(2))).toList());
        });
        String priority = "/v1/priorities/contexts/([^/]+)/v2/drivers/([^/]+)(?:/([^/]+))?";
        s.on("POST", priority + "/(accept|reject)", r -> changePriority(r, r.g(4)));
        s.on("POST", priority, r -> changePriority(r, null));
        s.on("DELETE", priority, r -> changePriority(r, "remove"));
    }

    /** The category_scores of the given categories in the request's context, the main category first. */
    private static Reply scores(Req r, List<ObjectNode> categories) {
        Doc d = new Doc(r.store);
        String contextId = r.g(1);
        return Reply.api(d.list(categories.stream()
                .sorted((a, b) -> Boolean.compare(a.hasNonNull("parent"), b.hasNonNull("parent")))
                .map(c -> r.store.rows("scores").stream()
                        .filter(x -> x.path("context").asText().equals(contextId) && x.path("category").asText().equals(c.path("id").asText()))
                        .findFirst().map(x -> score(d, r, c, x)).orElse(null))
                .filter(Objects::nonNull).toList()));
    }

    /** CategoryScoreResource, computed from a compact score row and the priorities table. */
    private static ObjectNode score(Doc d, Req r, ObjectNode category, ObjectNode row) {
        ObjectNode res = Doc.resource("category_scores", category.path("id").asText());
        ObjectNode a = Doc.attrs(res);
        ObjectNode scores = a.putObject("scores");
        scores.set("mean", row.get("mean"));
        JsonNode nps = row.path("nps");
        scores.set("nps", nps(nps));
        ObjectNode benchmark = scores.putObject("benchmark");
        benchmark.set("mean", row.get("benchmark"));
        benchmark.set("nps", nps(row.path("benchmarkNps")));
        benchmark.put("trueBenchmark", true).putNull("percentile");
        benchmark.putObject("info").put("type", "industry").put("name", "Industry benchmark");
        int size = row.path("participation").path(1).asInt();
        scores.putObject("confidence").put("rating", size >= 100 ? "high" : size >= 20 ? "medium" : "low");
        scores.put("size", size);
        ObjectNode priority = priority(r.store, row.path("context").asText(), category.path("legacyDriver").asText(),
                category.path("legacySubdriver").asText(null));
        String status = priority == null ? null : priority.path("status").asText();
        a.put("classification", "set".equals(status) ? "priority" : "suggested".equals(status) ? "suggested_priority"
                : row.path("classification").asText("other"));
        a.put("priorityStatus", status);
        a.putObject("participation").put("mean", row.path("participation").path(0).asDouble() * 100).put("total", Math.round(size / row.path("participation").path(0).asDouble()));
        ObjectNode previous = a.putObject("changes").putObject("previous");
        previous.set("mean", row.get("previous"));
        previous.set("nps", nps(row.path("previousNps")));
        previous.put("time", r.store.config().path("previousRoundAt").asText());
        a.set("rank", row.get("rank"));
        a.put("statusSetAt", priority == null ? null : priority.path("setAt").asText(null));
        d.rel(res, "category", d.category(category));
        if (row.path("story").isArray()) {
            ObjectNode story = Doc.resource("stories", "st-" + row.path("context").asText() + "-" + category.path("id").asText());
            Doc.attrs(story).set("texts", row.get("story"));
            d.rel(res, "story", story);
        }
        if (priority != null) {
            d.rel(res, "setByEmployee", d.employee(r.store.find("employees", priority.path("setBy").asText())));
        }
        return res;
    }

    /** NPS data from [promoters, passives, detractors] in percent; the score is promoters minus detractors. */
    private static JsonNode nps(JsonNode counts) {
        if (!counts.isArray()) {
            return Store.JSON.nullNode();
        }
        return Store.JSON.createObjectNode().put("promoters", counts.path(0).asInt()).put("passives", counts.path(1).asInt())
                .put("detractors", counts.path(2).asInt()).put("score", (double) counts.path(0).asInt() - counts.path(2).asInt())
                .putNull("percentile");
    }

    private static ObjectNode priority(Store store, String context, String driver, String subdriver) {
        return store.rows("priorities").stream().filter(p -> p.path("context").asText().equals(context)
                && p.path("driver").asText().equals(driver) && Objects.equals(p.path("subdriver").asText(null), subdriver))
                .findFirst().orElse(null);
    }

    /** action null sets, "remove" removes, "accept" and "reject" answer a suggested priority. */
    private static Reply changePriority(Req r, String action) {
        ObjectNode context = r.context(r.g(1));
        if (!r.store.rights(context.path("rights")).contains("priority:admin")) {
            throw new ApiError(403, "forbidden", "No right to manage priorities here", null);
        }
        String driver = r.g(2), subdriver = r.g(3);
        boolean known = r.store.rows("categories").stream().anyMatch(c -> c.path("legacyDriver").asText().equals(driver)
                && Objects.equals(c.path("legacySubdriver").asText(null), subdriver));
        if (!known) {
            throw new ApiError(404, "not_found", "No driver " + driver + (subdriver == null ? "" : "/" + subdriver), null);
        }
        ObjectNode existing = priority(r.store, context.path("id").asText(), driver, subdriver);
        boolean suggested = existing != null && existing.path("status").asText().equals("suggested");
        if (("accept".equals(action) || "reject".equals(action)) && !suggested) {
            throw new ApiError(409, "not_suggested", "This driver is not a suggested priority", null);
        }
        if ("remove".equals(action)) {
            r.store.remove("priorities", p -> p == existing);
            return Reply.ok();
        }
        ObjectNode priority = existing != null ? existing : r.store.record("priorities", Store.JSON.createObjectNode()
                .put("context", context.path("id").asText()).put("driver", driver).put("subdriver", subdriver));
        priority.put("status", "reject".equals(action) ? "rejected" : "set").put("setBy", r.session.path("employee").asText())
                .put("setAt", Store.now());
        return Reply.ok();
    }
}
