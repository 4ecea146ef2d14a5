/*
 * Thrown when network interfaces are missing.
 */
package oracle.ops.mgmt.has;

/**
 * NetInterfaces are missing.
 */
public class NetInterfaceNotFoundException extends HASException
{
    public NetInterfaceNotFoundException(String msg) {
	super(msg);
    }
}
