// Stand-in for the Jalvevel server (see StandInServer.java): JSON:API documents.
package stub.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the stand-in server (see StandInServer): builds JSON:API documents with the types and
 * attribute names of the app's resource classes (com.jalvevel.network.*). Every related resource
 * goes into "included", since the app's converter needs the full resource of each relationship.
 */
final class Doc {
    final Store store;
    final ObjectNode meta = Store.JSON.createObjectNode();
    final ObjectNode links = Store.JSON.createObjectNode();
    private final ArrayNode included = Store.JSON.createArrayNode();
    private final Set<String> seen = new HashSet<>();

    Doc(Store store) {
        this.store = store;
    }

    static ObjectNode resource(String type, String id) {
        ObjectNode resource = Store.JSON.createObjectNode().put("type", type).put("id", id);
        resource.putObject("attributes");
        return resource;
    }

    static ObjectNode attrs(ObjectNode resource) {
        return (ObjectNode) resource.get("attributes");
    }

    /** A to-one relationship; nothing is written when the related resource is null. */
    void rel(ObjectNode resource, String name, ObjectNode related) {
        if (related != null) {
            resource.withObject("/relationships").putObject(name).set("data", identifier(related));
            include(related);
        }
    }

    void rels(ObjectNode resource, String name, List<ObjectNode> related) {
        ArrayNode data = resource.withObject("/relationships").putObject(name).putArray("data");
        related.forEach(r -> {
            data.add(identifier(r));
            include(r);
        });
    }

    private void include(ObjectNode resource) {
        if (seen.add(resource.get("type").asText() + ":" + resource.get("id").asText())) {
            included.add(resource);
        }
    }

    private static ObjectNode identifier(ObjectNode resource) {
        return Store.JSON.createObjectNode().put("type", resource.get("type").asText()).put("id", resource.get("id").asText());
    }

    /** The document for one resource or a list of them. */
    ObjectNode document(JsonNode data) {
        ObjectNode document = Store.JSON.createObjectNode();
        document.set("data", data);
        Set<String> primary = new HashSet<>();
        (data.isArray() ? data : Store.JSON.createArrayNode().add(data))
                .forEach(r -> primary.add(r.get("type").asText() + ":" + r.get("id").asText()));
        ArrayNode rest = document.putArray("included");
        included.forEach(r -> {
            if (!primary.contains(r.get("type").asText() + ":" + r.get("id").asText())) {
                rest.add(r);
            }
        });
        if (!meta.isEmpty()) {
            document.set("meta", meta);
        }
        if (!links.isEmpty()) {
            document.set("links", links);
        }
        return document;
    }

    ObjectNode list(List<ObjectNode> resources) {
        ArrayNode data = Store.JSON.createArrayNode();
        resources.forEach(data::add);
        return document(data);
    }

    // The resources several areas share.

    ObjectNode employee(ObjectNode e) {
        if (e == null) {
            return null;
        }
        ObjectNode r = resource("employees", e.get("id").asText());
        attrs(r).put("firstName", e.path("firstName").asText()).put("lastName", e.path("lastName").asText())
                .put("name", e.path("firstName").asText() + " " + e.path("lastName").asText())
                .set("avatar", e.get("avatar"));
        return r;
    }

    ObjectNode company(ObjectNode c) {
        ObjectNode r = resource("companies", c.get("id").asText());
        attrs(r).setAll(companyAttributes(c));
        return r;
    }

    /** CompanyResource's fields, as attributes or as the plain objects of a multiple_employments error. */
    static ObjectNode companyAttributes(ObjectNode c) {
        ObjectNode a = Store.JSON.createObjectNode();
        a.set("companyId", c.get("companyId"));
        a.put("name", c.path("name").asText()).put("abbreviation", c.path("abbreviation").asText());
        for (String field : new String[] {"features", "addOns", "logo", "settings"}) {
            a.set(field, c.get(field));
        }
        return a;
    }

    ObjectNode account(ObjectNode a) {
        ObjectNode r = resource("accounts", a.get("id").asText());
        attrs(r).put("email", a.path("email").asText());
        return r;
    }

    ObjectNode category(ObjectNode c) {
        if (c == null) {
            return null;
        }
        ObjectNode r = resource("categories", c.get("id").asText());
        ObjectNode a = attrs(r);
        for (String field : new String[] {"nameTranslated", "legacyDriver", "legacySubdriver", "descriptionTranslated", "main"}) {
            a.set(field, c.get(field));
        }
        rel(r, "parentCategory", category(store.find("categories", c.path("parent").asText())));
        return r;
    }

    ObjectNode context(ObjectNode c) {
        ObjectNode r = resource("contexts", c.get("id").asText());
        ObjectNode a = attrs(r).put("level", c.path("level").asText()).put("name", c.path("name").asText())
                .put("abbreviation", c.path("abbreviation").asText());
        a.set("direct", c.get("direct"));
        a.set("logo", c.get("logo"));
        ArrayNode rights = a.putArray("rights");
        store.rights(c.path("rights")).forEach(rights::add);
        JsonNode attribute = c.path("attribute");
        if (attribute.isObject()) {
            ObjectNode at = resource("attributes", attribute.path("id").asText());
            attrs(at).put("type", attribute.path("type").asText());
            rel(r, "attribute", at);
        }
        return r;
    }
}
