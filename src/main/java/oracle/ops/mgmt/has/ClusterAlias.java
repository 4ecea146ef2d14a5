/*
 * Manages cluster aliases: creating and deleting an alias with its IP address and netmask, and
 * adding or removing nodes as members. Calls about the local node go straight to a shared
 * HASContext obtained in the constructor. Calls naming other nodes wrap a join or leave operation
 * per node in a RemoteCommand, submit the batch through ClusterCmd, then gather each command's
 * OperationResult into one aggregated exception. Each such operation builds its own ClusterAlias
 * and calls the single-argument addNode or removeNode, so both paths end in context calls. The
 * context is held until destroy or finalize releases it.
 */
package oracle.ops.mgmt.has;

import java.util.Enumeration;
import java.util.Vector;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.GetActiveNodes;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.RemoteCommand;
import oracle.ops.mgmt.has.resource.PrkhMsgID;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.trace.Trace;

/**
 * Provides support for Cluster Aliases.
 */
public class ClusterAlias
{
  // *** instance data *** 
  private HASContext m_ctx;
  /**
   * Cached answer of isSupported. Null means not yet asked, and it stays null if the query fails,
   * so the next call retries.
   */
  private Boolean m_supported;

  public ClusterAlias ( ) 
    throws ClusterAliasException
    {
      // The module flags are OR-ed into one mask so a single getInstance call brings up every
      // module this class needs; ClusterLock asks for the same mask without CLSR.
      int moduleInit = HASContext.PRSR_INIT_SLTS | HASContext.PRSR_INIT_CLSS |
                       HASContext.PRSR_INIT_CLSR;
      try {
	m_ctx = HASContext.getInstance(moduleInit, this);
      }
      catch (HASContextException hce) { 
	Trace.out("ClusterAlias Instance Allocation Failed: " + hce);
	throw new ClusterAliasException(NLSMessage.getHASInitFailed(), hce);
      }
      Trace.out("ClusterAlias Instance created.");
    }

  public void destroy ( )
    throws ClusterAliasException
    {
      try {
	// Runs the release logic at once; any Throwable is folded into a ClusterAliasException whose
	// text joins the internal-error message and the cause.
	finalize();
      }
      catch (Throwable t) { 
	throw new ClusterAliasException(NLSMessage.getInternalErrorMessage() + ":" 
	    + t.toString());
      }
    }


protected void finalize()
    throws Throwable
    {
      Trace.out("ClusterAlias: finalized called for " + this);
      if (m_ctx != null) m_ctx.releaseInstance(this); 
      // Nulling the reference keeps a second finalize, first by destroy and then by the collector,
      // from releasing this object twice.
      m_ctx = null;
    }


  /**
   * Always throws, keeping the context exception's message and chaining it as the cause; callers
   * rely on it never returning.
   */
  private void handleUnexpectedException (HASContextException hce)
    throws ClusterAliasException
    {
      throw new ClusterAliasException(hce.getMessage(), hce);
    }


  /**
   * Rebuilds the exception around the aggregated message while keeping the not-found subtype, so
   * callers can still catch ClusterAliasNotFoundException apart from other alias failures.
   */
  private void handleRemoteOpException (String msg, Exception e)  
    throws ClusterAliasException, ClusterAliasNotFoundException  
    {
      if (e instanceof ClusterAliasNotFoundException){
        throw new ClusterAliasNotFoundException(msg, e);
      } else {
        throw new ClusterAliasException(msg, e);
      }
    }


  private void checkNode (String nodeName)
    throws NodeNotFoundException, ClusterAliasException
    {
      String[] nodeList = {nodeName};
      checkNode(nodeList);
    }


