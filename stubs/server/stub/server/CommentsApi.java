// Stand-in for the Jalvevel server (see StandInServer.java): comments and conversations.
package stub.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import stub.server.StandInServer.ApiError;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Part of the stand-in server (see StandInServer): the managers' comments (filtered, sorted,
 * paged, unread counts, mark as read, acknowledge, who can read them) and their conversations
 * (messages paged newest first, replies and notes, mentionable managers).
 */
final class CommentsApi {
    static final List<String> REACTIONS = List.of("thanks_for_sharing", "great_idea", "working_on_it", "would_love_to_talk_in_person", "i_agree");

    private CommentsApi() {
    }

    static void routes(StandInServer s) {
        s.on("GET", "/v1/comments/contexts/([^/]+)", r -> {
            r.context(r.g(1));
            List<ObjectNode> comments = visible(r, r.g(1)).stream().filter(filters(r)).sorted(sorting(r)).toList();
            Doc d = new Doc(r.store);
            List<ObjectNode> page = page(r, d, comments);
            d.meta.put("unread", comments.stream().filter(c -> !read(r, c)).count());
            d.meta.putObject("page").put("total", comments.size()).put("number", pageNumber(r)).put("size", pageSize(r));
            return Reply.api(d.list(page.stream().map(c -> comment(d, r, c)).toList()));
        });
        s.on("GET", "/v1/comments/contexts/([^/]+)/unread", r -> {
            ObjectNode context = r.context(r.g(1));
            List<ObjectNode> unread = visible(r, r.g(1)).stream().filter(c -> !read(r, c)).toList();
            ObjectNode answer = Store.JSON.createObjectNode().put("unread", unread.size());
            if (r.store.rights(context.path("rights")).contains("comment:sensitive:read")) {
                answer.put("sensitive", unread.stream().filter(c -> c.path("sensitive").asBoolean()).count());
            } else {
                answer.putNull("sensitive");
            }
            return Reply.json(answer);
        });
        s.on("POST", "/v1/comments/contexts/([^/]+)/mark_as_read", r -> {
            r.context(r.g(1));
            visible(r, r.g(1)).stream().filter(c -> !read(r, c)).forEach(c -> r.store.record("reads",
                    Store.JSON.createObjectNode().put("employee", r.session.path("employee").asText()).put("comment", c.path("id").asText())));
            return Reply.ok();
        });
        s.on("GET", "/v1/comments/([^/]+)", r -> {
            Doc d = new Doc(r.store);
            return Reply.api(d.document(comment(d, r, commentFor(r, r.g(1), "read"))));
        });
        s.on("POST", "/v1/comments/([^/]+)/acknowledge", r -> {
            ObjectNode c = commentFor(r, r.g(1), "acknowledge");
            String type = r.attributes().path("type").asText();
            if (!REACTIONS.contains(type)) {
                throw new ApiError(400, "invalid_acknowledgement", "Unknown reaction " + type, null);
            }
            String employee = r.session.path("employee").asText();
            r.store.remove("acknowledgements", a -> a.path("comment").asText().equals(c.path("id").asText())
                    && a.path("employee").asText().equals(employee));
            r.store.record("acknowledgements", Store.JSON.createObjectNode().put("id", r.store.newId("ak"))
                    .put("comment", c.path("id").asText()).put("employee", employee).put("type", type).put("at", Store.now()));
            Doc d = new Doc(r.store);
            return Reply.api(d.document(comment(d, r, c)));
        });
        s.on("GET", "/v1/comments/([^/]+)/managers/contexts/([^/]+)", r -> {
            r.context(r.g(2));
            Doc d = new Doc(r.store);
            return Reply.api(d.list(readers(r, commentFor(r, r.g(1), "read")).stream().map(d::employee).toList()));
        });
        s.on("GET", "/v1/conversations/comments/([^/]+)/messages", r -> {
            ObjectNode c = commentFor(r, r.g(1), "conversation");
            List<ObjectNode> messages = r.store.where("messages", "comment", c.path("id").asText()).stream()
                    .sorted(Comparator.comparing((ObjectNode m) -> m.path("createdAt").asText()).reversed()).toList();
            Doc d = new Doc(r.store);
            return Reply.api(d.list(page(r, d, messages).stream().map(m -> message(d, r, m)).toList()));
        });
        s.on("POST", "/v1/conversations/comments/([^/]+)/messages(?:/contexts/([^/]+))?", r -> {
            ObjectNode c = commentFor(r, r.g(1), "conversation");
            if (r.g(2) != null) {
                r.context(r.g(2));
            }
            JsonNode a = r.attributes();
            String kind = a.path("kind").asText();
            if (!kind.equals("reply") && !kind.equals("note") || a.path("text").asText().isBlank()) {
                throw new ApiError(400, "invalid_message", "A message needs text and the kind reply or note", null);
            }
            if (!sharedContexts(r, c).stream().anyMatch(x -> r.store.rights(x.path("rights")).contains("conversation:write"))) {
                throw new ApiError(403, "forbidden", "No right to write in this conversation", null);
            }
            ObjectNode m = r.store.record("messages", Store.JSON.createObjectNode().put("id", r.store.newId("ms"))
                    .put("comment", c.path("id").asText()).put("employee", r.session.path("employee").asText()).put("kind", kind)
                    .put("anonymous", false).put("text", a.path("text").asText()).put("createdAt", Store.now()));
            Doc d = new Doc(r.store);
            return Reply.api(d.document(message(d, r, m)));
        });
        s.on("GET", "/v1/conversations/comments/([^/]+)/mentionable(?:/contexts/([^/]+))?", r -> {
            ObjectNode c = commentFor(r, r.g(1), "conversation");
            String q = r.q("q") == null ? "" : r.q("q").toLowerCase();
            int limit = r.q("limit") == null ? 10 : Integer.parseInt(r.q("limit"));
            Doc d = new Doc(r.store);
            return Reply.api(d.list(readers(r, c).stream()
                    .filter(e -> !e.path("id").asText().equals(r.session.path("employee").asText()))
                    .filter(e -> (" " + e.path("firstName").asText() + " " + e.path("lastName").asText()).toLowerCase().contains(" " + q))
                    .limit(limit).map(d::employee).toList()));
        });
    }

