// Stand-in for the Calravex API server, which can't be had here: the routes the client calls, with
// state in memory per server, on 127.0.0.1. Compiled with the tests only, not into the library.
package calravex.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import java.net.InetSocketAddress
import java.util.UUID

fun startCalravexServer(port: Int): HttpServer {
    var onboarding: JsonObject? = null
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    server.createContext("/admin/onboarding") { exchange ->
        val current = onboarding
        if (exchange.requestMethod == "DELETE") {
            if (current == null) exchange.reply(404, "no onboarding") else { onboarding = null; exchange.reply(200, current) }
        } else {
            val body = exchange.body()
            when {
                body.text("email").isNullOrEmpty() -> exchange.reply(400, "email is required")
                current != null -> exchange.reply(409, "an onboarding exists")
                else -> exchange.reply(200, JsonObject(body + ("id" to JsonPrimitive(UUID.randomUUID().toString()))).also { onboarding = it })
            }
        }
    }
    server.createContext("/api-key/token") { exchange ->
        val id = onboarding?.get("id")
        when {
            id == null -> exchange.reply(409, "no onboarding")
            !Regex("[\\w-]+\\.[\\w-]+\\.[\\w-]*").matches(exchange.body().text("token").orEmpty()) -> exchange.reply(401, "malformed token")
            else -> exchange.reply(200, JsonObject(mapOf("token" to JsonPrimitive(UUID.randomUUID().toString()), "onboarding" to id)))
        }
    }
    server.start()
    return server
}

private fun HttpExchange.body() = Json.parseToJsonElement(requestBody.reader().readText()).jsonObject

private fun JsonObject.text(key: String) = (get(key) as? JsonPrimitive)?.contentOrNull

private fun HttpExchange.reply(status: Int, text: Any) {
    val bytes = text.toString().toByteArray()
    sendResponseHeaders(status, bytes.size.toLong())
    responseBody.use { it.write(bytes) }
}

fun main(args: Array<String>) {
    val server = startCalravexServer(args.firstOrNull()?.toInt() ?: 8080)
    println("listening on port ${server.address.port}")
}
