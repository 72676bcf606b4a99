package app.di6

/** Written for KoinResourceResolver: the suffix that names a brand's variant of a string resource. */
interface ContentMarker {
    val suffix: String
}
