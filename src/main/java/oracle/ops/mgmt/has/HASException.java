package oracle.ops.mgmt.has;

import java.io.PrintStream;
import java.io.PrintWriter;

import oracle.ops.mgmt.trace.Trace;

/**
 * 
 * Base Class For All HA Service Exceptions.
 */
public class HASException extends Exception 
{ 

    /**
     * Create HASException.
     * @param msg the reason
     */
    public HASException(String msg)
    {
       super(msg);
    }

    /**
     * Create HASException.
     * @param msg the reason
     * @param e the exception wrapped
     */
    public HASException(String msg, Exception e)
    {
        super(msg);
        m_e = e;
    }

    /**
     * Create HASException.
     * @param e the exception wrapped
     */
    public HASException(Exception e)
    {
        m_e = e;
    }

    /**
     * Set the debug message.
     * @param msg the debug message
     */
    public void setDebugMessage(String msg)
    {
        m_debugMsg = msg;
    }

    /**
     * return the debug message.
     *
     * @return the debug message
     */
    public String getDebugMessage()
    {
        return m_debugMsg;
    }

    /**
     * set the code.
     * @param code the code
     */
    public void setCode(int code)
    {
        m_code = code;
    }

    /**
     * return the code.
     * @return the code
     */
    public int getCode()
    {
       return m_code;
    }

    /**
     * Debug text and code are added only when trace level 16 is enabled and a debug message was
     * set. Example: "Failed(no ctx:[0])", where the code defaults to 0 if setCode was never
     * called.
     */
    private String getHASMessage()
    {
        String msg = super.getMessage();

        if (Trace.isLevelEnabled(16) && (getDebugMessage() !=null))
        {
            return msg
                + '(' 
                + getDebugMessage()
                + ":[" 
                + m_code 
                + "])";
        }
        else
        {
            return msg;
        }

    }

    /**
     * With no wrapped exception, this returns the own message. With no own message, it returns the
     * wrapped one alone. With both, the wrapped message follows on a new line, e.g. "Outer\n
     * [inner]".
     */
    public String getMessage()
    {
        if (m_e == null)
        {
            return getHASMessage();
        }
        else if (super.getMessage() == null)
        {
            return m_e.getMessage();
        }
        else
        {
            return getHASMessage()
                + "\n  ["
                + m_e.getMessage()
                + "]";
        }
    }

    public void printStackTrace()
    {
        printStackTrace(System.err);
    }

    /**
     * Prints this trace first, then a localized "caused by" line, then the wrapped trace, because
     * the cause is not linked through Throwable.
     */
    public void printStackTrace(PrintStream out)
    {
        super.printStackTrace(out);
        if (m_e != null) 
        {
            out.println(NLSMessage.getCausedBy());
            m_e.printStackTrace(out);
        } 
    }

    public void printStackTrace(PrintWriter out)
    {
        super.printStackTrace(out);
        if (m_e != null) 
        {
            out.println(NLSMessage.getCausedBy());
            m_e.printStackTrace(out);
        }
    }

    private Exception m_e;
    private int m_code;
    private String m_debugMsg;
}
