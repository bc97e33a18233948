// Stand-in for ButterKnife 7's @Bind (butterknife), which ButterKnife 8 no longer has; the views it
// marks are bound by the checked-in $$ViewBinder classes.
package butterknife;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.RetentionPolicy.CLASS;

@Retention(CLASS)
@Target(FIELD)
public @interface Bind {
    int[] value();
}
