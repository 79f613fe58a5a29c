package calravex.kotlin.models

import kotlinx.serialization.Serializable

/**
 * Only id has a default, so key and value must be present when decoding.
 */
@Serializable
data class MetaData(
    //    ID of the metadata
    val id: String? = null,
    //    MetaKey of the metadata
    val key: MetaKey,
    val value: String
)
