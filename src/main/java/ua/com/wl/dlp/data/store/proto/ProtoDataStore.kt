/*
 * Keeps one protobuf-lite message in a DataStore file and serves as that file's own Serializer.
 * Subclasses supply the file name, the default message and the parser. Reads go through data or
 * observe; writes go through save, which replaces the message, or update, which transforms the
 * stored one.
 */
package ua.com.wl.dlp.data.store.proto

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.MessageLite
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.io.InputStream
import java.io.OutputStream

/** A DataStore file holding one protobuf-lite message; the base of the app's proto stores. */
abstract class ProtoDataStore<T : MessageLite>(
    context: Context,
    private val fileName: String,
    override val defaultValue: T,
    private val parse: (InputStream) -> T,
) : Serializer<T> {

    /**
     * The file producer runs only when the store is first used, and with no corruption handler
     * given here a CorruptionException reaches the reader.
     */
    private val store: DataStore<T> = DataStoreFactory.create(this) { context.dataStoreFile(fileName) }

    /** The stored message (the default one when nothing is stored yet). */
    val data: T get() = runBlocking { store.data.first() }

    fun observe(): Flow<T> = store.data

    suspend fun save(value: T) {
        store.updateData { value }
    }

    /**
     * DataStore runs transforms one at a time, each on the latest stored message.
     */
    protected suspend fun update(transform: (T) -> T) {
        store.updateData(transform)
    }

    override suspend fun readFrom(input: InputStream): T =
        try { parse(input) } catch (e: InvalidProtocolBufferException) { throw CorruptionException("Cannot read $fileName", e) }

    override suspend fun writeTo(t: T, output: OutputStream) = t.writeTo(output)
}
