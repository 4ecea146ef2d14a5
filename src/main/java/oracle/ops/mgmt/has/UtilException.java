/*
 * Each constructor passes its argument on to HASException; the no-argument one uses NLSMessage's
 * internal-error message.
 */
package oracle.ops.mgmt.has;

/**
 * Exception returned by oracle.ops.mgmt.has.Util
 */
public class UtilException extends HASException
{
    public UtilException()
    {
        super(NLSMessage.getInternalErrorMessage());
    }

    public UtilException(String msg)
    {
        super(msg);
    }

    public UtilException(String msg, Exception e)
    {
        super(msg, e);
    }

    public UtilException(Exception e)
    {
        super(e);
    }
}
