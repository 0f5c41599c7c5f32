// Stand-in for the Jalvevel server (see StandInServer.java): sign-in and tokens.
package stub.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import stub.server.StandInServer.Access;
import stub.server.StandInServer.ApiError;
import stub.server.StandInServer.Reply;
import stub.server.StandInServer.Req;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

/**
 * Part of the stand-in server (see StandInServer): sign-in under /v1/auth (email check, password,
 * SAML, magic code, SMS second factor, logout, password reset, survey transfer token) and the SSO
 * identity provider page /sso/{companyId}. Logins answer a bearer_tokens resource whose id is the JWT.
 */
final class AuthApi {
    private AuthApi() {
    }

    static void routes(StandInServer s) {
        s.on("POST", "/v1/auth/check_email", Access.OPEN, AuthApi::checkEmail);
        s.on("POST", "/v1/auth/password", Access.OPEN, r -> {
            JsonNode body = r.json();
            ObjectNode account = r.store.account(body.path("email").asText());
            if (account == null || account.path("password").isNull()
                    || !account.path("password").asText().equals(body.path("password").asText())) {
                throw new ApiError(400, "invalid_credentials", "Wrong email or password", null);
            }
            return login(r, account, body.path("companyId").asText(null), true);
        });
        s.on("POST", "/v1/auth/saml/([^/]+)", Access.OPEN, r -> {
            JsonNode body = r.json();
            ObjectNode saml = r.store.rows("samlResponses").stream()
                    .filter(x -> x.path("response").asText().equals(body.path("SAMLResponse").asText())
                            && x.path("company").asText().equals(r.g(1))
                            && x.path("email").asText().equalsIgnoreCase(body.path("email").asText())
                            && !x.path("used").asBoolean())
                    .findFirst().orElseThrow(() -> new ApiError(400, "invalid_saml_response", "The SAML response is not valid", null));
            saml.put("used", true);
            return login(r, r.store.account(saml.path("email").asText()), r.g(1), false);
        });
        s.on("GET", "/sso/([^/]+)", Access.OPEN, AuthApi::identityProvider);
        s.on("POST", "/v1/auth/code/generate", Access.OPEN, r -> {
            String email = r.json().path("email").asText();
            if (r.store.account(email) != null) {
                String code = Store.code(6);
                r.store.record("codes", Store.JSON.createObjectNode().put("email", email.toLowerCase()).put("code", code).put("used", false));
                send(r, email, "magic_code", code);
            }
            return Reply.ok();
        });
        s.on("POST", "/v1/auth/code", Access.OPEN, r -> {
            JsonNode body = r.json();
            String email = body.path("email").asText().toLowerCase();
            ObjectNode code = r.store.rows("codes").stream()
                    .filter(c -> c.path("email").asText().equals(email) && c.path("code").asText().equals(body.path("code").asText())
                            && !c.path("used").asBoolean())
                    .findFirst().orElseThrow(() -> new ApiError(400, "invalid_code", "The code is wrong or used", null));
            Reply reply = login(r, r.store.account(email), body.path("companyId").asText(null), true);
            code.put("used", true);
            return reply;
        });
        s.on("POST", "/v1/auth/password/forgot", Access.OPEN, r -> {
            String email = r.json().path("email").asText();
            if (r.store.account(email) != null) {
                send(r, email, "password_reset", r.base() + "/reset/" + UUID.randomUUID());
            }
            return Reply.ok();
        });
        s.on("POST", "/v1/auth/twofactor/sms", Access.PENDING, r -> {
            String cellphone = r.account().path("cellphone").asText();
            String code = Store.code(6);
            r.session.put("smsCode", code);
            send(r, cellphone, "sms", code);
            String masked = cellphone.replaceAll("\\d(?=\\d{4})", "*");
            return Reply.json(Store.JSON.createObjectNode().put("cellphone", masked));
        });
        s.on("POST", "/v1/auth/twofactor/verify", Access.PENDING, r -> {
            String code = r.json().path("token").asText();
            if ("required".equals(r.session.path("tfa").asText())) {
                if (!r.session.has("smsCode") || !r.session.path("smsCode").asText().equals(code)) {
                    throw new ApiError(400, "invalid_code", "The code is wrong", null);
                }
                r.session.put("tfa", "verified").remove("smsCode");
            }
            return Reply.ok();
        });
        s.on("DELETE", "/v1/auth", Access.PENDING, r -> {
            r.session.put("revoked", true);
            return Reply.ok();
        });
        s.on("POST", "/v1/auth/transfer/generate", r -> {
            String token = UUID.randomUUID().toString().replace("-", "");
            long minutes = r.store.config().path("transferTokenMinutes").asLong(10);
            r.store.record("transferTokens", Store.JSON.createObjectNode().put("token", token)
                    .put("employee", r.session.path("employee").asText())
                    .put("expires", System.currentTimeMillis() + minutes * 60_000));
            return Reply.json(Store.JSON.createObjectNode().put("token", token));
        });
    }

