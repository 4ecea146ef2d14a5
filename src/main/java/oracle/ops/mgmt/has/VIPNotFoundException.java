/*
 * Thrown when a VIP is missing.
 */
package oracle.ops.mgmt.has;

/**
 * VIP not found exception
 */

public class VIPNotFoundException extends VIPException
{
    /**
     * The constructors pass straight to VIPException, so the message and any wrapped cause stay as
     * given.
     */
    public VIPNotFoundException(String msg)
    {
        super(msg);
    }

    public VIPNotFoundException(String msg, Exception e)
    {
        super(msg, e);
    }

    public VIPNotFoundException(Exception e)
    {
        super(e);
    }

}
