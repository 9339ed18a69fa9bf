/*
 * The help content's items (ContentResponse.faqs, guides and article); missing keys are "".
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.bratavex.vpnbolt.net.FaqItem")
data class FaqItem(@JvmField val question: String = "", @JvmField val answer: String = "")

/** A guide; its slug names the route guide/{slug}. */
@Serializable
@SerialName("org.bratavex.vpnbolt.net.Guide")
data class Guide(@JvmField val slug: String = "", @JvmField val title: String = "", @JvmField val body: String = "")

/** The article of route "article"; new Article() is the default ContentSerializer compares with. */
@Serializable
@SerialName("org.bratavex.vpnbolt.net.Article")
data class Article(@JvmField val title: String = "", @JvmField val body: String = "")

/** Article's serializer under the renamed type ContentSerializer hands its elements. */
class ArticleSerializer private constructor() {
    companion object {
        @JvmField
        val INSTANCE: KSerializerType = SerializerAdapter(Article.serializer())
    }
}
