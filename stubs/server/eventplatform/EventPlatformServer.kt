// Stand-in for the event platform server (https://events.example) the app calls: front2.php, each event's
// mobile API and registration endpoint, the S3 gallery bucket, the files the data links to and the Storage stand-in's
// download URLs (/v0/b/local/o/<object>, from FirebaseStorage.folder()). It serves the
// JSON data files under System property "tortavia.server.data" (default stubs/server/data), keeps users,
// votes and chat state in memory, and writes what the real backend keeps in Firestore (app_config,
// all_updates, live poll documents) into the Firestore stand-in.
package eventplatform

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.Executors
import okhttp3.MultipartReader
import okio.Buffer

object EventPlatformServer {
    private const val SITE = "https://events.example"
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private val S3_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
    /** Kept on the server only, never sent to the app. */
    private val PRIVATE = setOf("password", "friends", "requested", "pending", "muted", "device_uid")
    private val PROFILE = listOf("first_name", "last_name", "position", "company", "bio", "email", "phone", "website",
        "blog", "facebook", "twitter", "linkedin", "google", "github")

    private var server: HttpServer? = null
    private var origin = ""
    private var root = JsonObject()
    private var events = JsonObject()
    private val contents = HashMap<String, JsonObject>()
    private val users = LinkedHashMap<Int, JsonObject>()
    private var deleted = JsonArray()
    private var usersVersion = 1
    private val uploads = HashMap<String, ByteArray>()
    private val polls = HashMap<String, JsonObject>()
    private val buckets = TreeMap<String, TreeMap<String, File>>()
    /** The paths the app requested since the last reset, in order. */
    val served: MutableList<String> = Collections.synchronizedList(ArrayList())

    /** Starts once per process (idempotent); returns the origin and sets System property "tortavia.server". */
    @Synchronized
    fun start(): String {
        if (server == null) {
            reset()
            val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            s.executor = Executors.newCachedThreadPool { r -> Thread(r, "event-platform").apply { isDaemon = true } }
            s.createContext("/") { ex -> handle(ex) }
            s.start()
            server = s
            origin = "http://${s.address.address.hostAddress}:${s.address.port}"
        }
        System.setProperty("tortavia.server", origin)
        return origin
    }

    /** Reloads the data files, drops the in-memory changes and rewrites the Firestore documents. */
    @Synchronized
    fun reset() {
        val dir = dataDir()
        root = read(File(dir, "events.json"))
        events = root.getAsJsonObject("events")
        contents.clear(); users.clear(); served.clear(); uploads.clear(); polls.clear(); buckets.clear()
        deleted = JsonArray(); usersVersion = 1
        for ((code, e) in events.entrySet()) {
            e.asJsonObject.addProperty("code", code)
            e.asJsonObject.s("content").takeIf { it.isNotEmpty() }?.let { contents.getOrPut(it) { read(File(dir, "$it.json")) } }
        }
        read(File(dir, "users.json")).getAsJsonArray("users").forEach { users[it.asJsonObject["id"].asInt] = it.asJsonObject }
        File(dir, "s3").listFiles()?.forEach { b ->
            buckets[b.name] = TreeMap(b.walkTopDown().filter { it.isFile }.associateBy { it.relativeTo(b).invariantSeparatorsPath })
        }
        val versions = System.getProperty("tortavia.app_version")?.split(',')?.map { it.trim() } ?: root["app_version"]
        for ((code, e) in events.entrySet()) {
            doc(code, "app_config").set(hashMapOf("app_version" to toJava(el(versions))))
            val c = content(e.asJsonObject) ?: continue
            val updates = obj("eventSettings" to update("eventSettings", c.getAsJsonObject("settings")["version"].asString),
                "attendees" to update("attendees", "$usersVersion"), "for_users" to JsonObject())
            for ((m, v) in c.getAsJsonObject("modules").entrySet()) v.asJsonObject["version"]?.let { updates.add(m, update(m, it.asString)) }
            doc(code, "all_updates").set(toJava(updates)!!)
            c.getAsJsonObject("modules").getAsJsonObject("livepoll")?.getAsJsonObject("polls")?.entrySet()?.forEach { (id, p) ->
                val answers = JsonObject()
                p.asJsonObject.getAsJsonObject("answers").entrySet().forEach { (a, v) ->
                    answers.add(a, obj("votes" to (v.asJsonObject["votes"]?.asLong ?: 0L), "users" to JsonArray()))
                }
                val state = obj("is_active" to (p.asJsonObject["is_active"]?.asBoolean ?: true), "answers" to answers)
                polls["$code/$id"] = state
                pollDoc(code, id).set(toJava(state)!!)
            }
        }
    }

