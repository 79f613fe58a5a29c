/*
 * Expects logInfo to write only the call made on the second thread after its level is set to INFO.
 * Under ERROR the message lambda is never run, and the call from the test thread records nothing.
 */
package calravex.kotlin.interfaces

import ch.qos.logback.classic.Logger
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.read.ListAppender
import org.slf4j.LoggerFactory
import kotlin.concurrent.thread
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse

class LoggableTest {
    private val loggable = object : Loggable {}

    @Test
    fun logInfoFollowsTheLevelOutsideJUnit() {
        // The started ListAppender keeps events in memory and is attached to the logger named
        // after Loggable.
        val written = ListAppender<ILoggingEvent>().apply { start() }
        (LoggerFactory.getLogger("calravex.kotlin.interfaces.Loggable") as Logger).addAppender(written)
        var evaluated = false
        thread { loggable.setLogLevel("ERROR"); loggable.logInfo({ evaluated = true }) }.join()
        thread { loggable.setLogLevel("INFO"); loggable.logInfo({ "info" }) }.join()
        loggable.logInfo({ "under JUnit" })
        assertEquals(listOf("info"), written.list.map { it.formattedMessage })
        assertFalse(evaluated)
    }
}
