/*
 * Checks MetaData decoding with the client's Json setup: a full object with a key and a value must
 * decode, and one without a value must fail.
 */
package calravex.kotlin

import calravex.kotlin.models.MetaData
import calravex.kotlin.models.MetaKey
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ModelsTest {
    private val format = Json(builderAction = CalravexFormatClosure)
    /**
     * Because of the extra "unknown" field, the decode passes only if the format ignores unknown
     * keys.
     */
    private val key = """"key":{"name":"plan","id":"k1","type":"string","required":true,"unknown":1}"""

    @Test
    fun metaDataDecodesAndRequiresValue() {
        assertEquals(MetaData(null, MetaKey("plan", "k1", "string", true), "pro"), format.decodeFromString("{$key,\"value\":\"pro\"}"))
        assertFailsWith<SerializationException> { format.decodeFromString<MetaData>("{$key}") }
    }
}
