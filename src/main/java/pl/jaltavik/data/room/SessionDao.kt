package pl.jaltavik.data.room

/**
 * The session DAO of [LocalDatabase]. Its queries are in the generated
 * implementation, and no caller reads a member, so it names none.
 */
interface SessionDao
