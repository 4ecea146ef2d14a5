package oracle.ops.mgmt.rawdevice;

/**
 * A failure to read or write the Oracle Cluster Registry.
 */
public class OCRException extends Exception
{
    public OCRException()
    {
    }

    public OCRException(String msg)
    {
        super(msg);
    }
}
