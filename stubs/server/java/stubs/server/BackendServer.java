// Stand-in for the app's backend: the REST API behind app.api.FirehouseApi (base URL
// AppConfig.baseUrl, system property firehouse.baseUrl). A small HTTP server on 127.0.0.1 that does
// the work in memory: accounts keyed by e-mail, device sessions, push tokens, groups with members and
// admins, group invites by token, and licence-key recovery requests (recorded, nothing is mailed).
// Its licence check and its login always refuse the licence key (responseResult 3, or 8 for an
// unknown e-mail), as the app's BaseResponse codes say.
// Every endpoint is POST <base>/<name> with a JSON body; every answer is HTTP 200 with a JSON body
// carrying responseResult (0 = success, BaseResponse.RESPONSE_*) and responseDescription.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BackendServer {

    // The app's BaseResponse codes.
    public static final int SUCCESS = 0;
    public static final int ERROR = 1;
    public static final int INVALID_CREDENTIALS = 3;
    public static final int USER_ALREADY_EXISTS = 7;
    public static final int USER_NOT_EXISTS = 8;

    /** The path prefix of every endpoint; the app's base URL is http://127.0.0.1:PORT/api/. */
    public static final String PREFIX = "/api/";

    public static final class Session {
        public final String userUUID;
        public final String userDeviceInfo;

        Session(String userUUID, String userDeviceInfo) {
            this.userUUID = userUUID;
            this.userDeviceInfo = userDeviceInfo;
        }
    }

    public static final class Account {
        public final String email;
        public final String licenceKey;
        public String firstName = "";
        public String lastName = "";
        public String street = "";
        public String city = "";
        public String zipCode = "";
        public String country = "";
        public String ico = "";
        public String dic = "";
        public boolean conditions;
        public String firebaseToken = "";
        public String pushyToken = "";
        public final String created;
        public final List<Session> sessions = new ArrayList<>();

        Account(String email, String licenceKey) {
            this.email = email;
            this.licenceKey = licenceKey;
            this.created = java.time.Instant.now().toString();
        }
    }

    public static final class Group {
        public final long id;
        public final String name;
        public final String groupEmail;
        /** Member e-mail (lower case) to admin flag, in joining order. */
        public final Map<String, Boolean> members = new LinkedHashMap<>();

        Group(long id, String name, String groupEmail) {
            this.id = id;
            this.name = name;
            this.groupEmail = groupEmail;
        }
    }

    public static final class Invite {
        public final String token;
        public final long groupId;
        public final String memberEmail;

        Invite(String token, long groupId, String memberEmail) {
            this.token = token;
            this.groupId = groupId;
            this.memberEmail = memberEmail;
        }
    }

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<Long, Group> groups = new LinkedHashMap<>();
    private final Map<String, Invite> invites = new LinkedHashMap<>();
    private final List<String> licenceKeyRequests = new ArrayList<>();
    private final List<String> requestLog = new ArrayList<>();
    private long nextGroupId = 1;

    private BackendServer(HttpServer http) {
        this.http = http;
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http);
        http.createContext(PREFIX, server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for AppConfig.baseUrl (system property firehouse.baseUrl). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    public void stop() {
        http.stop(0);
    }

    // ---- state, for the start command and the tests ----

    /** Adds an account (or returns the existing one) with the given licence key. */
    public synchronized Account addAccount(String email, String licenceKey) {
        return accounts.computeIfAbsent(key(email), k -> new Account(email, licenceKey));
    }

    public synchronized Account account(String email) {
        return accounts.get(key(email));
    }

    public synchronized List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    /** Adds a device session to an existing account. */
    public synchronized void addSession(String email, String userUUID, String deviceInfo) {
        Account account = accounts.get(key(email));
        if (account != null) {
            account.sessions.add(new Session(userUUID, deviceInfo));
        }
    }

    public synchronized List<Group> groups() {
        return new ArrayList<>(groups.values());
    }

    public synchronized List<Invite> invites() {
        return new ArrayList<>(invites.values());
    }

    /** The e-mails of the licence-key recovery requests the server accepted, in order. */
    public synchronized List<String> licenceKeyRequests() {
        return new ArrayList<>(licenceKeyRequests);
    }

    /** "name body" of every request received, in order. */
    public synchronized List<String> requestLog() {
        return new ArrayList<>(requestLog);
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(PREFIX.length());
        JsonObject answer;
        int status = 200;
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
                answer = result(ERROR, "Use POST.");
            } else {
                JsonObject request = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                synchronized (this) {
                    requestLog.add(name + " " + body);
                    answer = dispatch(name, request, exchange.getRequestHeaders().getFirst("Authorization"));
                }
                if (answer == null) {
                    status = 404;
                    answer = result(ERROR, "Unknown endpoint " + name + ".");
                }
            }
        } catch (RuntimeException e) {
            status = 400;
            answer = result(ERROR, "Bad request: " + e.getMessage());
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject dispatch(String name, JsonObject r, String authorization) {
        switch (name) {
            case "login":
                return login(r);
            case "checkUserLicence":
                return checkUserLicence(r);
            case "register":
                return register(r);
            case "forgottenLicenceKey":
                return forgottenLicenceKey(r);
            case "user":
                return user(r);
            case "updateNotificationTokens":
                return updateNotificationTokens(r);
            case "userGroups":
                return userGroups(r);
            case "createGroup":
                return createGroup(r);
            case "deleteGroup":
                return deleteGroup(r);
            case "leaveGroup":
                return leaveGroup(r);
            case "inviteUserToGroup":
                return inviteUserToGroup(r);
            case "deleteUserFromGroup":
                return deleteUserFromGroup(r);
            case "grantGroupAdmin":
                return grantGroupAdmin(r);
            case "acceptGroupInvite":
                return acceptGroupInvite(r);
            case "logout":
            case "logoutSession":
                return logoutSession(r);
            default:
                return null;
        }
    }

    // ---- endpoints ----

    /** Always refuses the licence key; the answer has the LoginResponse fields, all empty. */
    private JsonObject login(JsonObject r) {
        String email = str(r, "email");
        JsonObject answer = accounts.containsKey(key(email))
                ? result(INVALID_CREDENTIALS, "The licence key is not valid.")
                : result(USER_NOT_EXISTS, "No account with the e-mail " + email + ".");
        answer.addProperty("email", email);
        answer.addProperty("licenceKey", "");
        answer.addProperty("accessToken", "");
        return answer;
    }

    /** Like login: the licence is never confirmed. */
    private JsonObject checkUserLicence(JsonObject r) {
        return login(r);
    }

    private JsonObject register(JsonObject r) {
        String email = str(r, "email");
        if (email.isEmpty()) {
            return result(ERROR, "The e-mail is missing.");
        }
        if (accounts.containsKey(key(email))) {
            return result(USER_ALREADY_EXISTS, "An account with the e-mail " + email + " already exists.");
        }
        Account account = new Account(email, newLicenceKey());
        account.firstName = str(r, "firstName");
        account.lastName = str(r, "lastName");
        account.street = str(r, "street");
        account.city = str(r, "city");
        account.zipCode = str(r, "zipCode");
        account.country = str(r, "country");
        account.ico = str(r, "ico");
        account.dic = str(r, "dic");
        account.conditions = r.has("conditions") && r.get("conditions").getAsBoolean();
        account.firebaseToken = str(r, "firebaseToken");
        account.pushyToken = str(r, "pushyToken");
        accounts.put(key(email), account);
        return result(SUCCESS, "The account was created; the licence key goes to " + email + ".");
    }

    private JsonObject forgottenLicenceKey(JsonObject r) {
        String email = str(r, "email");
        if (!accounts.containsKey(key(email))) {
            return result(USER_NOT_EXISTS, "No account with the e-mail " + email + ".");
        }
        licenceKeyRequests.add(accounts.get(key(email)).email);
        return result(SUCCESS, "The licence key was sent to " + email + ".");
    }

    /** The account with its device sessions (ExtendedUserResponse). */
    private JsonObject user(JsonObject r) {
        Object auth = authenticate(r);
        if (auth instanceof JsonObject) {
            return (JsonObject) auth;
        }
        Account account = (Account) auth;
        JsonObject answer = result(SUCCESS, "");
        answer.addProperty("email", account.email);
        answer.addProperty("licenceKey", account.licenceKey);
        answer.addProperty("accessToken", "");
        answer.addProperty("firstTimeUserLoggedIn", account.created);
        answer.addProperty("lastTimeUserChecked", java.time.Instant.now().toString());
        answer.add("userSessions", gson.toJsonTree(account.sessions));
        return answer;
    }

    private JsonObject updateNotificationTokens(JsonObject r) {
        Object auth = authenticate(r);
        if (auth instanceof JsonObject) {
            return (JsonObject) auth;
        }
        Account account = (Account) auth;
        account.firebaseToken = str(r, "firebaseToken");
        account.pushyToken = str(r, "pushyToken");
        return result(SUCCESS, "");
    }

    private JsonObject userGroups(JsonObject r) {
        Object auth = authenticate(r);
        if (auth instanceof JsonObject) {
            return (JsonObject) auth;
        }
        String me = key(((Account) auth).email);
        List<JsonObject> data = new ArrayList<>();
        for (Group group : groups.values()) {
            if (!group.members.containsKey(me)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("groupId", group.id);
            item.addProperty("groupName", group.name);
            item.addProperty("groupEmail", group.groupEmail);
            item.addProperty("hasAdminPrivileges", group.members.get(me));
            List<JsonObject> users = new ArrayList<>();
            for (Map.Entry<String, Boolean> member : group.members.entrySet()) {
                JsonObject user = new JsonObject();
                Account memberAccount = accounts.get(member.getKey());
                user.addProperty("email", memberAccount != null ? memberAccount.email : member.getKey());
                user.addProperty("isAdmin", member.getValue());
                users.add(user);
            }
            item.add("users", gson.toJsonTree(users));
            data.add(item);
        }
        JsonObject answer = result(SUCCESS, "");
        answer.add("data", gson.toJsonTree(data));
        return answer;
    }

    private JsonObject createGroup(JsonObject r) {
        Object auth = authenticate(r);
        if (auth instanceof JsonObject) {
            return (JsonObject) auth;
        }
        Group group = new Group(nextGroupId++, str(r, "groupName"), str(r, "groupEmail"));
        group.members.put(key(((Account) auth).email), true);
        groups.put(group.id, group);
        return result(SUCCESS, "The group was created.");
    }

    private JsonObject deleteGroup(JsonObject r) {
        Object found = adminGroup(r);
        if (found instanceof JsonObject) {
            return (JsonObject) found;
        }
        Group group = (Group) found;
        groups.remove(group.id);
        invites.values().removeIf(invite -> invite.groupId == group.id);
        return result(SUCCESS, "The group was deleted.");
    }

    private JsonObject leaveGroup(JsonObject r) {
        Object auth = authenticate(r);
        if (auth instanceof JsonObject) {
            return (JsonObject) auth;
        }
        Group group = groups.get(r.has("groupId") ? r.get("groupId").getAsLong() : -1);
        String me = key(((Account) auth).email);
        if (group == null || !group.members.containsKey(me)) {
            return result(ERROR, "You are not a member of this group.");
        }
        group.members.remove(me);
        if (group.members.isEmpty()) {
            groups.remove(group.id);
        }
        return result(SUCCESS, "You left the group.");
    }

    private JsonObject inviteUserToGroup(JsonObject r) {
        Object found = adminGroup(r);
        if (found instanceof JsonObject) {
            return (JsonObject) found;
        }
        Group group = (Group) found;
        String memberEmail = str(r, "memberEmail");
        if (memberEmail.isEmpty()) {
            return result(ERROR, "The e-mail of the invited user is missing.");
        }
        if (!accounts.containsKey(key(memberEmail))) {
            return result(USER_NOT_EXISTS, "No account with the e-mail " + memberEmail + ".");
        }
        if (group.members.containsKey(key(memberEmail))) {
            return result(ERROR, memberEmail + " is already a member.");
        }
        Invite invite = new Invite(newToken(), group.id, memberEmail);
        invites.put(invite.token, invite);
        return result(SUCCESS, "The invitation was sent to " + memberEmail + ".");
    }

    private JsonObject deleteUserFromGroup(JsonObject r) {
        Object found = adminGroup(r);
        if (found instanceof JsonObject) {
            return (JsonObject) found;
        }
        Group group = (Group) found;
        if (group.members.remove(key(str(r, "memberEmail"))) == null) {
            return result(ERROR, "The user is not a member of this group.");
        }
        return result(SUCCESS, "The user was removed from the group.");
    }

    private JsonObject grantGroupAdmin(JsonObject r) {
        Object found = adminGroup(r);
        if (found instanceof JsonObject) {
            return (JsonObject) found;
        }
        Group group = (Group) found;
        String member = key(str(r, "memberEmail"));
        if (!group.members.containsKey(member)) {
            return result(ERROR, "The user is not a member of this group.");
        }
        group.members.put(member, true);
        return result(SUCCESS, "The user is now an administrator of the group.");
    }

    private JsonObject acceptGroupInvite(JsonObject r) {
        Object auth = authenticate(r);
        if (auth instanceof JsonObject) {
            return (JsonObject) auth;
        }
        Invite invite = invites.get(str(r, "token"));
        Group group = invite == null ? null : groups.get(invite.groupId);
        if (group == null) {
            return result(ERROR, "The invitation is not valid.");
        }
        invites.remove(invite.token);
        group.members.putIfAbsent(key(((Account) auth).email), false);
        return result(SUCCESS, "You joined the group " + group.name + ".");
    }

    /** Ends one device session of the account (logout of this device, or of another one). */
    private JsonObject logoutSession(JsonObject r) {
        Object auth = authenticate(r);
        if (auth instanceof JsonObject) {
            return (JsonObject) auth;
        }
        String uuid = str(r, "userSessionUUID");
        boolean removed = ((Account) auth).sessions.removeIf(session -> session.userUUID.equals(uuid));
        return removed ? result(SUCCESS, "The session was logged out.") : result(ERROR, "No such session.");
    }

    // ---- helpers ----

    /** The account named by email and licenceKey, or the error answer. */
    private Object authenticate(JsonObject r) {
        String email = str(r, "email");
        Account account = accounts.get(key(email));
        if (account == null) {
            return result(USER_NOT_EXISTS, "No account with the e-mail " + email + ".");
        }
        if (!account.licenceKey.equals(str(r, "licenceKey").trim())) {
            return result(INVALID_CREDENTIALS, "The licence key is not valid.");
        }
        return account;
    }

    /** The group named by groupId if the caller is one of its administrators, or the error answer. */
    private Object adminGroup(JsonObject r) {
        Object auth = authenticate(r);
        if (auth instanceof JsonObject) {
            return auth;
        }
        Group group = groups.get(r.has("groupId") ? r.get("groupId").getAsLong() : -1);
        if (group == null) {
            return result(ERROR, "No such group.");
        }
        if (!Boolean.TRUE.equals(group.members.get(key(((Account) auth).email)))) {
            return result(ERROR, "Only an administrator of the group can do this.");
        }
        return group;
    }

    private static JsonObject result(int code, String description) {
        JsonObject answer = new JsonObject();
        answer.addProperty("responseResult", code);
        answer.addProperty("responseDescription", description);
        return answer;
    }

    private static String str(JsonObject r, String name) {
        return r.has(name) && !r.get(name).isJsonNull() ? r.get(name).getAsString() : "";
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    private String newLicenceKey() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append('-');
            }
            sb.append(letters.charAt(random.nextInt(letters.length())));
        }
        return sb.toString();
    }

    private String newToken() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
    }

    /** Usage: BackendServer [port] (default 8080; 0 = any free port). Prints the base URL. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = start(port);
        System.out.println("backend stand-in: " + server.baseUrl());
    }
}