    /** The comments of a context the signed-in manager may see (sensitive ones only with comment:sensitive:read). */
    static List<ObjectNode> visible(Req r, String contextId) {
        boolean sensitive = r.store.rights(r.store.find("contexts", contextId).path("rights")).contains("comment:sensitive:read");
        return r.store.rows("comments").stream()
                .filter(c -> Store.texts(c.path("contexts")).contains(contextId))
                .filter(c -> sensitive || !c.path("sensitive").asBoolean()).toList();
    }

    /** The contexts that hold the comment and that the signed-in employee may see. */
    private static List<ObjectNode> sharedContexts(Req r, ObjectNode c) {
        List<String> mine = Store.texts(r.employee().path("contexts"));
        return Store.texts(c.path("contexts")).stream().filter(mine::contains).map(id -> r.store.find("contexts", id)).toList();
    }

    /** A comment the signed-in employee may use for read, acknowledge or conversation, else 404 or 403. */
    private static ObjectNode commentFor(Req r, String id, String use) {
        ObjectNode c = r.store.find("comments", id);
        if (c == null) {
            throw new ApiError(404, "not_found", "No comment " + id, null);
        }
        String type = c.path("commentType").asText();
        String right = switch (use) {
            case "acknowledge" -> "comment:" + type + ":acknowledge";
            case "conversation" -> "conversation:read";
            default -> "comment:" + type + ":read";
        };
        boolean allowed = sharedContexts(r, c).stream().anyMatch(x -> {
            List<String> rights = r.store.rights(x.path("rights"));
            return rights.contains(right) && (!c.path("sensitive").asBoolean() || rights.contains("comment:sensitive:read"));
        });
        if (!allowed) {
            throw new ApiError(403, "forbidden", "No access to comment " + id, null);
        }
        return c;
    }

    /** The managers who can read the comment: employees with access to one of its contexts. */
    private static List<ObjectNode> readers(Req r, ObjectNode c) {
        List<String> contexts = Store.texts(c.path("contexts"));
        return r.store.rows("employees").stream()
                .filter(e -> Store.texts(e.path("contexts")).stream().anyMatch(contexts::contains))
                .sorted(Comparator.comparing((ObjectNode e) -> e.path("firstName").asText() + e.path("lastName").asText())).toList();
    }

    static boolean read(Req r, ObjectNode c) {
        String employee = r.session.path("employee").asText();
        return r.store.rows("reads").stream().anyMatch(x -> x.path("employee").asText().equals(employee)
                && x.path("comment").asText().equals(c.path("id").asText()));
    }

