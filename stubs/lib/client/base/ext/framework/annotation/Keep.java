package lib.client.base.ext.framework.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for a Keep annotation: keeps a name through shrinking; no effect here.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Keep {
}
