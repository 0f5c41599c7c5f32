// Stand-in for the Jalvevel server (see StandInServer.java): its GraphQL endpoint.
package stub.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Req;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the stand-in server (see StandInServer): GraphQL on POST / for the Apollo 2 client. It
 * answers the one operation the app sends, GetCommentsQuery(first, after, search): the signed-in
 * employee's own comments as a cursor-paged connection of CommentFragment nodes. It does not parse
 * GraphQL; it recognises the operation by name or by its "comments" field.
 */
final class GraphQl {
    private GraphQl() {
    }

    static void routes(StandInServer s) {
        s.on("POST", "/", GraphQl::execute);
    }

    /**
     * The query's field selection is ignored: each comment node always carries every field built
     * in node(), whatever the query asks for, whereas a GraphQL server returns only the fields the
     * query selects.
     */
    private static Reply execute(Req r) throws Exception {
        JsonNode request = r.json();
        String operation = request.path("operationName").asText("");
        String query = request.path("query").asText("");
        ObjectNode answer = Store.JSON.createObjectNode();
        if (!operation.equals("GetComments") && !query.contains("comments")) {
            answer.putNull("data");
            answer.putArray("errors").addObject().put("message", "Unknown operation " + operation);
            return Reply.json(answer);
        }
        JsonNode variables = request.path("variables");
        int first = variables.path("first").asInt(20);
        String search = variables.path("search").asText("").toLowerCase();
        int start = variables.path("after").isTextual() ? index(variables.path("after").asText()) + 1 : 0;
        List<ObjectNode> mine = r.store.where("comments", "author", r.session.path("employee").asText()).stream()
                .filter(c -> c.path("comment").asText().toLowerCase().contains(search))
                .sorted(Comparator.comparing((ObjectNode c) -> c.path("answeredAt").asText()).reversed()).toList();
        List<ObjectNode> page = mine.subList(Math.min(start, mine.size()), Math.min(start + first, mine.size()));
        ObjectNode me = answer.putObject("data").putObject("me").put("__typename", "Employee").put("id", r.session.path("employee").asText());
        ObjectNode connection = me.putObject("comments").put("__typename", "CommentConnection").put("totalCount", mine.size());
        ObjectNode pageInfo = connection.putObject("pageInfo").put("__typename", "PageInfo")
                .put("hasNextPage", start + page.size() < mine.size()).put("hasPreviousPage", start > 0);
        pageInfo.put("startCursor", page.isEmpty() ? null : cursor(start));
        pageInfo.put("endCursor", page.isEmpty() ? null : cursor(start + page.size() - 1));
        ArrayNode edges = connection.putArray("edges");
        for (int i = 0; i < page.size(); i++) {
            edges.addObject().put("__typename", "CommentEdge").put("cursor", cursor(start + i)).set("node", node(r.store, page.get(i)));
        }
        return Reply.json(answer);
    }

    /** The fields of comment2.CommentFragment; enum values as the REST API spells them. */
    private static ObjectNode node(Store store, ObjectNode c) {
        ObjectNode node = Store.JSON.createObjectNode().put("__typename", "Comment").put("id", c.path("id").asText())
                .put("type", c.path("commentType").asText()).put("createdAt", c.path("answeredAt").asText());
        node.set("scale", c.get("score"));
        node.put("text", c.path("comment").asText());
        ArrayNode acknowledgements = node.putArray("acknowledgements");
        CommentsApi.acknowledgements(store, c).forEach(a -> acknowledgements.addObject().put("__typename", "Acknowledgement")
                .put("id", a.path("id").asText()).put("type", a.path("type").asText()));
        node.putObject("question").put("__typename", "Question").put("text", c.path("question").path("text").asText())
                .put("id", c.path("question").path("id").asText());
        node.set("category", category(store, store.find("categories", c.path("category").asText())));
        if (node.get("category").isNull()) {
            node.putObject("category").put("__typename", "Category").put("id", "none").putNull("categoryName");
            ((ObjectNode) node.get("category")).putNull("parentCategory");
        }
        // The employee sees the replies, not the managers' internal notes.
        long replies = store.where("messages", "comment", c.path("id").asText()).stream()
                .filter(m -> m.path("kind").asText().equals("reply")).count();
        node.putObject("conversation").put("__typename", "Conversation").put("id", "cv-" + c.path("id").asText())
                .putObject("conversationMessages").put("__typename", "ConversationMessageConnection").put("totalCount", replies);
        return node;
    }

    private static JsonNode category(Store store, ObjectNode category) {
        if (category == null) {
            return Store.JSON.nullNode();
        }
        ObjectNode node = Store.JSON.createObjectNode().put("__typename", "Category").put("id", category.path("id").asText())
                .put("categoryName", category.path("nameTranslated").asText());
        node.set("parentCategory", category(store, store.find("categories", category.path("parent").asText())));
        return node;
    }

    private static String cursor(int index) {
        return Base64.getEncoder().encodeToString(("comment:" + index).getBytes(StandardCharsets.US_ASCII));
    }

    private static int index(String cursor) {
        try {
            return Integer.parseInt(new String(Base64.getDecoder().decode(cursor), StandardCharsets.US_ASCII).replace("comment:", ""));
        } catch (IllegalArgumentException e) {
            throw new StandInServer.ApiError(400, "invalid_cursor", "Unknown cursor " + cursor, null);
        }
    }
}
