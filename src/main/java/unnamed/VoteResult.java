/*
 * Vote tallies holding the current user's vote and the like and dislike counts, built from a
 * constructor that takes a presence mask.
 */
package unnamed;

public final class VoteResult {
    public static final VoteResultCompanion Companion = new VoteResultCompanion();
    public final int mine;
    public final int likes;
    public final int dislikes;

    /**
     * Each bit of seen0 marks whether a field was supplied, and missing fields default to 0. For
     * example, seen0 of 5 keeps mine and dislikes and sets likes to 0.
     */
    public VoteResult(int seen0, int mine, int likes, int dislikes) {
        if ((seen0 & 1) == 0) {
            this.mine = 0;
        } else {
            this.mine = mine;
        }
        if ((seen0 & 2) == 0) {
            this.likes = 0;
        } else {
            this.likes = likes;
        }
        if ((seen0 & 4) == 0) {
            this.dislikes = 0;
        } else {
            this.dislikes = dislikes;
        }
    }

    public static kotlinx.serialization.KSerializer<VoteResult> serializer() {
        return Companion.serializer();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoteResult)) {
            return false;
        }
        VoteResult voteResult = (VoteResult) obj;
        if (this.mine != voteResult.mine) {
            return false;
        }
        if (this.likes != voteResult.likes) {
            return false;
        }
        return this.dislikes == voteResult.dislikes;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds mine, then likes, then dislikes through HashUtils.hashStep, over the same three
        // ints that equals compares.
        return Integer.hashCode(this.dislikes) + HashUtils.hashStep(this.likes, Integer.hashCode(this.mine) * 31, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return HashUtils.buildPrefix(this.mine, this.likes, "VoteResult(mine=", ", likes=", ", dislikes=").append(this.dislikes).append(")").toString();
    }
}
