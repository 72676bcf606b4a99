package pl.jaltavik.data.room

/**
 * The cache DAO of [LocalDatabase] (minified `FC0` there). Its queries are in the generated
 * implementation, which no file holds, and no caller reads a member, so it names none.
 */
interface CacheDao
