package pl.jaltavik.data.room

/**
 * The session DAO of [LocalDatabase] (minified `ql2` there). Its queries are in the generated
 * implementation, which no file holds, and no caller reads a member, so it names none.
 */
interface SessionDao
