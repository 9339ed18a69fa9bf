/*
 * The help article (the v2ray guide page): a title and its body text.
 */
package unnamed;

public final class Article {
    public final String title;
    public final String body;

    /**
     * The default article, with an empty title and body.
     */
    public Article() {
        this(0, null, null);
    }

    /**
     * Bit 1 of mask marks title as present and bit 2 marks body; a missing field is "".
     */
    public Article(int mask, String title, String body) {
        this.title = (mask & 1) != 0 ? title : "";
        this.body = (mask & 2) != 0 ? body : "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Article)) {
            return false;
        }
        Article article = (Article) obj;
        return ObjectsEquality.areEqual(this.title, article.title) && ObjectsEquality.areEqual(this.body, article.body);
    }

    @Override
    public int hashCode() {
        return this.body.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "Article(title=" + this.title + ", body=" + this.body + ")";
    }
}
