/*
 * Annotation kept at runtime on fields or methods that gives a serialized name plus alternate
 * names, which default to none.
 */
package serialization;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(value=RetentionPolicy.RUNTIME)
@Target(value={ElementType.FIELD, ElementType.METHOD})
public @interface SerializedAlias {
    String value();
    String[] alternate() default {};
}
