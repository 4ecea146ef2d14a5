/*
 * Sets the ORACLE_HOME value stored for one ASM instance on one node by calling setOracleHome on
 * an ASMTree built for the operation's version. It returns an ASMConfigurationResult with status 0
 * on success, or status 1 wrapping the ASMConfigurationException when ASMTree setup or the update
 * fails.
 */
package oracle.ops.mgmt.asm.operation;

import java.io.Serializable;

import oracle.ops.mgmt.asm.ASMConfigurationException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.Operation;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.trace.Trace;

public class SetASMInstanceOraHomeOperation extends Operation implements Serializable {
  static final long serialVersionUID = -7298492198926649893L;
  
  private String m_instance;

  private String m_node;

  private String m_oracleHome;

  public SetASMInstanceOraHomeOperation(String instance, String node, String oracleHome, Version version) {
    super(true, version);
    this.m_instance = instance;
    this.m_node = node;
    this.m_oracleHome = oracleHome;
  }

  public OperationResult run() {
    ASMConfigurationResult result = null;
    try {
      ASMTree asmTree = ASMTree.init(getVersion());
      asmTree.setOracleHome(this.m_instance, this.m_node, this.m_oracleHome);
      // This line is traced only after setOracleHome returns, so it confirms a completed update
      // rather than a request.
      Trace.out("Set ORACLE_HOME=" + this.m_oracleHome);
      result = new ASMConfigurationResult(0);
    } catch (ASMConfigurationException e) {
      result = new ASMConfigurationResult(1, e);
    } 

    Trace.out("result status " + result.getStatus());
    return result;
  }
}
