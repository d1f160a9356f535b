/*
 * Annotation kept at runtime that names an adapter class for a type or field, with null safety on
 * unless set to false.
 */
package serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value=RetentionPolicy.RUNTIME)
@Target(value={ElementType.TYPE, ElementType.FIELD})
public @interface JsonAdapterBinding {
    Class<?> value();
    boolean nullSafe() default true;
}
