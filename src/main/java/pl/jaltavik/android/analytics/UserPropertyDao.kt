package pl.jaltavik.android.analytics

/**
 * The DAO of [UserPropertyDatabase]'s `user_params` table. Its statements are in the generated
 * implementation, and no caller reads a member, so it names none.
 */
interface UserPropertyDao
