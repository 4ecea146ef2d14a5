package oracle.ops.mgmt.trace;

import java.util.Date;

/**
 * Trace output of the management library. The level comes from the
 * system property srvm.trace.level; 0, the default, writes nothing.
 */
public class Trace
{
    private static final int s_level =
        Integer.getInteger("srvm.trace.level", 0).intValue();

    /**
     * Whether tracing at the given level is on.
     * @param level the level asked for
     * @return true when srvm.trace.level is at least that level
     */
    public static boolean isLevelEnabled(int level)
    {
        return s_level > 0 && s_level >= level;
    }

    /**
     * Write a trace line to stderr when tracing is on.
     * @param msg the message
     */
    public static void out(String msg)
    {
        if (isLevelEnabled(1))
        {
            System.err.println("[" + new Date() + "] ["
                               + Thread.currentThread().getName() + "] " + msg);
        }
    }

    /**
     * Write an exception and its stack to stderr when tracing is on.
     * @param t the exception
     */
    public static void out(Throwable t)
    {
        if (isLevelEnabled(1))
        {
            out(String.valueOf(t));
            t.printStackTrace();
        }
    }
}
