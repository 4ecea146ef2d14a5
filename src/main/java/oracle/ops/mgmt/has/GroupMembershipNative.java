package oracle.ops.mgmt.has;

/**
 * Provide an interface the HAS functionalities to JNI Layer 
 */

public class GroupMembershipNative
{
    /**
     * Sets status in result; the returned boolean is used only if HASContext.checkResult passes.
     */
    public static native boolean checkGroup(HASNativeResult result, String groupName)
        throws HASContextException, GroupMembershipException;
}
