/*
 * Native entry points for user, privilege and CRS-home queries.
 */
package oracle.ops.mgmt.has;

/**
 * Each method takes a HASNativeResult first, which the native side fills in. Util.getMaxServices
 * shows the calling order: create a new result, make the call, then pass the result to
 * HASContext.checkResult before using the returned value.
 */
class UtilNative
{
    static native String 
    getOracleUser(HASNativeResult result, String oracleHome, String oracleSID)
    throws UtilException;

    static native String
    getCurrentUser(HASNativeResult result)
    throws UtilException;

    static native String
    getCurrentUserPrimaryGroup(HASNativeResult result)
    throws UtilException;

    static native boolean
    hasHAPrivilege(HASNativeResult result)
    throws UtilException;

    static native void
    becomeOracleUser(HASNativeResult result, String oracleHome, String oracleSID)
	throws HASContextException, InsufficientPrivilegeException,
               UserNotFoundException, IllegalArgumentException;

    static native void
    becomeHAPrivilegedUser(HASNativeResult result)
	throws HASContextException, InsufficientPrivilegeException;

    static native String
    getCRSHome(HASNativeResult result)
	throws HASContextException, UtilException, NotFoundException;
 
    static native int
    getMaxServices(HASNativeResult result) throws HASContextException;
}
