/*
 * Asks the ASMTree built for the operation's version to remove the configuration of every ASM
 * instance on one node, and reports the outcome as an ASMConfigurationResult: status 0 on success,
 * or status 1 carrying the ASMConfigurationException.
 */
package oracle.ops.mgmt.asm.operation;

import java.io.Serializable;

import oracle.ops.mgmt.asm.ASMConfigurationException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.Operation;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.trace.Trace;

public class RemoveASMInstancesOnNodeOperation extends Operation implements Serializable {
  static final long serialVersionUID = -8079111542450212257L;
  private String m_node;

  public RemoveASMInstancesOnNodeOperation(String node, Version version) {
    super(true, version);
    this.m_node = node;
  }
  
  public String getNode() {
    return this.m_node;
  }

  /**
   * Only ASMConfigurationException becomes a status-1 result; any other exception leaves run
   * before the status is traced and before a result is returned.
   */
  public OperationResult run() {
    ASMConfigurationResult result = null;
    try {
      ASMTree asmTree = ASMTree.init(getVersion());
      asmTree.removeAllInstancesConfiguration(this.m_node);
      result = new ASMConfigurationResult(0);
    } catch (ASMConfigurationException e) {
      result = new ASMConfigurationResult(1, e);
    } 
    Trace.out("result status " + result.getStatus());
    return result;
  }
}
