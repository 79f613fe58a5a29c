package calravex.kotlin

import kotlinx.serialization.Serializable

/**
 * Result of an API call: APISuccess with the resource, or APIError with the error message.
 */
@Serializable
sealed class APIResult<CalravexResource, ErrorMessage>
