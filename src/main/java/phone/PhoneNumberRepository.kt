package phone

/** The settings store as the phone number settings' repository; its callers name no members yet. */
interface PhoneNumberRepository
