package oracle.ops.mgmt.operation;

import java.io.Serializable;

/**
 * The result of an operation: a status, 0 for success, and the exception
 * of a failure.
 */
public class OperationResult implements Serializable
{
    static final long serialVersionUID = -2811427632158925503L;

    private int       m_status;
    private Exception m_exception;

    public OperationResult(int status)
    {
        m_status = status;
    }

    public int getStatus()
    {
        return m_status;
    }

    public Exception getException()
    {
        return m_exception;
    }

    public void setException(Exception e)
    {
        m_exception = e;
    }
}
