package oracle.ops.mgmt.has;

import oracle.ops.mgmt.trace.Trace;

/**
 * Provide an interface the HAS functionalities concerning the cluster 
 * Class-Specific external interface is:
 *
 * <TABLE BORDER="1" WIDTH="100%" >
 * <CAPTION>
 * Class-Specific external interface of oracle.ops.mgmt.has.ClusterUtil
 * </CAPTION>
 * <TR>
 * <TD><PRE>
 * Limitations
 * </PRE></TD><TD><PRE>
 * None known.
 * </PRE></TD>
 * </TR>
 * <TR>
 * <TD><PRE>
 * Error conditions 
 * </PRE></TD><TD><PRE>
 * Before using the methods of the class, first call ClusterUtil()
 * to create an object. Each method specifies Exceptions thrown in 
 * failure cases. If the object of the class is no longer used then
 * caller is expected to call destroy() to release the 
 * resources and also finalize() methods clean up. These actions 
 * are necessary because the object reference is used  
 * to manage the HAS instance.
 * </PRE></TD>
 * </TR>
 * <TR>
 * <TD><PRE>
 * Example
 * </PRE></TD><TD><PRE>
 * ClusterUtil has;
 * try
 * {
 * 		has = new ClusterUtil();
 * } catch (ClusterUtilException cue)
 * {
 * 		// log error and abort
 * }
 * // All parameter values are filled with sample values
 * 
 * try
 * {
 * 		if(has.checkInstance("instGSDDbcslgrp8.db", "inst1.db"))
 *				System.out.println("inst instGSDDbcslgrp8.dbs alive ");
 * } catch(ClusterUtilException e) 
 * {  
 * }
 * try
 * {
 * 		if(has.checkClustDb("newclustdb1"))
 *			 System.out.println("clustdb newclustdb1 alive ");
 * } catch ( ClusterUtilException e) 
 * {
 * }
 * try
 * {
 * 		int port = has.getGSDPortNum("GSDfooDBgrp3.db", "node1");
 * } catch ( ClusterUtilException e)
 * {
 * }
 * has.destroy();
 * 
 * </PRE></TD>
 * </TR>
 * </TABLE>
 */
public class ClusterUtil
{
   /**
    * Shared process-wide context from HASContext.getInstance; null after destroy() or finalize().
    */
   private HASContext m_ctx;
   /**
    * True unless the system property srvm.daemon.use_css is "true"; passed to the GSD port, live
    * daemon and registration calls.
    */
   private boolean m_bSKGXN;
  
   /**
   *  Constructor: initializes the HAS context 
   *
   *  @exception ClusterUtilException If an HAS error occurs
   */	
   public ClusterUtil () throws ClusterUtilException
   {
		// Only CLSS is requested here; HASContext adds META and LSF itself while they are not yet
		// initialized.
		int moduleInit = HASContext.PRSR_INIT_CLSS;

		try
		{
			// Registers this object in the shared reference table; the native context is freed
			// only when every registered object has released it.
			m_ctx = HASContext.getInstance(moduleInit, this);
		} catch(HASContextException hce)
		{
			throw new ClusterUtilException(NLSMessage.getHASInitFailed(), hce);
		}

		Trace.out("ClusterUtil Instance created");
		// Boolean.getBoolean reads a system property, so an absent or non-"true" value gives false
		// here and m_bSKGXN true.
		m_bSKGXN = !Boolean.getBoolean("srvm.daemon.use_css");
		Trace.out("ClusterUtil m_bSKGXN=" + m_bSKGXN);	
   }
   /**
   * Method for explicitly clean-up any resources used by the ClusterUtil class.
   * After destroy has been invoked it is invalid to use any other methods of 
   * this class.
   */
	public void destroy() throws ClusterUtilException
	{
		try
		{
			// Explicit cleanup goes through finalize so both paths release the same way; a second
			// call finds m_ctx null and does nothing.
			finalize();
		} 
		catch (Throwable t)
		{
			throw new ClusterUtilException(NLSMessage.getInternalErrorMessage() + ": " + t);
		}
	} 
	protected void finalize() throws Throwable
	{
		Trace.out("ClusterUtil: finalized called for " + this);
		// Guard keeps a repeated destroy or a later finalize from releasing the reference twice.
		if (m_ctx != null)
			m_ctx.releaseInstance(this); 
		m_ctx = null;
	}

