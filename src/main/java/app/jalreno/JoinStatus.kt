package app.jalreno

/** How a club registration ended: a new membership (Joined) or an existing one linked (Connected). */
enum class JoinStatus {
    Joined,
    Connected,
}