    static List<ObjectNode> acknowledgements(Store store, ObjectNode c) {
        return store.where("acknowledgements", "comment", c.path("id").asText());
    }

    private static long messages(Store store, ObjectNode c, String kind) {
        return store.where("messages", "comment", c.path("id").asText()).stream()
                .filter(m -> kind == null || m.path("kind").asText().equals(kind)).count();
    }

    /** NPS group of a 0-10 score. */
    private static String responseType(JsonNode score) {
        return score.isNumber() ? score.asInt() >= 9 ? "promoter" : score.asInt() >= 7 ? "passive" : "detractor" : "none";
    }

    /** The query parameters the app sends (FilterParamsKt and its callers); repeated or comma-joined values OR together. */
    private static Predicate<ObjectNode> filters(Req r) {
        Predicate<ObjectNode> all = c -> true;
        for (Map.Entry<String, List<String>> entry : r.query.entrySet()) {
            Set<String> values = entry.getValue().stream().flatMap(v -> List.of(v.replaceAll("\\$in$", "").split(",")).stream())
                    .map(String::trim).collect(Collectors.toSet());
            String one = entry.getValue().get(0);
            Predicate<ObjectNode> p = switch (entry.getKey()) {
                case "filter[question.type]" -> c -> values.contains(switch (c.path("commentType").asText()) {
                    case "driver" -> "scale";
                    default -> c.path("commentType").asText();
                });
                case "filter[category.group]" -> c -> values.contains(switch (c.path("commentType").asText()) {
                    case "driver" -> "engagement";
                    case "value" -> "values";
                    default -> c.path("commentType").asText();
                });
                case "filter[answer.responseType]" -> c -> values.contains(responseType(c.path("score")));
                case "filter[answer.acknowledgedAt]" -> c -> acknowledgements(r.store, c).isEmpty() == one.equals("null");
                case "filter[message.noteCount]" -> c -> compare(messages(r.store, c, "note"), one);
                case "filter[message.count]" -> c -> compare(messages(r.store, c, null), one);
                case "filter[answer.sensitive]" -> c -> c.path("sensitive").asBoolean() == Boolean.parseBoolean(one);
                case "sensitive" -> c -> !(one.equals("1") || one.equals("true")) || c.path("sensitive").asBoolean();
                case "unread" -> c -> !(one.equals("1") || one.equals("true")) || !read(r, c);
                case "scope" -> c -> one.equals("new") ? !read(r, c) : !one.equals("sensitive") || c.path("sensitive").asBoolean();
                case "driver", "filter[driver]" -> c -> values.contains(category(r.store, c).path("legacyDriver").asText());
                case "filter[subdriver]" -> c -> values.contains(category(r.store, c).path("legacySubdriver").asText());
                case "categoryId", "filter[category]", "filter[categoryId]", "filter[category.id]" -> c -> {
                    JsonNode category = category(r.store, c);
                    return values.contains(category.path("id").asText()) || values.contains(category.path("parent").asText());
                };
                default -> null;
            };
            if (p != null) {
                all = all.and(p);
            }
        }
        return all;
    }

    /** "0$gt", "0$eq", "3$lt", "2" (equal) ... */
    private static boolean compare(long actual, String condition) {
        String[] parts = condition.split("\\$");
        long n = Long.parseLong(parts[0]);
        return switch (parts.length > 1 ? parts[1] : "eq") {
            case "gt" -> actual > n;
            case "ge", "gte" -> actual >= n;
            case "lt" -> actual < n;
            case "le", "lte" -> actual <= n;
            case "ne" -> actual != n;
            default -> actual == n;
        };
    }

    /** sort=answeredAt|score|messageCount, "-" for descending (or order=desc); newest first by default. */
    private static Comparator<ObjectNode> sorting(Req r) {
        String sort = r.q("sort") == null ? "-answeredAt" : r.q("sort");
        boolean descending = sort.startsWith("-") || "desc".equalsIgnoreCase(r.q("order"));
        String field = sort.replaceFirst("^[-+]", "");
        Comparator<ObjectNode> comparator = switch (field) {
            case "score" -> Comparator.comparingInt(c -> c.path("score").asInt(-1));
            case "messageCount" -> Comparator.comparingLong(c -> messages(r.store, c, null));
            default -> Comparator.comparing(c -> c.path("answeredAt").asText());
        };
        return descending ? comparator.reversed() : comparator;
    }

