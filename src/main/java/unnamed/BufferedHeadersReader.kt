/*
 * Reads header lines until the blank line ending the block, with one size allowance shared by
 * every line.
 */
package unnamed

import java.io.EOFException
import okhttp3.Headers
import okio.BufferedSource

class BufferedHeadersReader(private val source: BufferedSource) {

    private var bufferSize = MAX_HEADER_SIZE

    @Throws(EOFException::class)
    fun readHeaders(): Headers {
        val headers = Headers.Builder()
        while (true) {
            readLine().let {
                if (it.isEmpty()) {
                    return headers.build()
                } else {
                    headers.add(it)
                }
            }
        }
    }

    @Throws(EOFException::class)
    fun readLine(): String {
        val line = source.readUtf8LineStrict(bufferSize)
        // The 256 KiB limit is a running total, so later lines get less room and an oversized
        // block ends in EOFException.
        bufferSize -= line.length

        return line
    }

    companion object {
        /**
         * 256k
         */
        private const val MAX_HEADER_SIZE = 256L shl 10
    }
}
