/*
 * Assertion helpers that turn a failed check into an exception. The first argument of each
 * assertFunc overload only picks the exception type; its value is never read.
 */
package oracle.ops.mgmt.has;

/* package */
class HASDebug {
    /**
     * Only null is rejected; an empty string passes. The localized message names the argument.
     */
    static void assertStringArgument(String argument, String argumentName)
	throws IllegalArgumentException {
	if (argument == null)
	    throw new IllegalArgumentException(
		    NLSMessage.getIllegalNullArgumentErrorMessage(argumentName));
    }

    /**
     * Called with a VIP as the first argument, a false condition throws VIPException.
     */
    static void assertFunc(VIP src, boolean condition, String msg) 
	throws VIPException {
	if (!condition) {
	    // The localized internal-error text is joined to the caller's detail with " : ", spaces
	    // included.
	    throw new VIPException(
		NLSMessage.getInternalErrorMessage() + " : " + msg);
	}
    }
    
    /**
     * Same check for Util callers, but it throws UtilException.
     */
    static void assertFunc(Util src, boolean condition, String msg) 
	throws UtilException {
	if (!condition) {
	    // Unlike the VIP overload, the separator here has no spaces.
	    throw new UtilException(
		NLSMessage.getInternalErrorMessage() + ":" + msg);
	}
    }
}
