// Stand-in for PermissionsDispatcher (permissions.dispatcher), see PermissionUtils: marks a class
// whose *PermissionsDispatcher is kept by hand (no annotation processor runs).
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {
}
