package oracle.ops.mgmt.asm.operation;

import oracle.ops.mgmt.operation.OperationResult;

/**
 * The result of an ASM configuration operation: what it read, or why it
 * failed.
 */
public class ASMConfigurationResult extends OperationResult
{
    static final long serialVersionUID = -2275093186371528740L;

    private Object m_result = null;

    public ASMConfigurationResult(int status)
    {
        super(status);
    }

    public ASMConfigurationResult(int status, Exception e)
    {
        super(status);
        setException(e);
    }

    public void setResult(Object result)
    {
        m_result = result;
    }

    public Object getResult()
    {
        return m_result;
    }

    /**
     * @return whether the ASM instance configuration read is enabled
     */
    public boolean isEnabled()
    {
        return ((ASMInstanceConfiguration) m_result).isEnabled();
    }

    /**
     * @return the message of the failure, or null
     */
    public String getError()
    {
        return getException() == null ? null : getException().getMessage();
    }
}
