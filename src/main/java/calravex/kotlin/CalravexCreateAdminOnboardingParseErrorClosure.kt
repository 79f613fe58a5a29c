/*
 * Returns the held exception's message when invoked, which may be null.
 */
package calravex.kotlin

internal class CalravexCreateAdminOnboardingParseErrorClosure(private val pe: Exception) : () -> Any? {
    override fun invoke(): Any? = pe.message
}
