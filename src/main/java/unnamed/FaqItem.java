/*
 * One FAQ entry of the help content: a question and its answer.
 */
package unnamed;

public final class FaqItem {
    public final String question;
    public final String answer;

    /**
     * Bit 1 of mask marks question as present and bit 2 marks answer; a missing field is "".
     */
    public FaqItem(int mask, String question, String answer) {
        this.question = (mask & 1) != 0 ? question : "";
        this.answer = (mask & 2) != 0 ? answer : "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FaqItem)) {
            return false;
        }
        FaqItem item = (FaqItem) obj;
        return ObjectsEquality.areEqual(this.question, item.question) && ObjectsEquality.areEqual(this.answer, item.answer);
    }

    @Override
    public int hashCode() {
        return this.answer.hashCode() + (this.question.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "FaqItem(question=" + this.question + ", answer=" + this.answer + ")";
    }
}
