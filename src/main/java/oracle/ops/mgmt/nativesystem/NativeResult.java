package oracle.ops.mgmt.nativesystem;

/**
 * The result of a native call. The native layer sets the status (whether
 * the call could be made at all), its boolean result, and on failure the
 * operating system's error code and text or an exception.
 */
public class NativeResult
{
    private boolean   m_status = false;
    private boolean   m_booleanResult = false;
    private int       m_osErrCode = 0;
    private String    m_osString = null;
    private Exception m_exception = null;

    public boolean getStatus()
    {
        return m_status;
    }

    public void setStatus(boolean status)
    {
        m_status = status;
    }

    public boolean getBooleanResult()
    {
        return m_booleanResult;
    }

    public void setBooleanResult(boolean result)
    {
        m_booleanResult = result;
    }

    public int getOSErrCode()
    {
        return m_osErrCode;
    }

    public void setOSErrCode(int code)
    {
        m_osErrCode = code;
    }

    public String getOSString()
    {
        return m_osString;
    }

    public void setOSString(String osString)
    {
        m_osString = osString;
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
