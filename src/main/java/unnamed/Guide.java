/*
 * One guide of the help content. The slug names it in the route guide/{slug}; the title and body
 * are what the guide page shows.
 */
package unnamed;

public final class Guide {
    public final String slug;
    public final String title;
    public final String body;

    /**
     * Bit 1 of mask marks slug as present, bit 2 title and bit 4 body; a missing field is "".
     */
    public Guide(int mask, String slug, String title, String body) {
        this.slug = (mask & 1) != 0 ? slug : "";
        this.title = (mask & 2) != 0 ? title : "";
        this.body = (mask & 4) != 0 ? body : "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Guide)) {
            return false;
        }
        Guide guide = (Guide) obj;
        return ObjectsEquality.areEqual(this.slug, guide.slug) && ObjectsEquality.areEqual(this.title, guide.title) && ObjectsEquality.areEqual(this.body, guide.body);
    }

    @Override
    public int hashCode() {
        return this.body.hashCode() + ((this.title.hashCode() + (this.slug.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        return "Guide(slug=" + this.slug + ", title=" + this.title + ", body=" + this.body + ")";
    }
}
