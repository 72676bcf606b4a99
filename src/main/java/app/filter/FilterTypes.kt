package app.filter

/** Base of the applied filters; the applied-filter classes extend ModelBase. */
typealias AppliedFilter = ModelBase

/** Base of the search filters; the search-filter classes extend BaseEntity. */
typealias SearchFilter = BaseEntity

/** An applied filter holding a range (see RangeAppliedFilter). */
abstract class RangeFilter : ModelBase()
