/*
 * Not-found exception built on UtilException.
 */
package oracle.ops.mgmt.has;

import oracle.ops.mgmt.has.resource.PrkhMsgID;

/**
 * Generic Not Found Exception
 */
public class NotFoundException extends UtilException
{
    /**
     * With no arguments, the message is the localized CRS-home-not-defined text, whatever was not
     * found.
     */
    public NotFoundException()
    {
        super(NLSMessage.getMessageBundle().getMessage(PrkhMsgID.CRSHOME_NOT_DEFINED,true));
    }

    public NotFoundException(String msg, Exception e)
    {
        super(msg, e);
    }

    public NotFoundException(Exception e)
    {
        super(e);
    }
}
