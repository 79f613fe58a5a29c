package calravex.kotlin

internal class CalravexCreateAdminOnboardingErrorClosure(private val e: Exception) : () -> Any? {
    /**
     * Unlike the parse error closure, a null message becomes the literal text "null" here.
     */
    override fun invoke(): Any? = e.message.toString()
}
