/*
 * Annotation carrying a discriminator string, retained at runtime so it can be read through
 * reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DiscriminatorKey {
    String discriminator();
}
