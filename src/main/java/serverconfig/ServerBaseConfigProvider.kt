package serverconfig

/**
 * Where the BFF server lives. The base URL is a setting handed in by whoever builds this provider
 * (the selected market's settings); no address is fixed here.
 */
class ServerBaseConfigProvider(private val baseUrl: String) {

    fun getBaseConfig(): ServerBaseConfig = ServerBaseConfig(baseUrl)

    class ServerBaseConfig(val baseUrl: String)
}
