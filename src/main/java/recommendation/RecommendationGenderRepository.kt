package recommendation

/** The settings store as the recommendation gender's repository; its callers name no members yet. */
interface RecommendationGenderRepository
