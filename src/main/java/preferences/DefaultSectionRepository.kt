package preferences

/** The settings store as the default section's repository; its callers name no members yet. */
interface DefaultSectionRepository
