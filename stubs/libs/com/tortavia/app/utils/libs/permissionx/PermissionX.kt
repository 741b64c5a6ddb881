// Stands in for the vendored copy of PermissionX (guolindev) that the app imported under its own package:
// the served artifact com.guolindev.permissionx:permissionx:1.8.1 has the same API, joined here by name.
package com.tortavia.app.utils.libs.permissionx

typealias PermissionX = com.permissionx.guolindev.PermissionX
