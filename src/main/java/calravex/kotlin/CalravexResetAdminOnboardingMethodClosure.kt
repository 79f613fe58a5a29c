/*
 * Returns the request method string captured at construction whenever invoked.
 */
package calravex.kotlin

internal class CalravexResetAdminOnboardingMethodClosure(private val requestMethod: String) : () -> Any? {
    override fun invoke(): Any? = requestMethod
}
