// Stand-in for the Jalvevel server (see StandInServer.java): settings, devices, uxflows, surveys, mail links.
package stub.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import stub.server.StandInServer.Access;
import stub.server.StandInServer.ApiError;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Req;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server (see StandInServer): account settings (mobile notifications), push
 * devices, the "don't ask again" flag of the acknowledge confirmation, the employee's open surveys
 * and the actions behind links in mails.
 */
final class AccountApi {
    private static final List<String> NOTIFICATIONS = List.of("conversation", "survey", "sensitiveComments", "daily", "system");

    private AccountApi() {
    }

    static void routes(StandInServer s) {
        s.on("GET", "/v1/accounts/me/settings", r -> Reply.json(settings(r.account())));
        s.on("PUT", "/v1/accounts/me/settings", r -> {
            ObjectNode current = (ObjectNode) settings(r.account()).get("mobileNotifications");
            JsonNode wanted = r.json().path("mobileNotifications");
            if (!wanted.isObject()) {
                throw new ApiError(400, "invalid_body", "mobileNotifications is required", null);
            }
            NOTIFICATIONS.forEach(name -> {
                if (wanted.has(name)) {
                    current.put(name, wanted.get(name).asBoolean());
                }
            });
            r.account().set("mobileNotifications", current);
            return Reply.json(settings(r.account()));
        });
        s.on("POST", "/v1/devices/register", r -> {
            JsonNode body = r.json();
            if (body.path("token").asText().isEmpty()) {
                throw new ApiError(400, "invalid_body", "token is required", null);
            }
            r.store.remove("devices", d -> d.path("token").asText().equals(body.path("token").asText()));
            ObjectNode device = r.store.record("devices", Store.JSON.createObjectNode().put("account", r.session.path("account").asText())
                    .put("app", body.path("app").asText()).put("token", body.path("token").asText()));
            device.set("notificationTypes", body.path("notificationTypes"));
            return Reply.ok();
        });
        s.on("POST", "/v1/devices/unregister", r -> {
            JsonNode body = r.json();
            r.store.remove("devices", d -> d.path("token").asText().equals(body.path("token").asText())
                    && d.path("account").asText().equals(r.session.path("account").asText()));
            return Reply.ok();
        });
        s.on("GET", "/v1/uxflows/account/dontAskConfirmationAcknowledge", r -> Reply.json(Store.JSON.createObjectNode()
                .put("completed", r.account().path("dontAskConfirmationAcknowledge").asBoolean())));
        s.on("POST", "/v1/uxflows/account/dontAskConfirmationAcknowledge", r -> {
            r.account().put("dontAskConfirmationAcknowledge", true);
            return Reply.ok();
        });
        s.on("GET", "/v1/responses/employee/open", r -> {
            Doc d = new Doc(r.store);
            return Reply.api(d.list(r.store.where("surveys", "employee", r.session.path("employee").asText()).stream()
                    .filter(x -> x.path("status").asText().equals("open")).map(x -> {
                        ObjectNode res = Doc.resource("responses", x.path("id").asText());
                        Doc.attrs(res).put("status", x.path("status").asText());
                        return res;
                    }).toList()));
        });
        s.on("POST", "/v1/mails/links/action", Access.OPEN, AccountApi::mailLink);
    }

    private static ObjectNode settings(ObjectNode account) {
        ObjectNode notifications = Store.JSON.createObjectNode();
        NOTIFICATIONS.forEach(name -> notifications.put(name, account.path("mobileNotifications").path(name).asBoolean(true)));
        ObjectNode settings = Store.JSON.createObjectNode();
        settings.set("mobileNotifications", notifications);
        return settings;
    }

    /**
     * Resolves a mail link by its mailLinkId: a login link answers how that account signs in
     * (login_sso, login_password or login_mail), a redirect link its path, an unsubscribe link turns
     * the daily mails off and answers completed.
     */
    private static Reply mailLink(Req r) throws Exception {
        String url = r.json().path("url").asText();
        Map<String, List<String>> query = new LinkedHashMap<>();
        try {
            StandInServer.parseForm(URI.create(url.trim()).getRawQuery(), query);
        } catch (IllegalArgumentException e) {
            throw new ApiError(400, "invalid_url", "Not a link: " + url, null);
        }
        String id = query.containsKey("mailLinkId") ? query.get("mailLinkId").get(0) : null;
        ObjectNode link = id == null ? null : r.store.find("mailLinks", id);
        if (link == null) {
            throw new ApiError(404, "not_found", "Unknown mail link", null);
        }
        ObjectNode answer = Store.JSON.createObjectNode();
        ObjectNode data = answer.putObject("data");
        ObjectNode account = r.store.account(link.path("email").asText());
        switch (link.path("action").asText()) {
            case "login" -> {
                ObjectNode ssoCompany = account == null ? null : r.store.where("employees", "account", account.path("id").asText()).stream()
                        .map(e -> r.store.find("companies", e.path("company").asText())).filter(c -> c.path("sso").asBoolean())
                        .findFirst().orElse(null);
                data.put("email", link.path("email").asText());
                if (ssoCompany != null) {
                    answer.put("action", "login_sso");
                    data.put("required", true).put("url", r.base() + "/sso/" + ssoCompany.path("id").asText() + "?email="
                            + AuthApi.encode(link.path("email").asText()) + "&relayState=" + AuthApi.encode("example://auth"));
                } else {
                    answer.put("action", account != null && account.path("password").isNull() ? "login_mail" : "login_password");
                }
            }
            case "redirect" -> {
                answer.put("action", "redirect");
                data.put("path", link.path("path").asText());
            }
            case "unsubscribe" -> {
                if (account != null) {
                    account.withObject("/mobileNotifications").put("daily", false);
                }
                answer.put("action", "completed");
                data.put("email", link.path("email").asText());
            }
            default -> answer.put("action", "ignore");
        }
        return Reply.json(answer);
    }
}