  /**
   * Throws NodeNotFoundException listing every requested node absent from the current active-node
   * list. For example, asking about {n1, n2} when n1 and n3 are active throws with {n2}. Names are
   * matched by exact String equality in a nested scan over both arrays.
   */
  private void checkNode (String[] nodeList)
    throws NodeNotFoundException, ClusterAliasException
    {
      String[] activeList = null;
      GetActiveNodes nodeMgr = null;
      try { 
	nodeMgr = GetActiveNodes.create();
	activeList = nodeMgr.getNodeList();
      }
      catch (ClusterException ce) { throw new ClusterAliasException(ce); }
      // The Vector keeps misses in request order, so the array copied from it lists them in that
      // same order.
      Vector v = new Vector(nodeList.length);
      for (int i=0; i<nodeList.length; i++) {
	boolean found = false;
	for (int j=0; j<activeList.length; j++) {
	  if (nodeList[i].equals(activeList[j])) {
	    found = true;
	    break;
	  }
	}
	if (found == false) v.addElement(nodeList[i]);
      }
      if (v.size()>0) {
	String[] notFound = new String[v.size()];
	int i = 0;
	Enumeration e = v.elements();
	while (e.hasMoreElements()) {
	  notFound[i++] = (String)e.nextElement();
	}
	throw new NodeNotFoundException(notFound);
      }
    }

  /**
   * Builds one RemoteCommand per node, in nodeList order, each carrying a fresh join operation for
   * the alias.
   */
  private RemoteCommand[] createJoinCommands( String alias, String[] nodeList )
    throws ClusterAliasException
    {
      RemoteCommand[] remoteCommands = new RemoteCommand [nodeList.length];

      // The index lives outside the loop so the catch can name the node whose command could not be
      // built.
      int i = 0;
      try {
	for (i=0; i<nodeList.length; i++){
	  ClusterAliasJoinOperation joinOp =
	    new ClusterAliasJoinOperation(alias);
	  remoteCommands[i] = 
	    new RemoteCommand(nodeList[i], joinOp);
	}
      }
      catch (ClusterException ce)
      {
	String[] args = { alias };
	throw new ClusterAliasException(
	    m_ctx.getNLSMessage(PrkhMsgID.REMOTE_JOIN_ALIAS_FAILED, args) + " " + nodeList[i]);
      }
      return remoteCommands;
    }

  /**
   * Mirror of createJoinCommands with a leave operation; a ClusterException names the failing node
   * in the message.
   */
  private RemoteCommand[] createLeaveCommands( String alias, String[] nodeList )
    throws ClusterAliasException
    {
      RemoteCommand[] remoteCommands = new RemoteCommand [nodeList.length];

      int i = 0;
      try {
	for (i=0; i<nodeList.length; i++){
	  ClusterAliasLeaveOperation leaveOp =
	    new ClusterAliasLeaveOperation(alias);
	  remoteCommands[i] = 
	    new RemoteCommand(nodeList[i], leaveOp);
	}
      }
      catch (ClusterException ce)
      {
	String[] args = { alias };
	throw new ClusterAliasException(
	    m_ctx.getNLSMessage(PrkhMsgID.REMOTE_LEAVE_ALIAS_FAILED, args) + " " + nodeList[i]);
      }
      return remoteCommands;
    }


