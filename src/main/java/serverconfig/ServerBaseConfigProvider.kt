package serverconfig

/**
 * Where the BFF server lives. The base URL is the selected market's (read when asked), else the
 * setting handed in by whoever builds this provider; no address is fixed here. getAll gives the
 * extra headers the server setting asks every BFF request to carry.
 */
class ServerBaseConfigProvider(
    private val baseUrl: String,
    private val headers: Map<String, String> = emptyMap(),
    private val selectedMarketBaseUrl: () -> String? = { null },
) {

    fun getBaseConfig(): ServerBaseConfig = ServerBaseConfig(selectedMarketBaseUrl() ?: baseUrl)

    fun getAll(): Map<String, String> = headers

    class ServerBaseConfig(val baseUrl: String)
}
