/*
 * Edits the REQUIRED_RESOURCES dependency list in a database instance's resource profile for an
 * ASMModifyDepOperation. modify writes the profile to disk, reads the list back from the
 * resource's .cap file and rebuilds it with the ASM resource added or removed. Only when the list
 * changes does it run the operation's verb with -update and -r and then re-register the resource.
 * Every failure returns early with status 1, and a finished run, changed or not, ends through
 * handleException with status 0.
 */
package oracle.ops.mgmt.asm.operation.ha;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.StringTokenizer;

import oracle.ops.mgmt.operation.ha.HALiterals;
import oracle.ops.mgmt.operation.ha.HAOperationException;
import oracle.ops.mgmt.operation.ha.HAOperationImpl;
import oracle.ops.mgmt.operation.ha.HAOperationResult;
import oracle.ops.mgmt.operation.ha.HARegisterOperation;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;

public class ASMOperationImpl extends HAOperationImpl implements HALiterals {
  public static HAOperationResult modify(ASMModifyDepOperation op) {
    HAOperationResult result = null;

    String resourceName = op.getResourceName();

    try {
      HAOperationImpl.writeProfileOnDisk(op);
    }
    catch (IOException e) {
      Trace.out("modify: IOException caught:" + e);
      return handleException(1, null, e);
    }

    // The file is <profile home>/<resource name>.cap, which is why writeProfileOnDisk runs first;
    // if the file is absent, the FileNotFoundException branch returns status 1.
    String profileFileName = op.getProfileHome() + File.separator + op.getResourceName() + ".cap";

    Trace.out("profileFileName=" + profileFileName);
    String requiredResources;
    try
    {
      requiredResources = Utils.getPropertyValue(profileFileName, "REQUIRED_RESOURCES", true);
    }
    catch (FileNotFoundException e) {
      Trace.out("modify: FileNotFoundException caught:" + e);
      return handleException(1, null, e);
    }
    catch (IOException e) {
      Trace.out("modify: IOException caught:" + e);
      return handleException(1, null, e);
    }
    Trace.out("ORG: bModify:" + op.getModify() + " Reqd. resources =" + requiredResources);
    // A profile without the property stops here with error 1078, whose arguments name the property
    // and the file.
    if (requiredResources == null) {
      String[] args = { "REQUIRED_RESOURCES", profileFileName, requiredResources };
      HAOperationException e = new HAOperationException("1078", args, null);

      return handleException(1, null, e);
    }

    // Delimiters are returned as tokens so the original spacing is kept
    StringTokenizer st = new StringTokenizer(requiredResources, " ", true);
    StringBuffer sb = null;
    boolean bExists = false;
    String asmInstResource = op.getASMInstanceResource();

    // Matching is exact and case-sensitive. Removing ora.asm from "ora.a ora.asm ora.b" yields the
    // tokens ora.a, space, ora.asm, space, ora.b. The match and the space after it are skipped,
    // which gives "ora.a ora.b". In add mode a match is copied like any other token, and repeated
    // matches are all dropped in remove mode.
    String token = null;
    while (st.hasMoreTokens()) {
      token = (String)st.nextElement();
      if (token.equals(asmInstResource)) {
        bExists = true;
        if (op.getModify()) {
          if (sb != null)
          {
            sb.append(token);
          }
          else {
            sb = new StringBuffer(token);
          }
        }
        else {
          // Drop the resource together with the delimiter that follows it
          if (st.hasMoreTokens())
          {
            st.nextElement();
          }
        }
      }
      else if (sb != null)
      {
        sb.append(token);
      }
      else
      {
        sb = new StringBuffer(token);
      }
    }
    if (sb == null) {
      sb = new StringBuffer();
    }
    Trace.out("bModify:" + op.getModify() + " resources sb =" + sb.toString());

    // Adding ora.asm to "ora.a" gives "ora.a ora.asm"; when the resource is already listed,
    // nothing is appended.
    if (op.getModify() && !bExists) {
      sb.append(" ");
      sb.append(asmInstResource);
    }

    Trace.out("NEW: bModify:" + op.getModify() + " reqd. resources =" + sb.toString());
    // The update runs only when the list really changes. Adding a resource that is already listed,
    // or removing one that is absent, goes straight to the status-0 return without running any
    // command.
    if ((op.getModify() && !bExists) || (!op.getModify() && bExists))
    {
      int index = 0;
      String[] cmd = new String[5];
      cmd[index++] = op.getVerb();
      cmd[index++] = "-update";
      cmd[index++] = op.getResourceName();
      cmd[index++] = "-r";
      cmd[index++] = sb.toString();

      result = runCommand(cmd);

      Trace.out("modify: required resources result status =" + result.getStatus());
      // Only status 1 aborts here, and re-registering happens only after the profile update has
      // been accepted.
      if (result.getStatus() == 1) {
        return result;
      }

      HARegisterOperation regOp = null;
      try {
        regOp = new HARegisterOperation(resourceName, true, op.getVersion());
      }
      catch (HAOperationException haoe) {
        return handleException(1, null, haoe);
      }
      result = register(regOp);

      Trace.out("modify: re-register result status =" + result.getStatus());
      if (result.getStatus() == 1) {
        return result;
      }
    }

    return handleException(0, null, null);
  }
}
