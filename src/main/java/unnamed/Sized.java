/*
 * Extends Counted with getSize, which returns an int size.
 */
package unnamed;

public interface Sized extends Counted {
    int getSize();
}
