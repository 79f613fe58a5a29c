/*
 * Wraps a successful resource as the value branch of a serializable APIResult.
 */
package calravex.kotlin

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

@Serializable
data class APISuccess<CalravexResource, ErrorMessage>(@Polymorphic val value: CalravexResource) :
    APIResult<CalravexResource, ErrorMessage>()
