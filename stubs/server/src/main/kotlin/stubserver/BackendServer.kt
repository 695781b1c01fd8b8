/*
 * Stand-in for the app's backend (the Retrofit interfaces in jp/co/oblato/fenleno/data/api/client), which
 * cannot be had here. A small HTTP server on loopback that keeps its state in memory (Db.kt), seeded from
 * seed.json, and serves the same methods and paths (Routes.kt) under /v1/, plus a file store under /files/
 * for presigned form uploads (POST /files), S3 path-style puts (PUT /files/{bucket}/{key}) and downloads.
 * Errors are {"detail": message} with the messages the app's ApiInterceptor reacts to, or {field: message} for a field's error.
 */
package stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.*
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLConnection
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.Executors

class Http(val code: Int, message: String, val field: String = "detail") : Exception(message)

/** One request: its path parameters, query, JSON body, the caller's token and its device's KS-UUID. */
class Call(val method: String, val path: String, val p: Map<String, String>, val q: Map<String, String>,
           val body: JsonObject, val token: String?, val device: String? = null) {
    fun id(name: String) = p[name]?.toIntOrNull() ?: throw Http(404, "見つかりません。")
    fun qi(name: String) = q[name]?.toIntOrNull()
    fun qb(name: String) = q[name]?.toBooleanStrictOrNull()
    fun has(key: String) = body.containsKey(key)
    fun s(key: String) = (body[key] as? JsonPrimitive)?.contentOrNull
    fun i(key: String) = (body[key] as? JsonPrimitive)?.intOrNull
    fun l(key: String) = (body[key] as? JsonPrimitive)?.longOrNull
    fun b(key: String) = (body[key] as? JsonPrimitive)?.booleanOrNull
    fun need(key: String) = s(key) ?: throw Http(400, "$key: この項目は必須です。")
    fun ints(key: String) = (body[key] as? JsonArray)?.mapNotNull { it.jsonPrimitive.intOrNull } ?: emptyList()

    val meOrNull: User? get() = token?.let { db.tokens[it] }?.let { db.users[it] }

    /** The logged-in caller; an account that is not activated yet may only use account/ and auth/ paths. */
    val me: User get() {
        token ?: throw Http(401, "認証情報が含まれていません。")
        val u = meOrNull ?: throw Http(401, "不正なトークンです。")
        if (!u.active && !path.startsWith("account") && !path.startsWith("auth")) throw Http(403, "登録を完了させてください。")
        return u
    }

    /** A page of items by offset cursor: {count, next, results}; next repeats this request with the next cursor. */
    fun <T> page(items: List<T>, extra: Map<String, Any?> = emptyMap(), render: (T) -> Any?): JsonObject {
        val from = qi("cursor") ?: 0
        val size = qi("page_size") ?: 20
        val next = if (from + size < items.size) link(from + size) else null
        return obj(mapOf("count" to items.size, "next" to next, "results" to items.drop(from).take(size).map(render)) + extra)
    }

    fun link(cursor: Int): String = "${db.root}/v1/$path?" +
        (q - "cursor" + ("cursor" to "$cursor")).entries.joinToString("&") { "${enc(it.key)}=${enc(it.value)}" }
}

private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")
private fun dec(s: String) = URLDecoder.decode(s, "UTF-8")

class Route(spec: String, val handler: Call.() -> Any?) {
    val method = spec.substringBefore(' ')
    private val pattern = spec.substringAfter(' ')
    val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
    val regex = Regex(pattern.replace(Regex("\\{\\w+}"), "([^/]+)"))
}

object BackendServer {
    private const val JSON = "application/json; charset=utf-8"
    private var server: HttpServer? = null

    /** Starts the server on loopback (port 0 = any free port), seeds a fresh state and returns the bound port. */
    @JvmStatic
    fun start(port: Int): Int {
        stop()
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { ex -> try { serve(ex) } finally { ex.close() } }
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
        s.start()
        server = s
        db = Db("http://${s.address.hostString}:${s.address.port}")
        return s.address.port
    }

    @JvmStatic
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The base URL that the app's Retrofit clients take. */
    @JvmStatic
    fun baseUrl() = "${db.root}/v1/"

    /** Codes sent by e-mail or SMS to this address or phone number, oldest first. */
    @JvmStatic
    fun codes(to: String): List<String> = synchronized(this) { db.codes.filter { it.to == to }.map { it.pin } }

    /** Lets a store purchase with this token pass the billing check: only a test's own call does this. */
    @JvmStatic
    fun approvePurchase(purchaseToken: String, productId: String) = synchronized(this) { db.approved[purchaseToken] = productId }

    /** Publishes updated terms that no account or device has agreed to yet: only a test's own call does this. */
    @JvmStatic
    fun publishTerms(text: String) = synchronized(this) { db.nid().let { id -> db.terms[id] = "terms/$id.html"; db.files["terms/$id.html"] = text.toByteArray() } }

