package update

/** The settings store as the app update state's repository; its callers name no members yet. */
interface UpdateRepository