	/**
	 * Always throws, so the return statements after each catch block in the callers are never
	 * reached and only satisfy the compiler.
	 */
	private void handleUnexpectedException(HASContextException hce) 
		throws ClusterUtilException
	{
		//this should never happen 
		throw new ClusterUtilException(
			NLSMessage.getInternalErrorMessage(), hce);
	}
	/**
   * Get the name of the local node
   *
   * @return <tt>String</tt> containing local node name
   */
	public String getLocalNodeName() throws ClusterUtilException
	{ 
		try
		{
			HASNativeResult result = new HASNativeResult();
			String localNode = ClusterUtilNative.getLocalNodeName(result);
			// Throws when either the call status or the native result is false, so the name is
			// returned only on success.
			m_ctx.checkResult(result);
			return localNode;

		} catch (HASContextException hasce)
		{
			handleUnexpectedException(hasce);
		}
		return null;
	}
	/**
   * Get the names of all the nodes in the cluster 
   *
   * @return array containing names of cluster nodes
   */
	public String [] getNodeNames() throws ClusterUtilException
	{
		try
		{
			HASNativeResult result = new HASNativeResult();
			String[] nodes= ClusterUtilNative.getNodeNames(result);
			m_ctx.checkResult(result);
			return nodes;

		} catch (HASContextException hasce)
		{
			handleUnexpectedException(hasce);
		}
		return null;
	}
	/**
   * Get the networkname of the supplied nodename 
   *
   * @return <tt>String</tt> containing name of the network host
   */
	public String getHostName(String nodeName) throws ClusterUtilException
	{
		try
		{
			HASNativeResult result = new HASNativeResult();
			String hostName = ClusterUtilNative.getHostName(result, nodeName);
			m_ctx.checkResult(result);
			return hostName;
		} catch (HASContextException hasce)
		{
			handleUnexpectedException(hasce);
		}
		return null;
	}
	/**
   * Method for checking for the existance of the clustered database
   *
   * @param groupName The name of the database group to be checked for existence
   * @return <tt>boolean</tt> indicating the existance/non-existance of the database
   */
	public boolean
		checkClustDb(String groupName)
		throws ClusterUtilException
	{	
		// Passes false for the flag, not the property-derived m_bSKGXN.
		return checkClustDb(groupName, false);
	}
	
	/**
	 * The flag goes to native code exactly as the caller gives it.
	 */
	public boolean
		checkClustDb(String groupName, boolean bskgxn)
		throws ClusterUtilException
	{	
		try
		{
			HASNativeResult result = new HASNativeResult();
			boolean alive = ClusterUtilNative.checkClustDb(result, groupName, bskgxn);
			Trace.out("Returned back from native code in ClusterUtil alive=" + alive);
			return alive;
		} catch (HASContextException hasce)
		{
			handleUnexpectedException(hasce);
		}
		return false;
	}
	/**
   * Method for checking for the existance of the instance
   *
   * @param groupName The name of the group to which the instance belongs 
   * @param instanceName The name of the instance to be checked for existence
   * @return <tt>boolean</tt> indicating the existance/non-existance of the instance
   */
	public boolean checkInstance(String groupName, String instanceName)
		throws ClusterUtilException
	{
		// Like checkClustDb(String), passes false rather than m_bSKGXN.
		return checkInstance(groupName, instanceName, false);
	}
	
