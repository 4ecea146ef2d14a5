/*
 * Serializable request to add one ASM instance resource to, or remove it from, the
 * required-resources list of a database instance resource. The database resource and the verb
 * crs_profile go to HAOperation. run hands the whole object to ASMOperationImpl.modify, which
 * reads both resource names and the flag back through the getters. run then traces the command
 * output and error and returns the result unchanged.
 */
package oracle.ops.mgmt.asm.operation.ha;

import java.io.Serializable;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.operation.ha.HAOperation;
import oracle.ops.mgmt.operation.ha.HAOperationException;
import oracle.ops.mgmt.operation.ha.HAOperationResult;
import oracle.ops.mgmt.trace.Trace;

public class ASMModifyDepOperation extends HAOperation implements Serializable {
  static final long serialVersionUID = 8025830119548957015L;

  private String m_asmInstanceResource;
  /**
   * True adds the ASM resource to the list and false removes it; ASMOperationImpl.modify acts on
   * this choice.
   */
  private boolean m_bModify;
  public ASMModifyDepOperation(String dbInstanceResource, String asmInstanceResource, boolean bModify, Version version) throws HAOperationException {
    super("crs_profile", dbInstanceResource, version);
    this.m_asmInstanceResource = asmInstanceResource;
    this.m_bModify = bModify;
  }
  
  public String getASMInstanceResource()
  {
    return this.m_asmInstanceResource;
  }

  public boolean getModify() {
    return this.m_bModify;
  }

  public OperationResult run() {
    HAOperationResult result = null;

    Trace.out("HAModifyDepOperation.run Instance resource" + this.m_resourceName);
    Trace.out("HAModifyDepOperation.run ASM resource" + this.m_asmInstanceResource);

    result = ASMOperationImpl.modify(this);

    Trace.out("Returned from executing the HA Operation");
    // Output and error may each be null; that only changes which trace lines are written, not the
    // returned result.
    String[] output = result.getOutput();
    if (output != null) {
      for (int i = 0; i < output.length; i++) {
        Trace.out("OUTPUT> " + output[i]);
      }
    } else {
      Trace.out("No output from the HA Operation");
    }
    String error = result.getError();
    if (error != null) {
      Trace.out("ERROR> " + error);
    } else {
      Trace.out("No error from the HA Operation");
    }

    return result;
  }
}
