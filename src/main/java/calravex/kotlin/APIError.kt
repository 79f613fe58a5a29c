/*
 * Wraps an error payload as the failure branch of a serializable APIResult.
 */
package calravex.kotlin

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

@Serializable
data class APIError<CalravexResource, ErrorMessage>(@Polymorphic val error: ErrorMessage) :
    APIResult<CalravexResource, ErrorMessage>()
