/*
 * Builds a verification request message from the token's string form on each invocation.
 */
package calravex.kotlin

import calravex.kotlin.models.jwt.JWTToken

internal class CalravexRetrieveApiKeyTokenClosure(private val verification: JWTToken) : () -> Any? {
    override fun invoke(): Any? = "verification request $verification"
}
