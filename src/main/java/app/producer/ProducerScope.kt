package app.producer

/** The receiver of `DataProducer`'s lambdas; it carries no members. */
interface ProducerScope
