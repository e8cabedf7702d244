// Stand-in for XXPermissions (com.hjq:xxpermissions, not served here): the result callback.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** Some or (all == true) all of the requested permissions are granted. */
    void hasPermission(List<String> granted, boolean all);

    /** These were refused; never is true when the system will not ask for one of them again. */
    void noPermission(List<String> denied, boolean never);
}
