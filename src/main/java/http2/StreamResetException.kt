package http2

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

/**
 * The message embeds the code, as "stream was reset: " followed by it.
 */
class StreamResetException(
        /**
         * Error code indicating why the stream was reset.
         */
        val errorCode: ErrorCode) : IOException("stream was reset: $errorCode")
