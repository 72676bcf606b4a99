package app.producer

/** Written for `DataProducer`, whose lambdas take it as receiver; it carries no members there. */
interface ProducerScope
