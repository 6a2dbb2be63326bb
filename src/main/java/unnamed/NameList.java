/*
 * Runtime-retained annotation carrying an array of names; its empty @Target means it can only
 * appear as an element inside another annotation.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({})
@Retention(RetentionPolicy.RUNTIME)
public @interface NameList {
    String[] names();
}
