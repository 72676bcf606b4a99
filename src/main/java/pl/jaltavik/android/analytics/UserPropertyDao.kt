package pl.jaltavik.android.analytics

/**
 * The DAO of [UserPropertyDatabase]'s `user_params` table (minified `h83` there). Its statements are
 * in the generated implementation, which no file holds, and no caller reads a member, so it names none.
 */
interface UserPropertyDao
