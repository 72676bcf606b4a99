/*
 * Base class whose holder field, fixed by the chosen constructor, decides which members can run: a
 * string list for value visiting, a DelegatingAdapter wrapping this instance, an Annotations
 * object, a function or an AndroidSqliteDriver. Subclasses supply JSON reading and writing and the
 * query hooks that queryList, queryValue and end call. With a driver holder, touchTable records
 * table changes or invalidates them at once. endTransaction merges a finished transaction into its
 * parent or, at the top level, invalidates tables and runs the commit or rollback callbacks.
 */
package app.json.adapters

import androidx.compose.runtime.mutableStateOf
import app.annotations.Annotated
import app.annotations.Annotations
import database.BaseQuery
import database.ValueSource
import app.database.driver.AndroidSqliteDriver
import driver.TransactionState
import json.JsonReader
import json.ProductDataSource
import literals.AnnotationRef
import app.market.ActionDispatcher
import refs.ClassRef
import refs.FieldRef
import app.reflect2.MemberVisitor
import app.reflect2.ValueVisitor
import app.di18.TimeSource
import app.util.value.ValueWrapper

/**
 * The constructor fixes the holder's type, and each member casts it to what it expects. onValue
 * and end expect an ArrayList (kind 1). getAnnotations expects Annotations. touchTable and
 * endTransaction expect an AndroidSqliteDriver. Calling a member whose holder has another type throws
 * ClassCastException.
 */
public abstract class AbstractJsonAdapter : ValueVisitor, ValueSource, Annotated {
    // What this holds depends on the constructor that was used.
    public val holder: Any

    /**
     * Kind 1 builds the list that onValue fills and end reads, and kind 2 builds a boolean state.
     * Every other kind builds a DelegatingAdapter around this instance, which calls back into
     * readValue and writeValue.
     */
    public constructor(kind: Int) {
        holder =
            when (kind) {
                1 -> {
                    ArrayList<String>()
                }

                2 -> {
                    mutableStateOf(false)
                }

                else -> {
                    DelegatingAdapter(this)
                }
            }
    }

    public constructor(annotations: Annotations?) {
        if (annotations == null) {
            reportNull(0)
        }
        holder = annotations
    }

    public constructor(mapper: Function1<*, *>) {
        holder = mapper
    }

    public constructor(driver: AndroidSqliteDriver) {
        holder = driver
    }

    public fun queryList(): List<*>? {
        // The cast throws ClassCastException unless the instance is also a BaseQuery, and a value
        // that is not a List fails the later cast too.
        return this.execute(ActionDispatcher(this as BaseQuery, 8)).value as List<*>?
    }

    public fun queryValue(): Any? {
        return this.execute(ActionDispatcher(this, 9)).value
    }

    /**
     * A non-null holder of another type fails the cast; only a null holder reaches reportNull(1),
     * which throws IllegalStateException.
     */
    public override fun getAnnotations(): Annotations {
        val annotations = holder as Annotations?
        if (annotations == null) {
            reportNull(1)
        }
        return annotations
    }

    /**
     * DelegatingAdapter calls readValue only when peek() is not 9 and calls writeValue only with a
     * non-null value, so implementations need not handle those cases.
     */
    public abstract fun readValue(reader: JsonReader): Any?

    public abstract fun writeValue(
        writer: ProductDataSource,
        value: Any,
    )

    public abstract fun defaultValue(): Any?

    public fun touchTable(
        touchedFlag: Int,
        tableProvider: (ActionDispatcher) -> Unit,
    ) {
        val db = holder as AndroidSqliteDriver
        val transaction = db.transactionHolder.get() as TransactionState?
        if (transaction != null) {
            // In a transaction, tableProvider runs only when add on touchedTables returns true,
            // and nothing is invalidated here; endTransaction invalidates tableNames at the
            // outermost commit.
            if (transaction.touchedTables.add(touchedFlag)) {
                tableProvider.invoke(ActionDispatcher(transaction, 6))
            }
        } else {
            // Not in a transaction, just notify directly
            val tables = mutableSetOf<String>()
            // Outside a transaction, whatever tables holds after the provider returns is
            // invalidated at once; if tables is empty, invalidateQueries gets no names.
            tableProvider.invoke(ActionDispatcher(tables, 7))
            db.invalidateQueries(*tables.toTypedArray())
        }
    }

