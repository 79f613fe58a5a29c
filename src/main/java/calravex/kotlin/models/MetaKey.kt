/*
 * Serializable key definition with name, id, type and required flag, embedded in each MetaData.
 */
package calravex.kotlin.models

import kotlinx.serialization.Serializable

@Serializable
data class MetaKey(
    val name: String,
    val id: String,
    val type: String,
    val required: Boolean
)
