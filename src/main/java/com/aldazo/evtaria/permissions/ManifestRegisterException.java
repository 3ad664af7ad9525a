/*
 * Unchecked exception naming a permission missing from the manifest, or saying none are registered
 * when given null.
 */
package com.aldazo.evtaria.permissions;

final class ManifestRegisterException extends RuntimeException {

    ManifestRegisterException(String unregisteredPermission) {
        super(unregisteredPermission == null ?
                "No permissions are registered in the manifest file" :
                unregisteredPermission + ": Permissions are not registered in the manifest file");
    }
}