    static int pageSize(Req r) {
        String size = r.q("page[size]") != null ? r.q("page[size]") : r.q("per_page");
        return size != null ? Integer.parseInt(size) : r.store.config().path("pageSize").asInt(20);
    }

    static int pageNumber(Req r) {
        String number = r.q("page[number]") != null ? r.q("page[number]") : r.q("page");
        return number != null ? Math.max(1, Integer.parseInt(number)) : 1;
    }

    /** One page of the rows; sets the self and next links (next only when more rows follow). */
    static List<ObjectNode> page(Req r, Doc d, List<ObjectNode> rows) {
        int size = pageSize(r), number = pageNumber(r);
        d.links.put("self", link(r, number));
        if ((long) number * size < rows.size()) {
            d.links.put("next", link(r, number + 1));
        }
        return rows.subList(Math.min(rows.size(), (number - 1) * size), Math.min(rows.size(), number * size));
    }

    private static String link(Req r, int number) {
        List<String> parts = new ArrayList<>();
        r.query.forEach((key, values) -> {
            if (!key.equals("page[number]") && !key.equals("page")) {
                values.forEach(v -> parts.add(AuthApi.encode(key) + "=" + AuthApi.encode(v)));
            }
        });
        parts.add(AuthApi.encode("page[number]") + "=" + number);
        return r.path + "?" + String.join("&", parts);
    }

    static JsonNode category(Store store, ObjectNode c) {
        ObjectNode category = store.find("categories", c.path("category").asText());
        return category == null ? Store.JSON.createObjectNode() : category;
    }

    /** A comments resource as the signed-in manager sees it (CommentResource). */
    static ObjectNode comment(Doc d, Req r, ObjectNode c) {
        ObjectNode res = Doc.resource("comments", c.path("id").asText());
        ObjectNode a = Doc.attrs(res);
        a.putObject("commentRelevance").put("relevant", c.path("relevant").asBoolean());
        ObjectNode counts = a.putObject("acknowledgementCounts");
        REACTIONS.forEach(type -> counts.put(type, acknowledgements(r.store, c).stream().filter(x -> x.path("type").asText().equals(type)).count()));
        a.put("commentType", c.path("commentType").asText()).put("comment", c.path("comment").asText());
        a.set("score", c.get("score"));
        a.put("sensitive", c.path("sensitive").asBoolean());
        a.set("sensitiveMatches", c.has("sensitiveMatches") ? c.get("sensitiveMatches") : Store.JSON.createArrayNode());
        a.put("new", !read(r, c));
        JsonNode category = category(d.store, c);
        if (c.path("commentType").asText().equals("driver") && category.has("legacyDriver")) {
            a.put("driver", category.path("legacyDriver").asText());
        } else {
            a.putNull("driver");
        }
        a.put("answeredAt", c.path("answeredAt").asText()).put("closesAt", c.path("closesAt").asText());
        a.put("messageCount", messages(r.store, c, null));
        String me = r.session.path("employee").asText();
        acknowledgements(r.store, c).stream().filter(x -> x.path("employee").asText().equals(me)).findFirst().ifPresent(x -> {
            ObjectNode ack = Doc.resource("answer_acknowledgements", x.path("id").asText());
            Doc.attrs(ack).put("type", x.path("type").asText());
            d.rel(res, "acknowledgement", ack);
        });
        JsonNode q = c.path("question");
        ObjectNode question = Doc.resource("questions", q.path("id").asText());
        Doc.attrs(question).put("text", q.path("text").asText()).set("subdriver", category.get("legacySubdriver"));
        if (q.path("value").isObject()) {
            ObjectNode value = Doc.resource("values", q.path("value").path("id").asText());
            Doc.attrs(value).put("name", q.path("value").path("name").asText());
            d.rel(question, "value", value);
        }
        d.rel(res, "question", question);
        return res;
    }

    static ObjectNode message(Doc d, Req r, ObjectNode m) {
        ObjectNode res = Doc.resource("conversation_messages", m.path("id").asText());
        Doc.attrs(res).put("text", m.path("text").asText()).put("anonymous", m.path("anonymous").asBoolean())
                .put("createdAt", m.path("createdAt").asText()).put("kind", m.path("kind").asText())
                .put("isCurrentUser", m.path("employee").asText().equals(r.session.path("employee").asText()));
        if (!m.path("anonymous").asBoolean()) {
            d.rel(res, "employee", d.employee(r.store.find("employees", m.path("employee").asText())));
        }
        return res;
    }
}