    private static Reply checkEmail(Req r) throws Exception {
        JsonNode body = r.json();
        String email = body.path("email").asText();
        ObjectNode account = r.store.account(email);
        ObjectNode ssoCompany = account == null ? null : employments(r.store, account).stream()
                .map(e -> r.store.find("companies", e.path("company").asText()))
                .filter(c -> c.path("sso").asBoolean()).findFirst().orElse(null);
        ObjectNode answer = Store.JSON.createObjectNode().put("emailValid", account != null).put("required", ssoCompany != null);
        if (ssoCompany != null) {
            answer.put("url", r.base() + "/sso/" + ssoCompany.path("id").asText() + "?email=" + encode(email)
                    + "&relayState=" + encode(body.path("relayState").asText("example://auth")));
        } else {
            answer.putNull("url");
        }
        return Reply.json(answer);
    }

    /** The stand-in identity provider signs the user in at once and sends the browser back to the app. */
    private static Reply identityProvider(Req r) {
        String companyId = r.g(1);
        ObjectNode account = r.store.account(String.valueOf(r.q("email")));
        boolean employed = account != null && employments(r.store, account).stream()
                .anyMatch(e -> e.path("company").asText().equals(companyId));
        if (!employed) {
            return Reply.html("<html><body><h1>Sign-in failed</h1><p>No employment at this company.</p></body></html>");
        }
        String response = UUID.randomUUID().toString();
        r.store.record("samlResponses", Store.JSON.createObjectNode().put("response", response).put("company", companyId)
                .put("email", account.path("email").asText()).put("used", false));
        String relayState = r.q("relayState") == null ? "example://auth" : r.q("relayState");
        return Reply.redirect(relayState + (relayState.contains("?") ? "&" : "?") + "companyId=" + encode(companyId)
                + "&response=" + encode(response));
    }

    /**
     * Picks the employment: the one of the given company, the only one, or, with several and none
     * chosen, a multiple_employments error listing their companies.
     */
    private static Reply login(Req r, ObjectNode account, String companyId, boolean refuseSso) {
        List<ObjectNode> jobs = employments(r.store, account);
        if (companyId != null && !companyId.isEmpty()) {
            jobs = jobs.stream().filter(e -> {
                ObjectNode company = r.store.find("companies", e.path("company").asText());
                return companyId.equals(company.path("id").asText()) || companyId.equals(company.path("companyId").asText());
            }).toList();
        }
        if (jobs.isEmpty()) {
            throw new ApiError(400, "no_employment", "No employment at that company", null);
        }
        if (jobs.size() > 1) {
            ObjectNode data = Store.JSON.createObjectNode();
            ArrayNode companies = data.putArray("companies");
            jobs.forEach(e -> {
                ObjectNode company = r.store.find("companies", e.path("company").asText());
                companies.add(Store.JSON.createObjectNode().put("id", company.path("id").asText()).setAll(Doc.companyAttributes(company)));
            });
            throw new ApiError(400, "multiple_employments", "Choose a company", data);
        }
        ObjectNode job = jobs.get(0);
        if (refuseSso && r.store.find("companies", job.path("company").asText()).path("sso").asBoolean()) {
            throw new ApiError(400, "sso_required", "This company signs in with SSO", null);
        }
        String token = r.store.issueToken(account, job);
        return Reply.api(new Doc(r.store).document(Doc.resource("bearer_tokens", token)));
    }

    private static List<ObjectNode> employments(Store store, ObjectNode account) {
        return store.where("employees", "account", account.path("id").asText());
    }

    /** Records what a real server would mail or text; tests read it from the outbox table. */
    private static void send(Req r, String to, String kind, String code) {
        r.store.record("outbox", Store.JSON.createObjectNode().put("to", to).put("kind", kind).put("code", code).put("at", Store.now()));
        System.out.println("[stand-in] " + kind + " to " + to + ": " + code);
    }

    static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