	public boolean checkInstance(String groupName, String instanceName, 
		                         boolean bskgxn) throws ClusterUtilException
	{
		try
		{
			HASNativeResult result = new HASNativeResult();
			boolean alive = ClusterUtilNative.checkInstance(result, groupName, 
				                                            instanceName, bskgxn);
			Trace.out ("alive = " + alive);
			// Checked after tracing, so the native answer is logged even when the call failed.
			m_ctx.checkResult(result);
			return alive;

		} catch (HASContextException hasce)
		{
			handleUnexpectedException(hasce);
		}
		return false;
		
	}

	/** 
  * Method for getting the Global Services Daemon's port for the given cluster database
  * and the given nodename
  *
  * @param groupName Name of the cluster database group
  * @param nodeName Nodename for which the port is to be found
  * @return <tt>int</tt> containing the port number for the GSD for the given node
  * name
  */
	public int getGSDPortNum(String groupName, String nodeName)
		throws ClusterUtilException
	{
		Trace.out(" groupname = " + groupName + " nodename-" + nodeName);
		try
		{
			HASNativeResult result = new HASNativeResult();
			// Uses m_bSKGXN, fixed when this object was constructed.
			int port =  ClusterUtilNative.getGSDPortNum(result, groupName, nodeName,
				                                        m_bSKGXN);
			m_ctx.checkResult(result);
			return port;

		} catch (HASContextException hasce)
		{
			handleUnexpectedException(hasce);
		}
		return 0;
	}

	/**
  * Method for getting the list of running GSDs for the given cluster database.
  * 
  * @param groupName The name of the cluster database group for which the live
  * GSD list is to be determined
  * @return array containing names of all the nodes with live GSDs for the 
  * given cluster database, or null if there are none
  */
	public String[] getLiveDaemons(String groupName)
		throws ClusterUtilException
	{
		try
		{
			HASNativeResult result = new HASNativeResult();
			String [] liveNodes =  ClusterUtilNative.getLiveDaemons(result, groupName,
				                                                    m_bSKGXN);

			Trace.out("Out of getLiveDaemons " + liveNodes.length);
			m_ctx.checkResult(result);
			// An empty native array becomes null, so callers must test for null rather than length
			// zero.
			if (liveNodes.length == 0)
			{
				Trace.out("Returning null");
				return null;

			}
			Trace.out( "Result " + result.getStatus());
			return liveNodes;
		} catch (HASContextException hasce)
		{
			Trace.out("Exception in getting LiveDaemons");
			Trace.out(hasce);
			handleUnexpectedException(hasce);
		}
		return null;
	}
	
	/**
	 * Registers portNum under groupName in native code using m_bSKGXN; a native failure surfaces
	 * as ClusterUtilException.
	 */
	public void regInGroup(String groupName, int portNum)
		throws ClusterUtilException
	{
		try
		{
			HASNativeResult result = new HASNativeResult();
			ClusterUtilNative.regInGroup(result, groupName, portNum, m_bSKGXN);
			m_ctx.checkResult(result);
		} catch (HASContextException hasce)
		{
			handleUnexpectedException(hasce);
		}
	}

	/**
	 * Unlike the other group calls, no flag is passed here.
	 */
	public void pollCSSGroup (String groupName) throws ClusterUtilException
	{
		try
		{
			HASNativeResult result = new HASNativeResult();
			ClusterUtilNative.pollCSSGroup(result, groupName);
			m_ctx.checkResult(result);
		} catch (HASContextException hasce)
		{
			handleUnexpectedException(hasce);
		}
	}

	/**
  * Gets the daemons of the given cluster database group from native code.
  *
  * @param groupName The name of the cluster database group
  * @return array of daemon entries returned by the native layer
  */
	public String[] get9iDaemons(String groupName)
		throws ClusterUtilException
	{
		try
		{
			HASNativeResult result = new HASNativeResult();
			Trace.out("Inside ClusterUtil.get9iDaemons");
			String [] daemons =  ClusterUtilNative.get9iDaemons(result, groupName);
			Trace.out("Returned from native code");
			m_ctx.checkResult(result);
			return daemons;
		} catch (HASContextException hasce)
		{
			handleUnexpectedException(hasce);
		}
		return null;
	} 

}
