package app.producer

/** Makes a value with the given scope; `DataProducer` implements it. */
interface Producer {
    fun produce(scope: ProducerScope): Any?
}
