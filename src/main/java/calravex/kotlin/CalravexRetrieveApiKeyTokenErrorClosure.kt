/*
 * Returns a fixed message about failing to retrieve the api key token.
 */
package calravex.kotlin

internal object CalravexRetrieveApiKeyTokenErrorClosure : () -> Any? {
    override fun invoke(): Any? = "Error while retrieving api key token"
}
