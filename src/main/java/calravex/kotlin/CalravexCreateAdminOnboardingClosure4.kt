package calravex.kotlin

internal class CalravexCreateAdminOnboardingClosure4(private val e: Exception) : () -> Any? {
    /**
     * Unlike Closure2, a null message becomes the literal text "null" here.
     */
    override fun invoke(): Any? = e.message.toString()
}
