/*
 * Sends three HTTP requests to the server at baseUrl and returns each outcome as an APIResult.
 * Each public method logs, then opens a connection through connect, which sets the method and
 * writes any JSON body. It reads the reply through answer, decodes it with format into the
 * declared type and wraps it in APISuccess. Any Exception on that path becomes an APIError holding
 * its message.
 */
package calravex.kotlin

import calravex.kotlin.interfaces.Loggable
import calravex.kotlin.models.jwt.JWTToken
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Client of the Calravex API server at baseUrl.
 */
class Calravex(private val baseUrl: String) : Loggable {
    private val format = Json(builderAction = CalravexFormatClosure)

    fun createAdminOnboarding(params: Map<String, Any>): APIResult<JsonObject, String> {
        logInfo(CalravexCreateAdminOnboardingParamsClosure(params))
        return try {
            // Numbers and booleans stay typed and everything else becomes a string, so mapOf("age"
            // to 3, "email" to "a@b") gives {"age":3,"email":"a@b"}.
            val body = JsonObject(params.mapValues { (_, value) ->
                when (value) {
                    is Number -> JsonPrimitive(value)
                    is Boolean -> JsonPrimitive(value)
                    else -> JsonPrimitive(value.toString())
                }
            })
            // Decoding failures reach the SerializationException clause first, because catch
            // clauses are tried in order; HTTP and I/O errors reach the general one.
            APISuccess(format.decodeFromString(connect("POST", "admin/onboarding", body.toString()).answer()))
        } catch (pe: SerializationException) {
            logError(CalravexCreateAdminOnboardingParseErrorClosure(pe))
            APIError(pe.message.toString())
        } catch (e: Exception) {
            logError(CalravexCreateAdminOnboardingErrorClosure(e))
            APIError(e.message.toString())
        }
    }

    fun resetAdminOnboarding(): APIResult<JsonObject, String> {
        logInfo(CalravexResetAdminOnboardingClosure)
        return try {
            val connection = connect("DELETE", "admin/onboarding")
            logDebug(CalravexResetAdminOnboardingMethodClosure(connection.requestMethod))
            APISuccess(format.decodeFromString(connection.answer()))
        } catch (e: Exception) {
            logException(e)
            APIError(e.message.toString())
        }
    }

    fun retrieveApiKeyToken(verification: JWTToken): APIResult<JWTToken, String> {
        logInfo(CalravexRetrieveApiKeyTokenClosure(verification))
        return try {
            APISuccess(format.decodeFromString(connect("POST", "api-key/token", format.encodeToString(verification)).answer()))
        } catch (e: Exception) {
            logError(CalravexRetrieveApiKeyTokenErrorClosure)
            APIError(e.message.toString())
        }
    }

    private fun connect(method: String, path: String, body: String? = null): HttpURLConnection {
        val connection = URL("$baseUrl/$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (body != null) {
            // doOutput must be set before outputStream is taken, or HttpURLConnection throws.
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return connection
    }

    private fun HttpURLConnection.answer(): String {
        // A status of 400 or more throws, so a 409 with body "exists" gives "HTTP 409: exists",
        // and the caller returns that text as the APIError; a missing errorStream prints as
        // "null".
        if (responseCode >= 400) throw IOException("HTTP $responseCode: ${errorStream?.reader()?.use { it.readText() }}")
        return inputStream.reader().use { it.readText() }
    }
}
