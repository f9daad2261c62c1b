package streams

import java.io.InputStream
import java.nio.charset.Charset

/** Reads a whole stream as text. */
object StreamReader {
    @JvmStatic
    fun readText(input: InputStream, charset: Charset): String = input.reader(charset).readText()
}
