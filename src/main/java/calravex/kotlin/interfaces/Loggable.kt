package calravex.kotlin.interfaces

import ch.qos.logback.classic.Level
import ch.qos.logback.classic.LoggerContext
import io.github.oshai.KLogger
import io.github.oshai.KotlinLogging
import org.slf4j.LoggerFactory

/**
 *  Denotes that a class/object can log information
 * */
interface Loggable {

    /**
     * Logs only outside JUnit runs, and only when Loggable's package logger has Info enabled;
     * otherwise a warning is written to the passed logger. The lambda is evaluated only when the
     * message is logged.
     */
    fun logInfo(info: () -> Any?, logger: KLogger = KotlinLogging.logger {}) {
        if (isJUnitTest().not()) {
            val currentLogger = currentLogger()
            if (currentLogger.isInfoEnabled) {
                logger.info(info().toString())
            } else logger.warn("sorry Info level not active, current: ${currentLogger.level}")
        }
    }

    fun logDebug(debug: () -> Any?, logger: KLogger = KotlinLogging.logger {}) {
        if (isJUnitTest().not()) {
            val currentLogger = currentLogger()
            if (currentLogger.isDebugEnabled) {
                logger.debug(debug().toString())
            } else logger.warn("Sorry Debug level is not active, current: ${currentLogger.level}")
        }
    }

    fun logError(error: () -> Any?, logger: KLogger = KotlinLogging.logger {}) {
        if (isJUnitTest().not()) {
            val currentLogger = currentLogger()
            if (currentLogger.isErrorEnabled) {
                logger.error(error().toString())
            } else logger.warn("Sorry Debug level is not active, current: ${currentLogger.level}")
        }
    }

    fun logException(exception: Exception, logger: KLogger = KotlinLogging.logger {}) {
        if (isJUnitTest().not()) {
            logger.error("an exception occured:\n$exception")
        }
    }
    fun setLogLevel(logLevel: String) {
        // Unrecognised names fall back to Logback's default level, DEBUG.
        currentLogger().level = Level.toLevel(logLevel)
    }

    fun isJUnitTest(): Boolean {
        // Walks the whole current stack on every call, so any frame from an "org.junit." class
        // counts as running under a test.
        for (element in Thread.currentThread().stackTrace) {
            if (element.className.startsWith("org.junit.")) {
                return true
            }
        }
        return false
    }

    private fun currentLogger(): ch.qos.logback.classic.Logger {
        // This cast throws ClassCastException unless Logback is the bound SLF4J backend.
        val loggerContext: LoggerContext = LoggerFactory.getILoggerFactory() as LoggerContext
        // Loggable's package, parent of the default logger, so every implementer sets its level.
        return loggerContext.getLogger(Loggable::class.java.packageName)
    }

}
