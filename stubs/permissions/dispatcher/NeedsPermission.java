// Stand-in for PermissionsDispatcher (permissions.dispatcher), see PermissionUtils: marks a method
// that its *PermissionsDispatcher runs only once the given permissions are held.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface NeedsPermission {
    String[] value();
}