    public abstract fun onExecute()

    public abstract fun onBind(value: Any?)

    public abstract fun onCursor(cursor: TimeSource)

    public abstract fun execute(sign: Function1<*, *>): ValueWrapper

    public abstract fun notifyTables(strings: Array<String>)

    override fun visitField(
        owner: ClassRef,
        field: FieldRef,
    ) {
        // no-op
    }

    override fun onValue(value: Any?) {
        if (value is String) {
            (holder as ArrayList<String>).add(value)
        }
    }

    override fun visitMember(owner: ClassRef): MemberVisitor? {
        return null
    }

    override fun end() {
        // The list is copied, not cleared, so a second call to end passes the same names again
        // plus any added since.
        notifyTables((holder as ArrayList<String>).toTypedArray())
    }

    override fun visitAnnotation(annotation: AnnotationRef) {
        // no-op
    }

    public fun endTransaction(
        transaction: TransactionState,
        parentTransaction: TransactionState?,
        throwable: Throwable?,
        appMetadata: Any?,
    ) {
        val touchedTables = transaction.touchedTables
        val tableNames = transaction.tableNames
        val afterCommit = transaction.afterCommit
        val afterRollback = transaction.afterRollback
        // In the nested case, callbacks, touched flags and table names move to the parent and
        // nothing runs yet. The parent's successful flag is overwritten, not combined. A child
        // with completed true and successful false sets it to false, and a later fully successful
        // child sets it back to true.
        if (parentTransaction != null) {
            parentTransaction.successful =
                transaction.completed && transaction.successful
            parentTransaction.afterCommit += afterCommit
            parentTransaction.afterRollback += afterRollback
            parentTransaction.touchedTables += touchedTables
            parentTransaction.tableNames += tableNames
        } else {
            // On the outermost commit, all recorded tables are invalidated in one call, the
            // records are cleared, then afterCommit runs in order. A callback that throws skips
            // clearing afterCommit and the rethrow below.
            if (transaction.completed && transaction.successful) {
                if (tableNames.isNotEmpty()) {
                    val db = holder as AndroidSqliteDriver
                    db.invalidateQueries(*tableNames.toTypedArray())
                }
                tableNames.clear()
                touchedTables.clear()
                afterCommit.forEach { it() }
                afterCommit.clear()
            } else {
                // Anything but a completed success runs the rollback callbacks. If one throws
                // while throwable is set, both go into one Throwable whose cause is the rollback
                // error, and afterRollback is left uncleared.
                try {
                    afterRollback.forEach { it() }
                } catch (innerThrowable: Throwable) {
                    if (throwable != null) {
                        throw Throwable(
                            message =
                                "Exception while rolling back from an exception.\n" +
                                    "Original exception: $throwable\n" +
                                    "with cause ${throwable.cause}\n\n" +
                                    "Rollback exception: $innerThrowable",
                            cause = innerThrowable,
                        )
                    } else {
                        throw innerThrowable
                    }
                }
                afterRollback.clear()
            }
        }
        // Reached after the bookkeeping on the nested, commit and rollback paths alike, so the
        // caller's exception is rethrown unchanged.
        if (throwable != null) {
            throw throwable
        }
    }

    public companion object {
        // Throws the error for a null @NotNull argument (index != 1) or return value (index == 1).
        @JvmStatic
        public fun reportNull(index: Int): Nothing {
            val format =
                if (index != 1) {
                    "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                } else {
                    "@NotNull method %s.%s must not return null"
                }
            val args = arrayOfNulls<Any>(if (index != 1) 3 else 2)
            if (index != 1) {
                args[0] = "annotations"
            } else {
                args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            }
            if (index != 1) {
                args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            } else {
                args[1] = "getAnnotations"
            }
            if (index != 1) {
                args[2] = "<init>"
            }
            val message = String.format(format, *args)
            throw if (index != 1) IllegalArgumentException(message) else IllegalStateException(message)
        }
    }
}
