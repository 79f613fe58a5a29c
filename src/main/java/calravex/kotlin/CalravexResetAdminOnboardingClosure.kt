/*
 * Returns the fixed string resetAdminOnboarding each time it is invoked.
 */
package calravex.kotlin

internal object CalravexResetAdminOnboardingClosure : () -> Any? {
    override fun invoke(): Any? = "resetAdminOnboarding"
}
