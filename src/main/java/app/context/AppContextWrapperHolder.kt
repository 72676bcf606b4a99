/*
 * Holds one AppContextWrapper, exposed unchanged as a read-only public property.
 */
package app.context

import appcontext.AppContextWrapper

class AppContextWrapperHolder(val appContextWrapper: AppContextWrapper)