  /**
   * Reads every command's result without stopping at the first failure, so the message names all
   * failing nodes. A nonzero status, or a failure to fetch the result, counts as failed, and the
   * last failure's exception decides the type thrown. For example, with n1 succeeding and n2 and
   * n3 failing, the message is the join or leave text followed by " n2 n3" and a newline, and n3's
   * exception is chained.
   */
  private void processRemoteOperationResult( 
      String alias, RemoteCommand[] cmds, boolean join )
    throws ClusterAliasException, ClusterAliasNotFoundException, NodeNotFoundException
    {
      StringBuffer sb = new StringBuffer();
      Exception resultException = null;
      OperationResult result = null;
      boolean status = true;

      for (int i=0; i<cmds.length; i++) {
	try {
	  result = cmds[i].getOperationResult();
	  if (result.getStatus() != 0) {
	    status = false;
	    resultException = result.getException();
	    sb.append(" " + cmds[i].getNode());
	  }
	} catch (ClusterException ce) {
	  Trace.out("Failed to get remote operation result for node: " +
	      cmds[i].getNode());
	  Trace.out(ce);
	  // keep collecting results from the remaining nodes
	  resultException = ce;
	  sb.append(" " + cmds[i].getNode());
	  status = false;
	}
      }
      if (status == false) {
	// throw an aggregated exception.
	String[] args = { alias };
	// The join flag picks the join or leave message text; both take the alias as their only
	// argument.
	String msg = (join) ?
	  new String(m_ctx.getNLSMessage(PrkhMsgID.REMOTE_JOIN_ALIAS_FAILED, args) +
	      sb.toString() + "\n") :
	  new String(m_ctx.getNLSMessage(PrkhMsgID.REMOTE_LEAVE_ALIAS_FAILED, args) +
	      sb.toString() + "\n");

	// A failed status with no attached exception still throws, just without a cause.
	if (resultException == null)
	  throw new ClusterAliasException(msg);
	else
	  handleRemoteOpException (msg, resultException);
      }
    }

  private void assertCtxNotNull() throws ClusterAliasException
  {
    HASDebug.assertFunc( this, (m_ctx != null), "ClusterAlias: ctx is null");
  }
  
  
  /**
   * Synchronized so concurrent callers share one cached value; only the first successful call
   * reaches the context.
   */
  public synchronized boolean isSupported()
    throws ClusterAliasException
    {
      HASDebug.assertFunc( this, m_ctx != null, "ClusterAlias: ctx is null");
      if (m_supported == null) {
	try {
	  m_supported = new Boolean(m_ctx.isClusterAliasSupported());
	}
	catch (HASContextException hce) {
	  handleUnexpectedException(hce);
	}
      }
      return m_supported.booleanValue();
    }


  public void create ( String alias, String ip, String netMask ) 
    throws ClusterAliasException, IllegalArgumentException,
	   AlreadyExistsException
    {
      // All three strings are validated before the context is used.
      HASDebug.assertStringArgument( alias, "ClusterAlias");
      HASDebug.assertStringArgument( ip, "IP Address");
      HASDebug.assertStringArgument( netMask, "NetMask");
      assertCtxNotNull();
      try {
	m_ctx.createClusterAlias( alias, ip, netMask );
      }
      catch (HASContextException hce) {
	handleUnexpectedException(hce);
      }
    }


  public void delete ( String alias ) 
    throws ClusterAliasException, ClusterAliasNotFoundException, IllegalArgumentException
    {
      HASDebug.assertStringArgument( alias, "ClusterAlias");
      assertCtxNotNull();
      try {
	m_ctx.deleteClusterAlias( alias );
      }
      catch (HASContextException hce) {
	handleUnexpectedException(hce);
      }
    }

  public void addNode (  String alias ) 
    throws ClusterAliasException, IllegalArgumentException,
	 NodeNotFoundException, ClusterAliasNotFoundException
    {
      HASDebug.assertStringArgument( alias, "ClusterAlias");
      assertCtxNotNull();
      try {
	// An AlreadyExistsException from this call is swallowed below, so joining an alias the node
	// already belongs to counts as success.
	m_ctx.addNodeToClusterAlias( alias );
      }
      catch (HASContextException hce) {
	handleUnexpectedException(hce);
      }
      catch (AlreadyExistsException aee) {}
    }


  public void addNode (  String alias, String nodeName )
    throws ClusterAliasException, IllegalArgumentException, 
	 NodeNotFoundException, ClusterAliasNotFoundException
    {
      HASDebug.assertStringArgument( alias, "ClusterAlias");
      HASDebug.assertStringArgument( nodeName, "NodeName");
      assertCtxNotNull();
      try {
	// The local node is handled in-process by the single-argument overload; any other name becomes
	// a one-element list sent as a remote command. A ClusterException from looking up the local
	// node is wrapped.
	if (nodeName.equals( Cluster.getLocalNode() ))
	  addNode( alias );
	else {
	  String[] nodeList = {nodeName};
	  addNode(alias, nodeList); 
	}
      } catch (ClusterException ce) {
	  throw new ClusterAliasException(ce);
      }
    }


