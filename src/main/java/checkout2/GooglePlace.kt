package checkout2

/**
 * One place name from the places lookup by post code; the API sends each as a plain string.
 */
typealias GooglePlace = String
