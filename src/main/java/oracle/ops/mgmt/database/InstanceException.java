package oracle.ops.mgmt.database;

/**
 * An operation on a database instance failed.
 */
public class InstanceException extends Exception
{
    public InstanceException(String msg)
    {
        super(msg);
    }
}
