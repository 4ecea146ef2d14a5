package oracle.ops.mgmt.asm;

/**
 * The mode an ASM instance starts in (mount) or shuts down in (normal).
 */
public class ASMInstanceMode
{
    private boolean m_bStartup;

    /**
     * @param bStartup true for a startup mode, false for a shutdown mode
     */
    public ASMInstanceMode(boolean bStartup)
    {
        m_bStartup = bStartup;
    }

    public String getModeString()
    {
        return m_bStartup ? "mount" : "normal";
    }
}
