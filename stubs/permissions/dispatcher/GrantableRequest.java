// Stand-in for PermissionsDispatcher (permissions.dispatcher), see PermissionUtils: a permission
// request kept until its result arrives; grant() runs the guarded action.
package permissions.dispatcher;

public interface GrantableRequest {
    void proceed();

    void cancel();

    void grant();
}
