package cart

/** The settings store as the cart id's repository; its callers name no members yet. */
interface CartIdRepository
