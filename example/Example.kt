// The library's example: creates an admin onboarding, retrieves an api key token and resets the onboarding.
package calravex.example

import calravex.kotlin.Calravex
import calravex.kotlin.models.jwt.JWTToken

fun main(args: Array<String>) {
    val (baseUrl, email, name, verification) = args
    val calravex = Calravex(baseUrl)
    println(calravex.createAdminOnboarding(mapOf("email" to email, "name" to name)))
    println(calravex.retrieveApiKeyToken(JWTToken(verification)))
    println(calravex.resetAdminOnboarding())
}
