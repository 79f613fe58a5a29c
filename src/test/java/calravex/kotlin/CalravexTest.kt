/*
 * Runs the client against the in-memory stub server, one server per test instance, stopped after
 * each test. Failures are checked only by the "HTTP <status>" prefix that the client puts on error
 * text.
 */
package calravex.kotlin

import calravex.kotlin.models.jwt.JWTToken
import calravex.stubs.startCalravexServer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlin.test.assertTrue

class CalravexTest {
    /**
     * Port 0 lets the system pick a free port, which the next line reads back for the base URL.
     */
    private val server = startCalravexServer(0)
    private val calravex = Calravex("http://127.0.0.1:${server.address.port}")
    private val admin = mapOf("email" to "admin@example.com")

    @AfterTest
    fun stop() = server.stop(0)

    private fun assertError(status: Int, result: APIResult<*, String>) =
        assertTrue(assertIs<APIError<*, String>>(result).error.startsWith("HTTP $status"))

    @Test
    fun createAdminOnboarding() {
        // An empty email is refused with 400 before anything is stored, so the next create
        // succeeds.
        assertError(400, calravex.createAdminOnboarding(mapOf("email" to "")))
        val created = assertIs<APISuccess<JsonObject, String>>(calravex.createAdminOnboarding(admin))
        assertEquals(JsonPrimitive("admin@example.com"), created.value["email"])
        assertError(409, calravex.createAdminOnboarding(admin))
    }

    @Test
    fun resetAdminOnboarding() {
        val created = calravex.createAdminOnboarding(admin)
        // Reset is expected to return the stored onboarding, id included, so the two results
        // match.
        assertEquals(created, calravex.resetAdminOnboarding())
        assertError(404, calravex.resetAdminOnboarding())
    }

    @Test
    fun retrieveApiKeyToken() {
        calravex.createAdminOnboarding(admin)
        val verification = JWTToken("header.payload.signature")
        val token = assertIs<APISuccess<JWTToken, String>>(calravex.retrieveApiKeyToken(verification))
        assertTrue(token.value != verification)
        // The token has no dots, so it fails the stub's three-part pattern and gets 401.
        assertError(401, calravex.retrieveApiKeyToken(JWTToken("not-a-jwt")))
    }
}
