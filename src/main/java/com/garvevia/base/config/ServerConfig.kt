package com.garvevia.base.config

/**
 * The address of the app's backend (ad switches, attribution uploads, agreement and privacy pages): one setting,
 * read each time the address is asked for. In order: an assignment (tests), the system property `yaokong.server`,
 * the environment variable `YAOKONG_SERVER`, else the address the code names. A run or test points it at the backend
 * stand-in on 127.0.0.1.
 */
object ServerConfig {
    const val DEFAULT_BASE_URL = "http://203.0.113.10/"
    const val PROPERTY = "yaokong.server"
    const val ENVIRONMENT = "YAOKONG_SERVER"

    private var assigned: String? = null

    /** Always ends with "/" (Retrofit's base URL rule); reset() goes back to the property / environment / default. */
    @JvmStatic
    var baseUrl: String
        get() = withSlash(
            assigned
                ?: System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }
                ?: System.getenv(ENVIRONMENT)?.takeIf { it.isNotBlank() }
                ?: DEFAULT_BASE_URL
        )
        set(value) {
            assigned = value
        }

    @JvmStatic
    fun reset() {
        assigned = null
    }

    private fun withSlash(url: String) = if (url.endsWith("/")) url else "$url/"
}
