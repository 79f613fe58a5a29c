package calravex.kotlin

/**
 * Fixed message text for a failed api key token retrieval.
 */
internal object CalravexRetrieveApiKeyTokenClosure2 : () -> Any? {
    override fun invoke(): Any? = "Error while retrieving api key token"
}
