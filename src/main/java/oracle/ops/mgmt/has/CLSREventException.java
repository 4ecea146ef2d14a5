/*
 * Exception for CLSR event failures in the HAS layer. The constructors that take no message fall
 * back to the localized internal-error text, and a given exception is kept as the cause.
 */
package oracle.ops.mgmt.has;

////////////////////////////////////////////////////////////////////////////////////////////////////
/**
 * CLSREventException thrown when errors related to CLSR occur in
 * HAS layer
 */
public class CLSREventException extends HASException
{
    /*
     ** exceptions **
     */

    public CLSREventException()
    {
        super(NLSMessage.getInternalErrorMessage());
    }

    public CLSREventException(Exception e)
    {
        super(NLSMessage.getInternalErrorMessage(), e);
    }

    public CLSREventException(String msg)
    {
        super(msg);
    }

    public CLSREventException(String msg, Exception e)
    {
        super(msg, e);
    }
}
