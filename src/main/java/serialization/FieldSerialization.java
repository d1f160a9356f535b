/*
 * Annotation kept at runtime on fields, with two switches, both on by default, for whether the
 * field is written and whether it is read.
 */
package serialization;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldSerialization {
    boolean serialize() default true;
    boolean deserialize() default true;
}
