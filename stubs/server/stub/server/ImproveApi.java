// Stand-in for the Jalvevel server (see StandInServer.java): improve resources, courses, lesson progress.
package stub.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import stub.server.StandInServer.ApiError;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Req;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in server (see StandInServer): improve resources (tutorials and courses),
 * featured courses, company resources, courses with the signed-in account's lesson progress, and
 * the lesson progress updates.
 */
final class ImproveApi {
    private ImproveApi() {
    }

    static void routes(StandInServer s) {
        s.on("GET", "/v1/improve/contexts/([^/]+)/v2", r -> {
            r.context(r.g(1));
            String contentType = r.q("filter[contentType]"), resourceType = r.q("filter[tutorial.resourceType]");
            String driver = r.q("filter[driver]"), provider = r.q("filter[provider]");
            List<ObjectNode> rows = new ArrayList<>();
            r.store.rows("tutorials").forEach(t -> rows.add(Store.JSON.createObjectNode().put("contentType", "tutorial").set("item", t)));
            r.store.rows("courses").forEach(c -> rows.add(Store.JSON.createObjectNode().put("contentType", "course").set("item", c)));
            List<ObjectNode> matching = rows.stream()
                    .filter(x -> provider == null || provider.equals("jalvevel"))
                    .filter(x -> contentType == null || contentType.equals(x.path("contentType").asText()))
                    .filter(x -> resourceType == null || resourceType.equals(x.path("item").path("resourceType").asText()))
                    .filter(x -> driver == null || driver.equals(x.path("item").path("driver").asText())).toList();
            Doc d = new Doc(r.store);
            return Reply.api(d.list(CommentsApi.page(r, d, matching).stream().map(x -> {
                ObjectNode item = (ObjectNode) x.get("item");
                ObjectNode res = Doc.resource("improve_resources", "ir-" + item.path("id").asText());
                Doc.attrs(res).put("contentType", x.path("contentType").asText()).put("driver", item.path("driver").asText());
                if (x.path("contentType").asText().equals("tutorial")) {
                    d.rel(res, "tutorial", tutorial(item));
                } else {
                    d.rel(res, "course", course(d, r, item));
                }
                return res;
            }).toList()));
        });
        s.on("GET", "/v1/improve/contexts/([^/]+)/v2/featured", r -> {
            r.context(r.g(1));
            Doc d = new Doc(r.store);
            return Reply.api(d.list(r.store.rows("courses").stream().filter(c -> c.path("featured").asBoolean())
                    .filter(c -> r.q("filter[driver]") == null || r.q("filter[driver]").equals(c.path("driver").asText()))
                    .map(c -> course(d, r, c)).toList()));
        });
        s.on("GET", "/v1/company_resources", r -> {
            String status = r.q("filter[status]"), driver = r.q("filter[driver]");
            Doc d = new Doc(r.store);
            return Reply.api(d.list(r.store.where("companyResources", "company", r.employee().path("company").asText()).stream()
                    .filter(c -> status == null || status.equals(c.path("status").asText()))
                    .filter(c -> driver == null || driver.equals(c.path("driver").asText()))
                    .map(c -> {
                        ObjectNode res = Doc.resource("company_resources", c.path("id").asText());
                        for (String field : new String[] {"resourceType", "title", "link", "description", "image"}) {
                            Doc.attrs(res).set(field, c.get(field));
                        }
                        return res;
                    }).toList()));
        });
        s.on("GET", "/v1/courses/([^/]+)", r -> {
            Doc d = new Doc(r.store);
            return Reply.api(d.document(course(d, r, course(r.store, r.g(1)))));
        });
        s.on("PATCH", "/v1/lesson_progress", r -> {
            JsonNode a = r.attributes();
            ObjectNode course = course(r.store, a.path("courseId").asText());
            String lessonId = a.path("lessonId").asText();
            ObjectNode lesson = r.store.find("lessons", lessonId);
            if (lesson == null || !Store.texts(course.path("lessons")).contains(lessonId)) {
                throw new ApiError(404, "not_found", "No lesson " + lessonId + " in this course", null);
            }
            int slide = a.path("slideNumber").asInt();
            if (slide < 0 || slide > lesson.path("length").asInt()) {
                throw new ApiError(400, "invalid_slide", "Slide " + slide + " is outside the lesson", null);
            }
            String account = r.session.path("account").asText();
            r.store.remove("lessonProgress", p -> p.path("account").asText().equals(account)
                    && p.path("courseId").asText().equals(course.path("id").asText()) && p.path("lessonId").asText().equals(lessonId));
            ObjectNode progress = r.store.record("lessonProgress", Store.JSON.createObjectNode().put("account", account)
                    .put("courseId", course.path("id").asText()).put("lessonId", lessonId).put("slideNumber", slide)
                    .put("completed", a.path("completed").asBoolean()));
            ObjectNode res = Doc.resource("lesson_progress", account + "-" + lessonId);
            Doc.attrs(res).setAll(progress);
            Doc.attrs(res).remove("account");
            return Reply.api(new Doc(r.store).document(res));
        });
    }

    private static ObjectNode course(Store store, String id) {
        ObjectNode course = store.find("courses", id);
        if (course == null) {
            throw new ApiError(404, "not_found", "No course " + id, null);
        }
        return course;
    }

    private static ObjectNode tutorial(ObjectNode t) {
        ObjectNode res = Doc.resource("tutorials", t.path("id").asText());
        for (String field : new String[] {"title", "description", "driver", "resourceType", "screenshot", "source", "url", "author"}) {
            Doc.attrs(res).set(field, t.get(field));
        }
        return res;
    }

    /** CourseResource with its lessons, each with the signed-in account's slide and completion. */
    static ObjectNode course(Doc d, Req r, ObjectNode c) {
        ObjectNode res = Doc.resource("courses", c.path("id").asText());
        for (String field : new String[] {"title", "description", "driver", "totalDuration", "imageSrc", "imageBackgroundColor", "publicationDate"}) {
            Doc.attrs(res).set(field, c.get(field));
        }
        d.rels(res, "lessons", Store.texts(c.path("lessons")).stream().map(id -> {
            ObjectNode lesson = r.store.find("lessons", id);
            ObjectNode progress = r.store.rows("lessonProgress").stream()
                    .filter(p -> p.path("account").asText().equals(r.session.path("account").asText())
                            && p.path("courseId").asText().equals(c.path("id").asText()) && p.path("lessonId").asText().equals(id))
                    .findFirst().orElse(null);
            ObjectNode l = Doc.resource("lessons", id);
            for (String field : new String[] {"title", "duration", "imageSrc", "length", "learnings", "suggestedActionTexts"}) {
                Doc.attrs(l).set(field, lesson.get(field));
            }
            Doc.attrs(l).put("slideNumber", progress == null ? 0 : progress.path("slideNumber").asInt())
                    .put("completed", progress != null && progress.path("completed").asBoolean());
            return l;
        }).toList());
        return res;
    }
}
