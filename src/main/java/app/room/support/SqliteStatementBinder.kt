/*
 * Adapts an SQLiteProgram to the StatementBinder interface. While kind is nonzero, as the
 * constructor sets it, close and every bind call are forwarded to the program. bindBlob and
 * bindDouble receive the value before the index but pass the index first to the program. When kind
 * is 0, binds go through setValue instead, which treats delegate as a mutable list of values.
 */
package app.room.support

import android.database.sqlite.SQLiteProgram
import database.StatementBinder

class SqliteStatementBinder(program: SQLiteProgram) : StatementBinder {
    @JvmField
    val delegate: Any
    @JvmField
    val kind: Int

    init {
        delegate = program
        kind = 1
    }

    override fun close() {
        if (kind != 0) {
            (delegate as SQLiteProgram).close()
        }
    }

    override fun bindNull(index: Int) {
        if (kind != 0) {
            (delegate as SQLiteProgram).bindNull(index)
        } else {
            setValue(index, null)
        }
    }

    override fun bindBlob(value: ByteArray, index: Int) {
        if (kind != 0) {
            (delegate as SQLiteProgram).bindBlob(index, value)
        } else {
            setValue(index, value)
        }
    }

    override fun bindLong(index: Int, value: Long) {
        if (kind != 0) {
            (delegate as SQLiteProgram).bindLong(index, value)
        } else {
            setValue(index, value)
        }
    }

    override fun bindDouble(value: Double, index: Int) {
        if (kind != 0) {
            (delegate as SQLiteProgram).bindDouble(index, value)
        } else {
            setValue(index, value)
        }
    }

    override fun bindString(index: Int, value: String) {
        if (kind != 0) {
            (delegate as SQLiteProgram).bindString(index, value)
        } else {
            setValue(index, value)
        }
    }

    /**
     * Bind indexes start at 1, so index 3 maps to slot 2. The list is padded with nulls until that
     * slot exists: a list of size 1 gets two nulls, and then slot 2 is set. An index below 1
     * throws.
     */
    fun setValue(index: Int, value: Any?) {
        val i = index - 1
        @Suppress("UNCHECKED_CAST")
        val collection = delegate as MutableList<Any?>
        if (i >= collection.size) {
            repeat((i - collection.size + 1).coerceAtLeast(0)) {
                collection.add(null)
            }
        }
        collection[i] = value
    }
}
