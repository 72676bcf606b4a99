package app.action

// Aggregated filter screen actions that carry no data; AggregatedFilterViewModel.handleIntent dispatches on them.

object ClearAllFilters : ScrollAction()

object ApplyFilters : ScrollAction()

object BackPressed : ScrollAction()
