/*
 * Abstract ListFactory subclass that declares nothing of its own.
 */
package unnamed;

public abstract class BaseFetchTask extends ListFactory {
}
