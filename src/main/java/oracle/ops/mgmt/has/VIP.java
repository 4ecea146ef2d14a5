package oracle.ops.mgmt.has;

import oracle.ops.mgmt.trace.Trace;

/**
 * Provides support for virtual IP addresses (VIPs) of the cluster nodes.
 */
public class VIP
{
  // *** instance data ***
  private HASContext m_ctx;

  public VIP ( )
    throws VIPException
    {
      // The context is asked for three modules at once, combined as bit flags with OR, so their
      // order does not matter.
      int moduleInit = HASContext.PRSR_INIT_SLTS | HASContext.PRSR_INIT_CLSS |
                       HASContext.PRSR_INIT_CLSR;
      try {
	m_ctx = HASContext.getInstance(moduleInit, this);
      }
      catch (HASContextException hce) {
	Trace.out("VIP Instance Allocation Failed: " + hce);
	throw new VIPException(NLSMessage.getHASInitFailed(), hce);
      }
      Trace.out("VIP Instance created.");
    }

  /**
   * Releases the context now rather than at garbage collection. Afterwards every other method
   * fails assertCtxNotNull, and a second call releases nothing.
   */
  public void destroy ( )
    throws VIPException
    {
      try {
	finalize();
      }
      catch (Throwable t) {
	throw new VIPException(NLSMessage.getInternalErrorMessage() + ":"
	    + t.toString());
      }
    }

/**
 * m_ctx is cleared after release, so a second call from destroy or from the collector never
 * releases the same instance twice.
 */
protected void finalize()
    throws Throwable
    {
      Trace.out("VIP: finalized called for " + this);
      if (m_ctx != null) m_ctx.releaseInstance(this);
      m_ctx = null;
    }

  /**
   * Keeps the context's message and cause; always throws.
   */
  private void handleUnexpectedException (HASContextException hce)
    throws VIPException
    {
      throw new VIPException(hce.getMessage(), hce);
    }

  private void assertCtxNotNull() throws VIPException
  {
    HASDebug.assertFunc( this, (m_ctx != null), "VIP: ctx is null");
  }

  /**
   * Create a VIP on a node.
   * @param vipName the name of the VIP
   * @param ip its address
   * @param nodeName the node it is hosted on
   * @param netMask its net mask
   * @param interfaces the network interfaces it may use
   */
  public void create ( String vipName, String ip, String nodeName,
                       String netMask, String[] interfaces )
    throws VIPException, IllegalArgumentException,
	   NodeNotFoundException, AlreadyExistsException
    {
      HASDebug.assertStringArgument( vipName, "VIP");
      HASDebug.assertStringArgument( ip, "IP Address");
      HASDebug.assertStringArgument( nodeName, "NodeName");
      HASDebug.assertStringArgument( netMask, "NetMask");
      assertCtxNotNull();
      try {
	m_ctx.createVIP( vipName, ip, nodeName, netMask, interfaces );
      }
      catch (HASContextException hce) {
	handleUnexpectedException(hce);
      }
    }

  public void delete ( String vipName )
    throws VIPException, VIPNotFoundException, IllegalArgumentException
    {
      HASDebug.assertStringArgument( vipName, "VIP");
      assertCtxNotNull();
      try {
	m_ctx.deleteVIP( vipName );
      }
      catch (HASContextException hce) {
	handleUnexpectedException(hce);
      }
    }

  /**
   * List the network interfaces of this node.
   */
  public String[] listInterfaces ( )
    throws VIPException, NetInterfaceNotFoundException
    {
      assertCtxNotNull();
      try {
	return m_ctx.listInterfaces();
      }
      catch (HASContextException hce) {
	handleUnexpectedException(hce);
      }
      // No path reaches this, since handleUnexpectedException always throws; Java still needs it
      // because it cannot see that.
      return null;
    }
}