  public void addNode (  String alias, String[] nodeList )
    throws ClusterAliasException, IllegalArgumentException, 
	 NodeNotFoundException, ClusterAliasNotFoundException
    {
      HASDebug.assertStringArgument( alias, "ClusterAlias");
      // An empty list is rejected before any command is built.
      if (nodeList.length <= 0)
	throw new IllegalArgumentException( "Node list has no members." );

      // For Each Node Send Command Operation
      RemoteCommand[] cmds = createJoinCommands(alias, nodeList);
      try { 
	// A submit failure is only traced; the per-command results read next still decide whether the
	// call fails.
	new ClusterCmd().submit ((Command[])cmds); 
      } 
      catch (ClusterException ce) { 
	Trace.out("Could not submit join cluster alias commands:" +
	    ce.getMessage());
	// assume processRemoteOperationResult() will throw an exception.
      }
      // Passing true selects the join wording for the aggregated error message.
      processRemoteOperationResult (alias, cmds, true);
    }


  public void removeNode (  String alias ) 
    throws ClusterAliasException, ClusterAliasNotFoundException,
	   IllegalArgumentException, NodeNotFoundException
    {
      HASDebug.assertStringArgument( alias, "ClusterAlias");
      assertCtxNotNull();
      try {
	// Unlike the single-argument addNode, nothing is swallowed here; every context failure reaches
	// the caller.
	m_ctx.removeNodeFromClusterAlias( alias );
      }
      catch (HASContextException hce)  {
	handleUnexpectedException(hce);
      }
    }


  public void removeNode (  String alias, String nodeName ) 
    throws ClusterAliasException, NodeNotFoundException,
	   IllegalArgumentException
    {
      HASDebug.assertStringArgument( alias, "ClusterAlias");
      HASDebug.assertStringArgument( nodeName, "NodeName");
      assertCtxNotNull();
      try {
	// Same split between local and remote handling as addNode(alias, nodeName).
	if (nodeName.equals(Cluster.getLocalNode()))
	  removeNode(alias);
	else {
	  String[] nodeList = {nodeName};
	  removeNode(alias, nodeList);
	}
      } 
      catch (ClusterException ce) { throw new ClusterAliasException(ce); }
    }


  public void removeNode (  String alias, String[] nodeList )
    throws ClusterAliasException, IllegalArgumentException, NodeNotFoundException,
	 ClusterAliasNotFoundException
    {
      HASDebug.assertStringArgument( alias, "ClusterAlias");
      // Leave counterpart of the list form of addNode, using leave commands and the leave wording
      // in the aggregated error.
      if (nodeList.length <= 0) throw new IllegalArgumentException( "Node list has no members." );

      // For Each Node Send Command Operation
      RemoteCommand[] cmds = createLeaveCommands(alias, nodeList);
      try { new ClusterCmd().submit ((Command[])cmds); } 
      catch (ClusterException ce) { 
	Trace.out("Could not submit leave cluster alias commands:" +ce.getMessage());
	// assume processRemoteOperationResult() will throw an exception.
      }
      processRemoteOperationResult (alias, cmds, false);
    }


  /**
   * Get the name of the cluster.
   * @return the cluster name.
   * @throws UtilException 
   * @throws ClusterAliasException 
   */
  public String getClusterName()
      throws UtilException, ClusterAliasException
  {
    String name = null;

    try {
      // The null check sits inside the try, but its ClusterAliasException passes straight through;
      // only HASContextException is rewrapped.
      assertCtxNotNull();
      name = m_ctx.getClusterName();
    } catch (HASContextException hasce) {
      handleUnexpectedException(hasce);
    }
    return (name);
  }

}
