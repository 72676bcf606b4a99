/*
 * Wraps a lambda as a Producer, invoking it on the given scope.
 */
package app.producer

class DataProducer(
    val produceNewData: ProducerScope.() -> Any?
) : Producer {
    override fun produce(scope: ProducerScope): Any? = scope.produceNewData()
}
