package oracle.ops.mgmt.nodeapps;

/**
 * The node VIP cannot be checked.
 */
public class VirtualIPException extends Exception
{
    public VirtualIPException(String msg)
    {
        super(msg);
    }
}
