package attributes

/** The settings store as the user attributes' repository; its callers name no members yet. */
interface UserAttrsRepository
