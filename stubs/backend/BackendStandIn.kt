// Stand-in for the app's ad-configuration / attribution backend (the server behind api.BaseApi, not reachable here).
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A small HTTP server on 127.0.0.1 answering the app's API (api.BaseApi) from what it holds: no ad switches and no
 * store activities unless a caller sets them ([setSwitch], [addActivity]). It keeps every upload it receives
 * ([storeUploads], [revenueUploads]) and the paths asked for ([requests]), and serves the user-agreement and
 * privacy-policy pages. Point the app at it with `ServerConfig.baseUrl = server.url` (or `-Dyaokong.server=<url>`).
 */
class BackendStandIn private constructor(private val server: HttpServer) {
    /** An ad switch: place [keyName] on/off, with the optional [identifier] value of that place. */
    class Switch(val keyName: String, val on: Boolean, val identifier: String?)

    /** A tracking rule of a store activity: the [events] it reports, fired at [threshold]. */
    class Rule(val id: String, val events: List<Int>, val threshold: Double)

    class Activity(val id: String, val name: String, val rules: List<Rule>)

    private val gson = Gson()
    private val switches = ConcurrentHashMap<String, Switch>()
    private val activities = CopyOnWriteArrayList<Activity>()

    /** Bodies of `POST api/store/upload`, oldest first. */
    val storeUploads: MutableList<JsonObject> = CopyOnWriteArrayList()

    /** Bodies of `POST api/revenues/upload`, oldest first. */
    val revenueUploads: MutableList<JsonObject> = CopyOnWriteArrayList()

    /** Paths of every request received (without the query), oldest first. */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    /** Base URL of this server, ending with "/". */
    val url: String = "http://127.0.0.1:${server.address.port}/"

    fun setSwitch(keyName: String, on: Boolean, identifier: String? = null) {
        switches[keyName] = Switch(keyName, on, identifier)
    }

    fun addActivity(id: String, vararg rules: Rule, name: String = "activity $id") {
        activities.add(Activity(id, name, rules.toList()))
    }

    /** Forgets the switches, activities, uploads and requests (back to the empty start). */
    fun reset() {
        switches.clear()
        activities.clear()
        storeUploads.clear()
        revenueUploads.clear()
        requests.clear()
    }

    /** The event types of the store uploads received, oldest first. */
    fun storeEvents(): List<Int> = storeUploads.map { it.get("event_type").asInt }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        try {
            answer(exchange)
        } catch (e: Exception) {
            send(exchange, 500, "text/plain", "stand-in error: $e")
        } finally {
            exchange.close()
        }
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        requests.add(path)
        val query = parseQuery(exchange.requestURI.rawQuery)
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        when {
            path == "api/ad/configs" -> json(exchange, ok(switches.values.sortedBy { it.keyName }.map {
                mapOf("key_name" to it.keyName, "identifier" to it.identifier, "status" to if (it.on) 1 else 0)
            }))
            path == "api/store/activities" -> json(exchange, ok(page(activities.map {
                mapOf("id" to it.id, "name" to it.name)
            })))
            path == "api/store/configs" -> json(exchange, ok(page(
                activities.firstOrNull { it.id == query["activity_id"] }?.rules.orEmpty().map {
                    mapOf("id" to it.id, "tracking_events" to it.events, "ltv_value" to it.threshold)
                })))
            path == "api/store/upload" && exchange.requestMethod == "POST" -> {
                storeUploads.add(JsonParser.parseString(body).asJsonObject)
                json(exchange, ok(null))
            }
            path == "api/revenues/upload" && exchange.requestMethod == "POST" -> {
                revenueUploads.add(JsonParser.parseString(body).asJsonObject)
                json(exchange, ok(null))
            }
            path == "user-agreement.html" -> html(exchange, "用户协议", query["productName"])
            path == "privacy-policy.html" -> html(exchange, "隐私政策", query["productName"])
            else -> send(exchange, 404, "text/plain", "not found: /$path")
        }
    }

    private fun ok(data: Any?) = mapOf("code" to 0, "msg" to "ok", "data" to data)

    private fun page(records: List<Any>) = mapOf("records" to records, "total" to records.size)

    private fun json(exchange: HttpExchange, value: Any) =
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(value))

    private fun html(exchange: HttpExchange, title: String, productName: String?) {
        val product = (productName ?: "").replace("<", "&lt;").replace(">", "&gt;")
        send(
            exchange, 200, "text/html; charset=utf-8",
            "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$product$title</title></head>" +
                "<body><h1>$product$title</h1><p>本页由后端替身提供。</p></body></html>"
        )
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    companion object {
        /** Starts a server on 127.0.0.1 ([port] 0: any free port). */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): BackendStandIn {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val standIn = BackendStandIn(server)
            server.createContext("/") { standIn.handle(it) }
            server.start()
            return standIn
        }

        /** Runs the stand-in on its own: `backend.BackendStandIn [port]`; prints its address. */
        @JvmStatic
        fun main(args: Array<String>) {
            val standIn = start(args.firstOrNull()?.toInt() ?: 0)
            println("backend stand-in at ${standIn.url} (run the app with -Dyaokong.server=${standIn.url})")
        }
    }
}
