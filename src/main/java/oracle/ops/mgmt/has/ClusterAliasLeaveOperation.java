/*
 * When run, builds its own ClusterAlias and removes the local node from the stored alias;
 * ClusterAlias sends one per target node inside a RemoteCommand. It is Serializable, and run never
 * throws: any failure comes back inside the OperationResult.
 */
package oracle.ops.mgmt.has;

import java.io.Serializable;

import oracle.ops.mgmt.operation.Operation;
import oracle.ops.mgmt.operation.OperationResult;

public class ClusterAliasLeaveOperation 
    extends Operation
    implements Serializable
{
  static final long serialVersionUID = -8079111541230212257L;
  private String m_alias;

  public ClusterAliasLeaveOperation (String alias)
  {
    m_alias = alias;
  }

  /**
   * Removes the local node from the cluster alias.
   */
  public OperationResult run()
  {
    try
    { 
      ClusterAlias mgr = new ClusterAlias();
      mgr.removeNode( m_alias );
      // Status 0 is what processRemoteOperationResult treats as success.
      return new OperationResult( 0 );
    }
    catch (Exception e)
    { 
      // Any nonzero status marks failure, and the caught exception rides along so the caller can
      // rethrow it with its type.
      OperationResult result =
	new OperationResult( 2 );
      result.setException( e );
      return result; 
    }
  }
}
