/*
 * Context exception whose message is always the localized internal-error text.
 */
package oracle.ops.mgmt.has;

/**
 * HASNativeContextException.
 */
public class HASNativeContextException extends HASContextException
{
    /**
     * constructor
     */
    public HASNativeContextException()
    {
        super(NLSMessage.getHASNativeContextErrorMessage());
    }
 
    /**
     * The caller's text is kept only as the debug message and does not replace the localized
     * message.
     */
    public HASNativeContextException(String msg)
    {
        super(NLSMessage.getHASNativeContextErrorMessage());
        setDebugMessage(msg);
    }
}
