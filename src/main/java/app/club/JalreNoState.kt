package app.club

/** The club state under the name its screen states use; its toString already says JalreNoState. */
typealias JalreNoState = app.jalreno.ClubState