    // ------------------------------------------------------------------ HTTP

    private fun handle(ex: HttpExchange) {
        try {
            synchronized(this) {
                val path = ex.requestURI.path
                served += path
                val segs = path.trim('/').split('/')
                val q = params(ex.requestURI.rawQuery)
                val form = if (ex.requestMethod == "POST") body(ex) else emptyMap()
                // Download URLs under /v0/b/local/o/ return the file's bytes whatever the query
                // says, while Cloud Storage for Firebase returns the bytes only with alt=media and
                // otherwise answers with the object's metadata as JSON.
                val file = if (segs.size == 2 && segs[0] == "files") uploads[segs[1]] ?: File(dataDir(), "files/${segs[1]}").takeIf { it.isFile }?.readBytes()
                    else if (path.startsWith("/v0/b/local/o/")) File(FirebaseStorage.folder(), path.removePrefix("/v0/b/local/o/")).takeIf { it.isFile }?.readBytes() else null
                when {
                    path == "/inc/publish_events/front2.php" -> send(ex, front2(q))
                    segs.size == 3 && segs[1] == "mobile" -> send(ex, eventApi(event(segs[0]), q + form))
                    segs.size == 3 && segs[1] == "app" && segs[2] == "mobile_api_rest.php" ->
                        send(ex, register(event(segs[0]) ?: events.entrySet().map { it.value.asJsonObject }.firstOrNull { it.s("id") == q["event_id"] }, form))
                    file != null -> send(ex, 200, type(segs.last()), file)
                    else -> s3(ex, path, q)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            send(ex, 500, "application/json", gson.toJson(err("Something went wrong")).toByteArray())
        }
    }

    private fun dataDir() = File(System.getProperty("tortavia.server.data") ?: "stubs/server/data")

    private fun params(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    /** Form fields of a multipart/form-data or application/x-www-form-urlencoded body. */
    private fun body(ex: HttpExchange): Map<String, String> {
        val ct = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        val bytes = ex.requestBody.readBytes()
        if (ct.startsWith("application/x-www-form-urlencoded")) return params(String(bytes))
        val boundary = Regex("boundary=\"?([^\";]+)").find(ct)?.groupValues?.get(1) ?: return emptyMap()
        val out = LinkedHashMap<String, String>()
        MultipartReader(Buffer().write(bytes), boundary).use { r ->
            while (true) {
                val part = r.nextPart() ?: break
                val name = Regex("name=\"([^\"]*)\"").find(part.headers["Content-Disposition"].orEmpty())?.groupValues?.get(1)
                val value = part.body.readUtf8()
                if (name != null) out[name] = value
            }
        }
        return out
    }

    private fun send(ex: HttpExchange, json: JsonObject) = send(ex, 200, "application/json; charset=utf-8", gson.toJson(json).toByteArray())

    private fun send(ex: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun type(name: String) = when (name.substringAfterLast('.').lowercase()) {
        "png" -> "image/png"; "jpg", "jpeg" -> "image/jpeg"; "gif" -> "image/gif"; "webp" -> "image/webp"
        else -> "application/octet-stream"
    }

    // ------------------------------------------------------------------ events (front2.php)

    private fun event(slug: String?) = slug?.let { events.getAsJsonObject(it.uppercase()) }
    private fun content(e: JsonObject?) = e?.s("content")?.let { contents[it] }
    private fun epoch(s: String) = LocalDateTime.parse(s, DATE).toEpochSecond(ZoneOffset.UTC)
    private fun expired(e: JsonObject) = epoch(e.s("end")) < System.currentTimeMillis() / 1000
    private fun codes(e: JsonObject, key: String) = e.getAsJsonArray(key)?.map { it.asString }.orEmpty()
    /** True when [code] is [top] or one of the events attached to it or below them. */
    private fun under(top: String, code: String): Boolean =
        top == code || event(top)?.let { t -> (codes(t, "attached") + codes(t, "children")).any { under(it, code) } } == true

    /** An event as the children list (ChildEventsData) or the events list (MultiEventsData) wants it. */
    private fun summary(e: JsonObject, child: Boolean): JsonObject {
        val single = if (e.s("type") == "multi") "0" else "1"
        val multi = if (single == "1") "0" else "1"
        return obj("id" to e.s("id"), (if (child) "event_code" else "eventCode") to e.s("code"), "title" to e.s("topic"),
            "topic" to e.s("topic"), "description" to e.s("description"), "location" to e.s("location"),
            "icon_img" to "$SITE/files/logo.png", "logo_img" to "$SITE/files/logo.png", "coverURL" to "$SITE/files/cover.png",
            "link" to "$SITE/${e.s("code").lowercase()}/mobile/api.php",
            "start_date" to epoch(e.s("start")), "end_date" to epoch(e.s("end")), "date" to obj("start" to e.s("start"), "end" to e.s("end")),
            "eventType" to if (child) obj("isSingle" to single, "isMulti" to multi) else obj("is_single" to single, "is_multi" to multi),
            (if (child) "isPublic" else "is_public") to "1", (if (child) "isMulti" else "is_multi") to multi)
    }

    private fun front2(q: Map<String, String>): JsonObject {
        val e = event(q["eventCode"]) ?: return err("No event found")
        val top = q["topEventCode"]?.uppercase()
        if (top != null && expired(e)) return err("mea_event_expired")
        if (top != null && !under(top, e.s("code"))) return err("This app is not allowed to access this event code!")
        val o = summary(e, false)
        o.addProperty("error", "")
        o.addProperty("default_lang", root.s("default_lang").ifEmpty { "ENGLISH" })
        o.addProperty("version", e.s("version").ifEmpty { "1" })
        o.add("event_languages", root["languages"])
        o.add("events", el(codes(e, "children").mapNotNull { event(it) }.map { summary(it, true) }))
        if (e.s("code") == root.s("container")) {
            val list = System.getProperty("tortavia.container", "list") != "code"
            o.addProperty("listAttachedEvents", list)
            if (list) o.add("attached_events", el(codes(e, "attached").mapNotNull { event(it) }.map { summary(it, false) }))
        }
        if (top != null) o.addProperty("azure_sso", e.s("azure_sso"))
        return o
    }

    // ------------------------------------------------------------------ an event's mobile API

    private fun eventApi(e: JsonObject?, p: Map<String, String>): JsonObject {
        if (e == null) return err("No event found")
        return when {
            "get_settings" in p -> settings(e)
            "get_modules" in p -> modules(e, p["get_modules"].orEmpty())
            "get_user_info" in p -> user(p["user_id"] ?: p["get_user_info"])?.let { obj("data" to view(it, false, true), "user_id" to it["id"]) }
                ?: err("User not found")
            "save_profile" in p -> saveProfile(p)
            "save_device_uid" in p -> saveDevice(p)
            "get_invitations_status" in p -> user(p["account_id"])?.let { u ->
                obj("error" to "", "data" to obj("requested" to u["requested"], "pending" to u["pending"], "friends" to u["friends"]))
            } ?: err("User not found")
            "disable_private_chat" in p -> user(p["account_id"] ?: p["user_id"])?.let {
                it.addProperty("disable_private_chat", p["disable_private_chat"]?.toIntOrNull() ?: 1); usersChanged(); ok()
            } ?: err("User not found")
            "mute_user" in p -> user(p["user_id"])?.let { u ->
                val muted = u.getAsJsonArray("muted") ?: JsonArray().also { u.add("muted", it) }
                p["muted_user_id"]?.toIntOrNull()?.let { if (!muted.contains(JsonPrimitive(it))) muted.add(it) }; ok()
            } ?: err("User not found")
            p["del_acc_mobile"] == "1" -> user(p["user_id"])?.let { u ->
                users.remove(u["id"].asInt); deleted.add(u["id"]); usersChanged(); ok()
            } ?: err("User not found")
            "answer_id" in p -> vote(e, p)
            p["login"] == "1" && "password" in p -> login(p)
            p["login"] == "1" -> user(p["username"])?.let { obj("success" to true, "message" to "Password reset link sent to ${it.s("email")}") }
                ?: err("No account found for this e-mail address")
            else -> err("Unknown request")
        }
    }

    private fun settings(e: JsonObject): JsonObject {
        if (expired(e)) return err("mea_event_expired")
        val s = content(e)?.getAsJsonObject("settings")?.deepCopy() ?: return err("This event has no app settings")
        e.getAsJsonObject("overrides")?.entrySet()?.forEach { (k, v) -> s.add(k, v) }
        s.getAsJsonObject("home_data").addProperty("title", e.s("topic"))
        s.getAsJsonObject("home_data").addProperty("target_date", e.s("start"))
        s.getAsJsonObject("home_data").addProperty("ending_date", e.s("end"))
        return obj("Events" to obj(e.s("id") to s))
    }

    /** Answers every requested module (a JSON object of module -> version), {} for one the event lacks. */
    private fun modules(e: JsonObject, request: String): JsonObject {
        val data = content(e)?.getAsJsonObject("modules") ?: JsonObject()
        val out = JsonObject()
        for (key in JsonParser.parseString(request.ifEmpty { "{}" }).asJsonObject.keySet()) out.add(key, when (key) {
            "users" -> JsonObject().also { o ->
                users.values.forEach { o.add(it.s("id"), view(it, false)) }
                o.add("is_deleted_items", deleted.deepCopy()); o.addProperty("version", "$usersVersion")
            }
            "attendees" -> obj("version" to "$usersVersion", "attendees" to JsonObject().also { o -> users.values.forEach { o.add(it.s("id"), view(it, true)) } })
            "weather" -> forecastFromToday(data["weather"]?.deepCopy()?.asJsonObject ?: JsonObject())
            else -> data[key]?.deepCopy() ?: JsonObject()
        })
        return out
    }

    /** A forecast starts today: every Epoch* time moves by whole days so the first day is today (device zone). */
    private fun forecastFromToday(w: JsonObject): JsonObject {
        val first = w.getAsJsonObject("weatherData")?.getAsJsonArray("DailyForecasts")?.firstOrNull()?.asJsonObject?.get("EpochDate")?.asLong ?: return w
        val zone = ZoneId.systemDefault()
        val shift = LocalDate.now(zone).atStartOfDay(zone).toEpochSecond() -
            Instant.ofEpochSecond(first).atZone(zone).toLocalDate().atStartOfDay(zone).toEpochSecond()
        fun move(x: JsonElement) {
            if (x.isJsonArray) x.asJsonArray.forEach { move(it) }
            if (x.isJsonObject) x.asJsonObject.entrySet().forEach { en ->
                if (en.key.startsWith("Epoch") && en.value.isJsonPrimitive) en.setValue(JsonPrimitive(en.value.asLong + shift)) else move(en.value)
            }
        }
        move(w)
        return w
    }

    /**
     * As an organiser's edit does: sets [path] (keys joined by '.') in the event's settings ([module] "eventSettings")
     * or a module's data to [value], raises that version and announces it in the event's all_updates.
     */
    @Synchronized
    fun edit(code: String, module: String, path: String, value: Any?) {
        val c = content(event(code))!!
        val o = if (module == "eventSettings") c.getAsJsonObject("settings") else c.getAsJsonObject("modules").getAsJsonObject(module)
        path.split('.').let { k -> k.dropLast(1).fold(o) { p, key -> p.getAsJsonObject(key) }.add(k.last(), el(value)) }
        val v = (o["version"]?.asInt ?: 0) + 1
        o.add("version", if (o["version"]?.asJsonPrimitive?.isString == true) JsonPrimitive("$v") else JsonPrimitive(v))
        doc(code, "all_updates").update(module, toJava(update(module, "$v")))
    }

    /** The push token the server keeps for a user (id or e-mail); the app never reads it back. */
    fun deviceUid(user: String) = user(user)?.s("device_uid")

    // ------------------------------------------------------------------ users

    private fun user(idOrEmail: String?): JsonObject? = idOrEmail?.trim()?.let { k ->
        k.toIntOrNull()?.let { users[it] } ?: users.values.firstOrNull { it.s("email").equals(k, ignoreCase = true) && k.isNotEmpty() }
    }

    /** A user as UserData (own = login and get_user_info, with the Firebase token) or as AttendeeData (string id, sessions). */
    private fun view(u: JsonObject, attendee: Boolean, own: Boolean = false) = JsonObject().also { o ->
        u.entrySet().filter { it.key !in PRIVATE && (attendee || it.key != "sessions") && (own || it.key != "user_firebase_auth_token") }
            .forEach { o.add(it.key, it.value.deepCopy()) }
        if (attendee) o.addProperty("id", u.s("id"))
    }

    private fun login(p: Map<String, String>): JsonObject {
        val u = user(p["username"])?.takeIf { it.s("password") == p["password"] } ?: return err("Wrong e-mail or password")
        p["registrationId"]?.takeIf { it.isNotEmpty() }?.let { u.addProperty("device_uid", it) }
        return obj("user_id" to u.s("id"), "global_login" to 0, "registrationId" to p["registrationId"].orEmpty(),
            "username" to u.s("email"), "user_data" to obj(u.s("id") to view(u, false, true)))
    }

    private fun register(e: JsonObject?, f: Map<String, String>): JsonObject {
        val form = content(e)?.getAsJsonObject("settings")?.getAsJsonObject("registrations_form")?.s("id") ?: return err("No event found")
        if (f["form_id"] != form) return err("Unknown registration form")
        val email = f["formed[e_mail]"].orEmpty().trim()
        val fields = listOf(email, f["formed[password]"].orEmpty(), f["formed[first_name]"].orEmpty(), f["formed[last_name]"].orEmpty())
        if (fields.any { it.isBlank() } || f["formed[i_agree_]"] != "1") return err("Please fill in all required fields")
        if (user(email) != null) return err("register_username_is_taken")
        val id = (users.keys.maxOrNull() ?: 100) + 1
        users[id] = obj("id" to id, "email" to email, "password" to fields[1], "first_name" to fields[2].trim(), "last_name" to fields[3].trim(),
            "title" to "", "designation" to "", "position" to "", "company" to "", "bio" to "", "phone" to "", "website" to "",
            "photo" to "", "user_firebase_auth_token" to "custom-token-$id", "disable_private_chat" to 0, "sessions" to JsonArray(),
            "friends" to JsonArray(), "requested" to JsonArray(), "pending" to JsonArray())
        usersChanged()
        return obj("error" to "", "user_id" to "$id")
    }

    private fun saveProfile(p: Map<String, String>): JsonObject {
        val u = user(p["user_id"]) ?: return err("User not found")
        val email = p["email"].orEmpty().trim()
        if (email.isNotEmpty() && user(email).let { it != null && it !== u }) return err("register_username_is_taken")
        val photo = p["photo"]?.let { photo ->
            if (!photo.startsWith("data:")) photo else {
                val bytes = runCatching { Base64.getMimeDecoder().decode(photo.substringAfter(',')) }.getOrNull()
                    ?.takeIf { it.isNotEmpty() } ?: return err("The photo could not be read")
                val name = "u${u.s("id")}-${System.currentTimeMillis()}." + if (bytes.size > 1 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte()) "jpg" else "png"
                uploads[name] = bytes
                "$SITE/files/$name"
            }
        }
        PROFILE.forEach { f -> p[f]?.let { if (f != "email" || email.isNotEmpty()) u.addProperty(f, it.trim()) } }
        photo?.let { u.addProperty("photo", it) }
        usersChanged()
        return obj("error" to "", "user_id" to u.s("id"))
    }

    private fun saveDevice(p: Map<String, String>): JsonObject {
        val token = p["device_uid"].orEmpty().ifEmpty { return err("device_uid is missing") }
        user(p["user_id"])?.addProperty("device_uid", token)
        return ok()
    }

    /** A user list change gets a new version, announced in every event's all_updates (the app drops its attendees cache). */
    private fun usersChanged() {
        usersVersion++
        events.entrySet().filter { content(it.value.asJsonObject) != null }.forEach {
            doc(it.key, "all_updates").update("attendees", toJava(update("attendees", "$usersVersion")))
        }
    }

    // ------------------------------------------------------------------ live poll

    /** answer_id is the 1-based position of the answer in the poll; a new vote replaces the user's earlier one. */
    private fun vote(e: JsonObject, p: Map<String, String>): JsonObject {
        val uid = user(p["account_id"])?.get("id")?.asLong ?: return err("Please log in to vote")
        val id = p["form_id"].orEmpty()
        val poll = content(e)?.getAsJsonObject("modules")?.getAsJsonObject("livepoll")?.getAsJsonObject("polls")?.getAsJsonObject(id)
        val state = polls["${e.s("code")}/$id"]
        if (poll == null || state == null) return err("Poll not found")
        if (!state["is_active"].asBoolean) return err("This poll is closed")
        val answer = poll.getAsJsonObject("answers").keySet().toList().getOrNull((p["answer_id"]?.toIntOrNull() ?: 0) - 1)
            ?: return err("Please choose one of the options")
        for ((a, v) in state.getAsJsonObject("answers").entrySet()) {
            val o = v.asJsonObject
            if (o.getAsJsonArray("users").remove(JsonPrimitive(uid))) o.addProperty("votes", o["votes"].asLong - 1)
            if (a == answer) { o.getAsJsonArray("users").add(uid); o.addProperty("votes", o["votes"].asLong + 1) }
        }
        pollDoc(e.s("code"), id).set(toJava(state)!!)
        return ok()
    }

    // ------------------------------------------------------------------ S3 (gallery bucket)

    /** Path-style /bucket/key or /bucket?list-type=2; a bucket host; or a bare /key of any bucket. */
    private fun s3(ex: HttpExchange, path: String, q: Map<String, String>) {
        val host = ex.requestHeaders.getFirst("Host").orEmpty().substringBefore(':')
        val first = path.trimStart('/').substringBefore('/')
        // If the first path segment names no bucket and the Host names none either, the key is
        // looked up in every bucket and served from the first one that holds it. S3 would read
        // that first segment as a bucket name and fail.
        val (bucket, key) = when {
            first in buckets -> first to path.trimStart('/').substringAfter('/', "")
            else -> (buckets.keys.firstOrNull { host.startsWith("$it.") }
                ?: buckets.entries.firstOrNull { path.trimStart('/') in it.value }?.key ?: "") to path.trimStart('/')
        }
        val objects = buckets[bucket]
        val file = objects?.get(key)
        // S3 answers a missing key with a NoSuchKey XML error, but a miss here gives a JSON 404.
        when {
            objects != null && key.isEmpty() && "list-type" in q -> send(ex, 200, "application/xml", list(bucket, objects, q).toByteArray())
            file != null -> send(ex, 200, type(key), file.readBytes())
            else -> send(ex, 404, "application/json", gson.toJson(err("Not found")).toByteArray())
        }
    }

    /** ListObjectsV2: objects right under the prefix as Contents, deeper levels as CommonPrefixes. */
    private fun list(bucket: String, objects: TreeMap<String, File>, q: Map<String, String>): String {
        val prefix = q["prefix"].orEmpty()
        val delimiter = q["delimiter"].orEmpty()
        val url = q["encoding-type"] == "url"
        fun x(s: String) = (if (url) URLEncoder.encode(s, "UTF-8").replace("%2F", "/").replace("+", "%20") else s)
            .replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        val contents = StringBuilder()
        var count = 0
        val folders = LinkedHashSet<String>()
        for ((key, f) in objects.tailMap(prefix)) {
            if (!key.startsWith(prefix)) break
            val rest = key.removePrefix(prefix)
            if (delimiter.isNotEmpty() && delimiter in rest) { folders += prefix + rest.substringBefore(delimiter) + delimiter; continue }
            // The ETag is the hex of the content's Java array hash, not the MD5 hex that S3 gives
            // for an object uploaded in one part.
            count++
            contents.append("<Contents><Key>${x(key)}</Key><LastModified>${S3_DATE.format(Instant.ofEpochMilli(f.lastModified()))}</LastModified>")
                .append("<ETag>\"${Integer.toHexString(f.readBytes().contentHashCode())}\"</ETag><Size>${f.length()}</Size><StorageClass>STANDARD</StorageClass></Contents>")
        }
        // Every matching object comes back in one page. Unlike S3, which pages after max-keys,
        // this listing ignores max-keys, continuation-token and start-after, and it always reports
        // MaxKeys 1000 and IsTruncated false.
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ListBucketResult xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\">" +
            "<Name>$bucket</Name><Prefix>${x(prefix)}</Prefix><Delimiter>${x(delimiter)}</Delimiter><MaxKeys>1000</MaxKeys>" +
            (if (url) "<EncodingType>url</EncodingType>" else "") +
            "<KeyCount>${count + folders.size}</KeyCount><IsTruncated>false</IsTruncated>$contents" +
            folders.joinToString("") { "<CommonPrefixes><Prefix>${x(it)}</Prefix></CommonPrefixes>" } + "</ListBucketResult>"
    }

    // ------------------------------------------------------------------ Firestore and JSON helpers

    private fun doc(code: String, name: String) = FirebaseFirestore.getInstance().collection(code).document(name)
    private fun pollDoc(code: String, id: String) = doc(code, "contents").collection("livepoll").document(id)
    private fun update(module: String, version: String) = obj("moduleToUpdate" to module, "version" to version)
    private fun read(f: File) = f.reader().use { JsonParser.parseReader(it).asJsonObject }
    private fun ok() = obj("error" to "", "status" to "success")
    private fun err(msg: String) = obj("error" to msg)
    private fun JsonObject.s(k: String) = get(k)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()

    private fun obj(vararg kv: Pair<String, Any?>) = JsonObject().also { o -> kv.forEach { (k, v) -> o.add(k, el(v)) } }

    private fun el(v: Any?): JsonElement = when (v) {
        null -> JsonNull.INSTANCE
        is JsonElement -> v
        is String -> JsonPrimitive(v)
        is Number -> JsonPrimitive(v)
        is Boolean -> JsonPrimitive(v)
        is Iterable<*> -> JsonArray().also { a -> v.forEach { a.add(el(it)) } }
        else -> JsonPrimitive(v.toString())
    }

    /** JSON to the values Firestore keeps: Long/Double, Boolean, String, HashMap, ArrayList. */
    private fun toJava(e: JsonElement): Any? = when {
        e.isJsonObject -> HashMap<String, Any?>().also { m -> e.asJsonObject.entrySet().forEach { m[it.key] = toJava(it.value) } }
        e.isJsonArray -> ArrayList<Any?>().also { l -> e.asJsonArray.forEach { l.add(toJava(it)) } }
        e.isJsonNull -> null
        e.asJsonPrimitive.isBoolean -> e.asBoolean
        e.asJsonPrimitive.isNumber -> e.asString.let { it.toLongOrNull() ?: it.toDouble() }
        else -> e.asString
    }
}
