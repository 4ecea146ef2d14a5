/*
 * Signals a failed memory allocation with the localized no-memory message.
 */
package oracle.ops.mgmt.has;

/**
 * Memory Allocation Exception.
 */

public class MemoryAllocationException extends HASContextException
{
    public MemoryAllocationException()
    {
        super(NLSMessage.getNoMemErrorMessage());
    }

    /**
     * The given text becomes the debug message, and the message stays the localized one.
     */
    public MemoryAllocationException(String msg)
    {
        super(NLSMessage.getNoMemErrorMessage());
        setDebugMessage(msg);
    }

}
