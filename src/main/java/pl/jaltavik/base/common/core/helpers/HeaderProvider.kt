/*
 * Supplies separate header maps for Retrofit and for Apollo requests.
 */
package pl.jaltavik.base.common.core.helpers

interface HeaderProvider {
    fun provideRetrofitHeaders(): Map<String, String>
    fun provideApolloHeaders(): Map<String, String>
}
