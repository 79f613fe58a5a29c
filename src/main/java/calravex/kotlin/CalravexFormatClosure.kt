/*
 * Sets Json builder options to skip unknown keys, emit explicit nulls and encode default values.
 */
package calravex.kotlin

import kotlinx.serialization.json.JsonBuilder

internal object CalravexFormatClosure : (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) {
        json.ignoreUnknownKeys = true
        json.explicitNulls = true
        json.encodeDefaults = true
    }
}
