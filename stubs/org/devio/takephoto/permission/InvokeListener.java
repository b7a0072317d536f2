// Stand-in for the TakePhoto library's permission gate (org.devio.takephoto.permission.InvokeListener): asked
// before each pick whether it may run now.
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
