package streams

import java.io.File
import java.io.InputStream

/**
 * The whole stream read as UTF-8 text; the stream is closed afterwards.
 */
fun InputStream.readContent(): String = use { it.bufferedReader(Charsets.UTF_8).readText() }

/**
 * Writes this text to the file as UTF-8, replacing what it held.
 */
fun String.writeToFile(file: File) = file.writeText(this, Charsets.UTF_8)