    /** Publishes a newer Android release: the config data names it from then on. */
    @JvmStatic
    fun releaseAndroidVersion(version: String) = synchronized(this) { db.androidVersion = version }

    @JvmStatic
    fun main(args: Array<String>) {
        println(start(args.firstOrNull()?.toInt() ?: 0))
    }

    private fun serve(ex: HttpExchange) {
        val bytes = ex.requestBody.readBytes()
        val raw = ex.requestURI.rawPath
        val reply: Any? = try {
            synchronized(this) {
                if (raw.startsWith("/files")) Files.serve(ex.requestMethod, dec(raw.removePrefix("/files").trimStart('/')), ex.requestHeaders.getFirst("Content-Type"), bytes)
                else dispatch(ex, raw.removePrefix("/v1/"), bytes)
            }
        } catch (e: Http) {
            e
        } catch (e: IllegalArgumentException) {
            Http(400, e.message ?: e.toString())
        } catch (e: Exception) {
            Http(500, e.toString())
        }
        val (code, out, type) = when (reply) {
            is Http -> Triple(reply.code, obj(reply.field to reply.message).toString().toByteArray(), JSON)
            is ByteArray -> Triple(200, reply, URLConnection.guessContentTypeFromName(raw) ?: "application/octet-stream")
            is JsonElement -> Triple(200, reply.toString().toByteArray(), JSON)
            else -> Triple(204, null, null)
        }
        type?.let { ex.responseHeaders.add("Content-Type", it) }
        val noBody = out == null || ex.requestMethod == "HEAD"
        ex.sendResponseHeaders(code, if (noBody) -1 else out!!.size.toLong())
        if (!noBody) ex.responseBody.write(out)
    }

    private fun dispatch(ex: HttpExchange, path: String, bytes: ByteArray): Any? {
        val q = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { dec(it.substringBefore('=')) to dec(it.substringAfter('=', "")) }
        val text = String(bytes, Charsets.UTF_8)
        val body = if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text) as? JsonObject ?: JsonObject(emptyMap())
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Token ")?.trim()
        // Once a newer release is out, an older app is told to update (426) on every call but the config's.
        val client = ex.requestHeaders.getFirst("User-Agent")?.substringAfter("FENLENO/", "")?.split('.')?.map { it.toIntOrNull() ?: 0 }
        val release = db.androidVersion?.split('.')?.map { it.toIntOrNull() ?: 0 }
        if (client != null && release != null && path != "site/config-data" &&
            client.zip(release).firstOrNull { it.first != it.second }?.let { it.first < it.second } == true) throw Http(426, "アプリを更新してください。")
        val matching = Routes.all.mapNotNull { r -> r.regex.matchEntire(path)?.let { r to it } }
        val (route, m) = matching.firstOrNull { it.first.method == ex.requestMethod }
            ?: throw Http(if (matching.isEmpty()) 404 else 405, if (matching.isEmpty()) "見つかりません。" else "許可されていないメソッドです。")
        val params = route.names.zip(m.groupValues.drop(1).map(::dec)).toMap()
        return route.handler(Call(ex.requestMethod, path, params, q, body, token, ex.requestHeaders.getFirst("KS-UUID")))
    }
}

/** The file store: presigned form posts, S3 path-style puts (the bucket segment is dropped) and downloads. */
object Files {
    fun serve(method: String, key: String, type: String?, bytes: ByteArray): Any? = when (method) {
        "GET", "HEAD" -> db.files[key] ?: throw Http(404, "見つかりません。")
        "PUT" -> { db.files[key.substringAfter('/')] = bytes; null }
        "POST" -> {
            val parts = multipart(type ?: "", bytes)
            val name = parts["key"]?.let { String(it) } ?: throw Http(400, "key: この項目は必須です。")
            db.files[name] = parts["file"] ?: throw Http(400, "file: この項目は必須です。")
            null
        }
        else -> throw Http(405, "許可されていないメソッドです。")
    }

    /** Splits a multipart/form-data body into its named parts. */
    private fun multipart(type: String, bytes: ByteArray): Map<String, ByteArray> {
        val boundary = type.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) throw Http(400, "multipart/form-data で送ってください。")
        val text = String(bytes, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }.toMap()
    }
}

/** Builds JSON from plain values: strings, numbers, booleans, null, lists, maps, instants and JSON. */
fun json(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is java.time.Instant -> JsonPrimitive(v.toString())
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to json(it.value) })
    is Iterable<*> -> JsonArray(v.map(::json))
    else -> error("not JSON: $v")
}

fun obj(vararg pairs: Pair<String, Any?>) = json(mapOf(*pairs)) as JsonObject
fun obj(map: Map<String, Any?>) = json(map) as JsonObject
