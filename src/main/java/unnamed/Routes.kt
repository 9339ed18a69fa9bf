/*
 * Where a deep link or an in-app link leads: a tab, a filtered server list, a config, or a help
 * page. LinkHandler turns these into tabs and navigation destinations.
 */
package unnamed

interface DeepLinkRoute

data object HomeRoute : DeepLinkRoute

data object SmartRoute : DeepLinkRoute

data object LoginRoute : DeepLinkRoute

data object FaqRoute : DeepLinkRoute

data object GuideRoute : DeepLinkRoute

data object V2RayGuideRoute : DeepLinkRoute

/** A server list with filters; empty filters are left out of the request. */
data class RouteParams(
    @JvmField val kind: String = DEFAULT_KIND,
    @JvmField val country: String = "",
    @JvmField val protocol: String = "",
    @JvmField val operator: String = "",
) {
    /** A set bit in mask takes that field's default: 1 kind, 2 country, 4 protocol, 8 operator. */
    constructor(mask: Int, kind: String?, country: String?, protocol: String?, operator: String?) : this(
        if (mask and 1 != 0) DEFAULT_KIND else kind!!,
        if (mask and 2 != 0) "" else country!!,
        if (mask and 4 != 0) "" else protocol!!,
        if (mask and 8 != 0) "" else operator!!,
    )

    companion object {
        const val DEFAULT_KIND = "best"
    }
}

data class RouteAction(@JvmField val params: RouteParams) : DeepLinkRoute

data class ConfigRoute(@JvmField val configId: Long) : DeepLinkRoute

data class GuideSlugRoute(@JvmField val slug: String) : DeepLinkRoute
