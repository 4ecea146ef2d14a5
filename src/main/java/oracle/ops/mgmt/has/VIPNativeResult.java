package oracle.ops.mgmt.has;

/* package */
class VIPNativeResult extends HASNativeResult
{
    
    /**
     * constructor
     */
    public VIPNativeResult()
    {
        super();
    }

    /**
     * Get the VIP Name
     *
     * @return String vipName
     */
    public String getVIPName()
    {
	return m_vipName;
    }

    public void setVIPName(String vipName)
    {
	m_vipName = vipName;
    }

    /**
     * Get the interfaces
     *
     * @return String[] interfaces 
     */
    public String[] getInterfaces()
    {
    	return m_interfaces;
    }

    /**
     * The caller's array reference is stored as given, not copied, so later changes to it show
     * through getInterfaces.
     */
    public void setInterfaces(String [] interfaces)
    {
        m_interfaces = interfaces;
    }

    String m_vipName = null;
    String[] m_interfaces = null;

}
