/*
 * Produces the held params map's string form only when invoked.
 */
package calravex.kotlin

internal class CalravexCreateAdminOnboardingParamsClosure(private val params: Map<String, Any>) : () -> Any? {
    override fun invoke(): Any? = params.toString()
}
