/*
 * Native entry points for creating, deleting and inspecting VIPs and network interfaces.
 */
package oracle.ops.mgmt.has;

/**
 * Each call takes a VIPNativeResult first. Besides the boolean result, it can carry a VIP name and
 * an interface list for the native side to fill.
 */
class VIPNative
{

    static native void createVIP
        (VIPNativeResult result, String vipName,String address, String mask,
         String primaryNode, String[] interfaces)
    throws HASContextException, VIPException, NodeNotFoundException, AlreadyExistsException;

    static native void deleteVIP(VIPNativeResult result, String vipname)
    throws HASContextException, VIPException, VIPNotFoundException;

    static native String[] listNetInterfaces(VIPNativeResult result)
    throws HASContextException, NetInterfaceNotFoundException, VIPException;

    static native boolean isInterfacesPrivate(VIPNativeResult result, String[] interfaces)
    throws VIPException;

}
