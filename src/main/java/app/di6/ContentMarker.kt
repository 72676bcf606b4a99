package app.di6

/** The suffix that names a brand's variant of a string resource; KoinResourceResolver reads it. */
interface ContentMarker {
    val suffix: String
}
