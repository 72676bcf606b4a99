package app.producer

/** Written for its implementer `DataProducer`: makes a value with the given scope. */
interface Producer {
    fun produce(scope: ProducerScope): Any?
}
