/*
 * Stand-in for the AWS services that the app's SDK reaches, which can't be had here, run beside the backend:
 * - Cognito Identity's guest identities (GetId, GetCredentialsForIdentity) and S3 (path-style GET and PUT of the
 *   backend's own file store, Db.files), over HTTPS on a loopback port. The SDK's own setting, a regions file
 *   (com.amazonaws.regions.RegionUtils.fileOverride), points both services of the app's region here.
 * - IoT's message broker: a real MQTT broker (Moquette) over TLS at IoT's port 8883, which the SDK fixes, on a
 *   loopback address of its own (so that JVMs side by side don't meet). The SDK reads the region from the endpoint's
 *   name, so the endpoint setting (fenleno.iot.endpoint) stays an IoT name, which a hosts file (jdk.net.hosts.file)
 *   maps to that address. The broker lets every client in, and carries the backend's events on a live's topic (publish).
 * The device certificate that the app connects with (a keystore under the alias and password that the app reads)
 * goes into the file store, and the backend's config data names it from then on.
 */
package stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import io.netty.buffer.Unpooled
import io.netty.handler.codec.mqtt.MqttMessageBuilders
import io.netty.handler.codec.mqtt.MqttQoS
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Files
import java.security.KeyStore
import java.security.MessageDigest
import java.util.Properties
import java.util.UUID
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object Aws {
    /** The IoT endpoint's name that the app is given: the region is its third part. */
    const val IOT_ENDPOINT = "fenleno.iot.ap-northeast-1.amazonaws.com"
    private const val REGION = "ap-northeast-1"
    private const val PASSWORD = "standin"
    private var https: HttpsServer? = null
    private var broker: Server? = null
    private val identities = mutableSetOf<String>()

    /**
     * Starts the backend (BackendServer.start(0)) with these services beside it, and sets the settings that point
     * the app and its SDK here. It must run before the JVM's first name lookup, which reads the hosts file setting.
     * [devicePassword] is the password of the device certificate's keystore.
     */
    @JvmStatic
    fun start(devicePassword: String) {
        val dir = Files.createTempDirectory("aws").toFile()
        val hosts = File(dir, "hosts")
        System.setProperty("jdk.net.hosts.file", hosts.path)
        val loopback = InetAddress.getLoopbackAddress().hostAddress
        hosts.writeText("$loopback localhost\n")
        val tls = keystore(File(dir, "tls.p12"), "tls", PASSWORD, "dns:$IOT_ENDPOINT,dns:localhost,ip:$loopback")
        System.setProperty("javax.net.ssl.trustStore", tls.path)
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)

        BackendServer.start(0)
        val ks = KeyStore.getInstance("PKCS12").apply { tls.inputStream().use { load(it, PASSWORD.toCharArray()) } }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(ks, PASSWORD.toCharArray()) }
        https = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) })
            createContext("/") { ex -> try { serve(ex) } finally { ex.close() } }
            start()
        }
        val service = { name: String -> "<Endpoint><ServiceName>$name</ServiceName><Http>false</Http><Https>true</Https>" +
            "<Hostname>$loopback:${https!!.address.port}</Hostname></Endpoint>" }
        val regions = File(dir, "regions.xml").apply { writeText("<XmlResponse><Regions><Region><Name>$REGION</Name>" +
            "<Domain>amazonaws.com</Domain>${service("s3")}${service("cognito-identity")}</Region></Regions></XmlResponse>") }
        System.setProperty("com.amazonaws.regions.RegionUtils.fileOverride", regions.path)

        // IoT's port is fixed, so each JVM's broker takes one of the machine's other loopback addresses where it is free: its
        // own bind decides, as another JVM's broker may take an address between the probe and the bind.
        var brokerHost = ""
        broker = (2..250).shuffled().asSequence()
            .map { InetAddress.getByAddress(InetAddress.getLoopbackAddress().address.copyOf().apply { this[3] = it.toByte() }) }
            .filter { runCatching { java.net.ServerSocket(8883, 1, it).close() }.isSuccess }.map { it.hostAddress }
            .firstNotNullOf { host ->
                Server().takeIf { server ->
                    runCatching {
                        server.startServer(MemoryConfig(Properties().apply {
                            putAll(mapOf("host" to host, "port" to "disabled", "ssl_port" to "8883", "ssl_provider" to "JDK",
                                "jks_path" to tls.path, "key_store_type" to "pkcs12", "key_store_password" to PASSWORD,
                                "key_manager_password" to PASSWORD, "allow_anonymous" to "true", "persistence_enabled" to "false",
                                "telemetry_enabled" to "false"))
                        }))
                    }.onFailure { server.stopServer(); if (it.cause !is java.net.BindException) throw it }.isSuccess
                }?.also { brokerHost = host }
            }
        hosts.appendText("$brokerHost $IOT_ENDPOINT\n")
        check(InetAddress.getByName(IOT_ENDPOINT).isLoopbackAddress) { "a name was looked up before Aws.start" }
        System.setProperty("fenleno.iot.endpoint", IOT_ENDPOINT)
        val device = keystore(File(dir, "android.bks"), "fenleno", devicePassword, "dns:device")
        synchronized(BackendServer) { db.files["android.bks"] = device.readBytes() }
    }

    /** Publishes [text] on [topic] at the broker, as the backend tells a live's screens of its events; with no broker, nothing. */
    fun publish(topic: String, text: String) {
        broker?.internalPublish(MqttMessageBuilders.publish().topicName(topic).qos(MqttQoS.AT_LEAST_ONCE).retained(false)
            .payload(Unpooled.copiedBuffer(text.toByteArray())).build(), "backend")
    }

    @JvmStatic
    fun stop() {
        broker?.stopServer()
        https?.stop(0)
        broker = null
        https = null
    }

    private fun serve(ex: HttpExchange) {
        val body = ex.requestBody.readBytes()
        val target = ex.requestHeaders.getFirst("X-Amz-Target")
        val (code, type, out) = synchronized(BackendServer) {
            if (target != null) cognito(target.substringAfter('.'), body.decodeToString())
            else s3(ex, ex.requestURI.path.trimStart('/').substringAfter('/'), body)
        }
        ex.responseHeaders.add("Content-Type", type)
        val noBody = out.isEmpty() || ex.requestMethod == "HEAD"
        ex.sendResponseHeaders(code, if (noBody) -1 else out.size.toLong())
        if (!noBody) ex.responseBody.write(out)
    }

    /** Cognito Identity: a new guest identity, and short-lived credentials for an identity that it gave out. */
    private fun cognito(action: String, request: String): Triple<Int, String, ByteArray> {
        val id = Json.parseToJsonElement(request).jsonObject["IdentityId"]?.jsonPrimitive?.content
        val reply = when {
            action == "GetId" -> obj("IdentityId" to "$REGION:${UUID.randomUUID()}".also { identities += it })
            action == "GetCredentialsForIdentity" && id in identities -> obj("IdentityId" to id, "Credentials" to mapOf(
                "AccessKeyId" to key(), "SecretKey" to key(), "SessionToken" to key(), "Expiration" to System.currentTimeMillis() / 1000 + 3600))
            else -> return Triple(400, "application/x-amz-json-1.1", obj("__type" to "ResourceNotFoundException", "message" to "$action: $id").toString().toByteArray())
        }
        return Triple(200, "application/x-amz-json-1.1", reply.toString().toByteArray())
    }

    private fun key() = UUID.randomUUID().toString().replace("-", "")

    /** S3 path-style: /bucket/key, stored in the backend's file store under the key; the ETag is the MD5 of the bytes. */
    private fun s3(ex: HttpExchange, key: String, body: ByteArray): Triple<Int, String, ByteArray> {
        val bytes = when (ex.requestMethod) {
            "PUT" -> (if (ex.requestHeaders.getFirst("x-amz-content-sha256")?.startsWith("STREAMING-") == true) unchunk(body) else body).also { db.files[key] = it }
            "GET", "HEAD" -> db.files[key] ?: return Triple(404, "application/xml", "<Error><Code>NoSuchKey</Code><Key>$key</Key></Error>".toByteArray())
            else -> return Triple(405, "application/xml", "<Error><Code>MethodNotAllowed</Code></Error>".toByteArray())
        }
        ex.responseHeaders.add("ETag", "\"" + MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) } + "\"")
        return Triple(200, "application/octet-stream", if (ex.requestMethod == "PUT") ByteArray(0) else bytes)
    }

    /** The bytes of an aws-chunked body (the SDK's signed chunks: "<hex size>;chunk-signature=...\r\n<bytes>\r\n", up to a chunk of size 0). */
    private fun unchunk(body: ByteArray): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        var at = 0
        while (true) {
            var eol = at
            while (body[eol] != '\r'.code.toByte()) eol++
            val size = String(body, at, eol - at).substringBefore(';').toInt(16)
            if (size == 0) return out.toByteArray()
            out.write(body, eol + 2, size)
            at = eol + 2 + size + 2
        }
    }

    /** A new key and self-signed certificate for the names [san], in a PKCS12 keystore made by the JDK's keytool. */
    private fun keystore(file: File, alias: String, password: String, san: String): File {
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val p = ProcessBuilder(keytool, "-genkeypair", "-alias", alias, "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=$alias",
            "-ext", "SAN=$san", "-validity", "2", "-storetype", "PKCS12", "-keystore", file.path,
            "-storepass", password, "-keypass", password).redirectErrorStream(true).start()
        val out = p.inputStream.readBytes().decodeToString()
        check(p.waitFor() == 0) { out }
        return file
    }
}
