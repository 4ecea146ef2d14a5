package oracle.ops.mgmt.operation.ha;

import oracle.ops.mgmt.nls.MessageBundle;

/**
 * An HA operation cannot be built or run.
 */
public class HAOperationException extends Exception
{
    /**
     * @param id the Prkc message id
     * @param args the message arguments
     * @param e the cause, or null
     */
    public HAOperationException(String id, String[] args, Exception e)
    {
        super(MessageBundle.getMessageBundle("Prkc").getMessage(id, true, args)
              + (e == null ? "" : "\n  [" + e.getMessage() + "]"));
    }

    /**
     * @param e the cause, whose message this exception carries
     */
    public HAOperationException(Exception e)
    {
        super(e.getMessage());
    }
}
