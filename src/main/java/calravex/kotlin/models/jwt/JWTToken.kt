package calravex.kotlin.models.jwt

import kotlinx.serialization.Serializable

/**
 * A JWT in its compact form (header.payload.signature).
 */
@Serializable
data class JWTToken(val token: String)
