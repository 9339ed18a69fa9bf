/*
 * The help content: the FAQ items, the guides and the article, read from the content endpoint.
 * Each field has a default, so the server may leave any of them out.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;

public final class ContentResponse {
    /**
     * Child serializers by element index: the faq list and the guide list are built lazily; the
     * article slot is null because ContentSerializer uses ArticleSerializer directly.
     */
    public static final LazyProvider[] serializers;
    public final List faqs;
    public final List guides;
    public final Article article;

    static {
        serializers = new LazyProvider[]{StateFactory.lazy(LazyMode.PUBLICATION, new SerializerInitializer((byte) 29)), StateFactory.lazy(LazyMode.PUBLICATION, new SerializerInitializer((byte) 30)), null};
    }

    /**
     * Bit 1 of seen marks faq as present, bit 2 guides and bit 4 article. A missing list is empty
     * and a missing article is new Article().
     */
    public ContentResponse(int seen, List faq, List guides, Article article) {
        this.faqs = (seen & 1) == 0 ? EmptyList.INSTANCE : faq;
        this.guides = (seen & 2) == 0 ? EmptyList.INSTANCE : guides;
        this.article = (seen & 4) == 0 ? new Article() : article;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static KSerializer<ContentResponse> serializer() {
        return (KSerializer) ContentSerializer.INSTANCE;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentResponse)) {
            return false;
        }
        ContentResponse content = (ContentResponse) obj;
        return ObjectsEquality.areEqual(this.faqs, content.faqs) && ObjectsEquality.areEqual(this.guides, content.guides) && ObjectsEquality.areEqual(this.article, content.article);
    }

    @Override
    public int hashCode() {
        return this.article.hashCode() + ((this.guides.hashCode() + (this.faqs.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        return "ContentResponse(faqs=" + this.faqs + ", guides=" + this.guides + ", article=" + this.article + ")";
    }
}
