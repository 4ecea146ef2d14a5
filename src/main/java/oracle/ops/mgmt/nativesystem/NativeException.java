package oracle.ops.mgmt.nativesystem;

/**
 * A failure of the native layer or of an operating system call.
 */
public class NativeException extends Exception
{
    public NativeException(String msg)
    {
        super(msg);
    }
}
