package oracle.ops.mgmt.operation.ha;

import oracle.ops.mgmt.operation.OperationResult;

/**
 * The result of an HA operation: the output lines and error text of the
 * CRS command it ran.
 */
public class HAOperationResult extends OperationResult
{
    static final long serialVersionUID = 6022934567371163045L;

    private String[] m_output;
    private String   m_error;

    public HAOperationResult(int status, String[] output, String error)
    {
        super(status);
        m_output = output;
        m_error = error;
    }

    public String[] getOutput()
    {
        return m_output;
    }

    public String getError()
    {
        return m_error;
    }

    /**
     * @return the output lines and the error text, one per line
     */
    public String getOutputAll()
    {
        StringBuffer sb = new StringBuffer();

        for (int i = 0; m_output != null && i < m_output.length; i++)
            sb.append(m_output[i]).append("\n");
        if (m_error != null)
            sb.append(m_error);
        return sb.toString().trim();
    }
}
