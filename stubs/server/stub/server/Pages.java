// Stand-in for the Jalvevel server (see StandInServer.java): the survey and lesson web pages, images.
package stub.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import stub.server.StandInServer.Access;
import stub.server.StandInServer.ApiError;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Req;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Part of the stand-in server (see StandInServer): the web pages the app opens in its WebViews.
 * Survey pages /employee/{transferToken}/{responseId} and /answer/{responseId} show the questions
 * and POST the answers back to the same address (recorded in surveyAnswers, the response then
 * completed); the lesson page /course/{courseId}/lesson/{lessonId} steps through the slides; the
 * images the store links to are served under /img and /avatars.
 */
final class Pages {
    private Pages() {
    }

    static void routes(StandInServer s) {
        s.on("GET", "/employee/([^/]+)/([^/]+)", Access.OPEN, r -> surveyPage(r, employeeOfToken(r, r.g(1)), r.g(2)));
        s.on("POST", "/employee/([^/]+)/([^/]+)", Access.OPEN, r -> submit(r, employeeOfToken(r, r.g(1)), r.g(2)));
        s.on("GET", "/answer/([^/]+)", Access.OPEN, r -> surveyPage(r, null, r.g(1)));
        s.on("POST", "/answer/([^/]+)", Access.OPEN, r -> submit(r, null, r.g(1)));
        s.on("GET", "/course/([^/]+)/lesson/([^/]+)", Access.OPEN, r -> {
            ObjectNode course = r.store.find("courses", r.g(1));
            ObjectNode lesson = r.store.find("lessons", r.g(2));
            if (course == null || lesson == null || !Store.texts(course.path("lessons")).contains(r.g(2))) {
                throw new ApiError(404, "not_found", "No such lesson", null);
            }
            ObjectNode data = Store.JSON.createObjectNode().put("courseId", r.g(1)).put("lessonId", r.g(2))
                    .put("title", lesson.path("title").asText()).put("length", lesson.path("length").asInt());
            data.set("learnings", lesson.path("learnings"));
            data.set("suggestedActionTexts", lesson.path("suggestedActionTexts"));
            return page("lesson.html", data);
        });
        s.on("GET", "/img/([^/]+)\\.png", Access.OPEN, r -> image(r.g(1), 160, 90));
        s.on("GET", "/avatars/([^/]+)\\.png", Access.OPEN, r -> image(r.g(1), 64, 64));
    }

    /** The picture behind an image link of the store (a course, lesson, tutorial or avatar): one solid colour, told apart by its name. */
    private static Reply image(String name, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 256f, 0.5f, 0.8f));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new Reply(200, "image/png", png.toByteArray());
    }

    /** The employee a survey transfer token was issued to, or null when the token is unknown or expired. */
    private static String employeeOfToken(Req r, String token) {
        return r.store.rows("transferTokens").stream()
                .filter(t -> t.path("token").asText().equals(token) && t.path("expires").asLong() > System.currentTimeMillis())
                .map(t -> t.path("employee").asText()).findFirst().orElse("");
    }

    /** The open survey response, checked against the token's employee when there is one; else why not. */
    private static Object survey(Req r, String employee, String responseId) {
        ObjectNode survey = r.store.find("surveys", responseId);
        if ("".equals(employee)) {
            return "This survey link has expired.";
        }
        if (survey == null || employee != null && !survey.path("employee").asText().equals(employee)) {
            return "This survey does not exist.";
        }
        if (!survey.path("status").asText().equals("open")) {
            return "This survey is closed or already answered.";
        }
        return survey;
    }

    private static Reply surveyPage(Req r, String employee, String responseId) throws IOException {
        Object survey = survey(r, employee, responseId);
        ObjectNode data = Store.JSON.createObjectNode();
        if (survey instanceof ObjectNode s) {
            data.put("title", s.path("title").asText()).put("submitUrl", r.path).set("questions", s.path("questions"));
        } else {
            data.put("error", (String) survey);
        }
        return page("survey.html", data);
    }

    /** Records {"answers": {questionId: value}}; every scale question needs a whole number from 0 to 10. */
    private static Reply submit(Req r, String employee, String responseId) throws IOException {
        Object found = survey(r, employee, responseId);
        if (!(found instanceof ObjectNode survey)) {
            throw new ApiError(409, "survey_unavailable", (String) found, null);
        }
        JsonNode answers = r.json().path("answers");
        for (JsonNode q : survey.path("questions")) {
            JsonNode answer = answers.path(q.path("id").asText());
            boolean scale = q.path("type").asText().equals("scale");
            if (scale && !(answer.isIntegralNumber() && answer.asInt() >= 0 && answer.asInt() <= 10)
                    || !scale && !answer.isMissingNode() && !answer.isTextual()) {
                throw new ApiError(400, "invalid_answers", "Answer every question: " + q.path("text").asText(), null);
            }
        }
        ObjectNode row = r.store.record("surveyAnswers", Store.JSON.createObjectNode().put("survey", responseId)
                .put("employee", survey.path("employee").asText()).put("at", Store.now()));
        row.set("answers", answers);
        survey.put("status", "completed");
        return Reply.json(Store.JSON.createObjectNode().put("status", "completed"));
    }

    private static Reply page(String template, JsonNode data) throws IOException {
        try (InputStream in = Pages.class.getResourceAsStream(template)) {
            String json = new String(Store.write(data), StandardCharsets.UTF_8).replace("</", "<\\/");
            return Reply.html(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{{DATA}}", json));
        }
    }
}
