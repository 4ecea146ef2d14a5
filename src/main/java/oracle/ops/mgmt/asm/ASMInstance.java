/*
 * Manages one ASM instance on one node by keeping two records in step: the local instance
 * configuration, and the HA resource that starts, stops and reports on the instance. Each public
 * method builds an operation object, runs it through a LocalCommand and reads the result's status,
 * where zero means success. Any other status becomes an ASMInstanceException, worded from the
 * "Prks" message bundle. The instance, node, version and derived resource name are fixed at
 * construction; only setOracleHome changes m_oracleHome, which createProfile reads. Order matters:
 * create builds and registers the HA profile before adding configuration, and remove unregisters
 * the profile before deleting configuration.
 */
package oracle.ops.mgmt.asm;

import java.util.Vector;

import oracle.ops.mgmt.asm.operation.ASMConfigurationResult;
import oracle.ops.mgmt.asm.operation.ASMInstanceEnableDisableOperation;
import oracle.ops.mgmt.asm.operation.ASMInstanceExistOperation;
import oracle.ops.mgmt.asm.operation.ASMInstanceSPFileOperation;
import oracle.ops.mgmt.asm.operation.AddASMInstanceConfigOperation;
import oracle.ops.mgmt.asm.operation.GetASMInstanceConfigOperation;
import oracle.ops.mgmt.asm.operation.RemoveASMInstanceConfigOperation;
import oracle.ops.mgmt.asm.operation.SetASMInstanceOraHomeOperation;
import oracle.ops.mgmt.asm.operation.ha.ASMModifyDepOperation;
import oracle.ops.mgmt.asm.resource.PrksMsgID;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.LocalCommand;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.Credentials;
import oracle.ops.mgmt.database.HAResourceStatus;
import oracle.ops.mgmt.database.InstanceException;
import oracle.ops.mgmt.database.ParallelServer;
import oracle.ops.mgmt.database.ParallelServerConfig;
import oracle.ops.mgmt.database.ParallelServerHA;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.VIP;
import oracle.ops.mgmt.nodeapps.VirtualIPException;
import oracle.ops.mgmt.operation.ha.HAOperationException;
import oracle.ops.mgmt.operation.ha.HAOperationResult;
import oracle.ops.mgmt.operation.ha.HAProfileOperation;
import oracle.ops.mgmt.operation.ha.HARegisterOperation;
import oracle.ops.mgmt.operation.ha.HAStartOperation;
import oracle.ops.mgmt.operation.ha.HAStatusOperation;
import oracle.ops.mgmt.operation.ha.HAStopOperation;
import oracle.ops.mgmt.operation.ha.HAUnregisterOperation;
import oracle.ops.mgmt.trace.Trace;

public class ASMInstance implements ASMLiterals, PrksMsgID
{
  /**
   * Instance name exactly as given; it may start with "+", which getResourceName strips only for
   * the resource name, while config operations and messages get it unchanged.
   */
  private String m_instance;
  private String m_node;
  /**
   * Oracle home used for the oracle-user checks and for generating the HA profile; setOracleHome
   * replaces it and puts it back if the config update fails.
   */
  private String m_oracleHome;
  /**
   * HA resource name, computed once in the constructor; it stays valid because instance and node
   * never change afterwards.
   */
  private String m_resource;
  /**
   * Version passed to every config and HA operation so they target the matching release.
   */
  private Version m_version;
  private MessageBundle m_msgBundle;

  public ASMInstance(String instance, String node, String oracleHome,
                     Version version)
  {
    m_instance   = instance;
    m_node       = node;
    m_oracleHome = oracleHome;
    m_version    = version;
    // Derived here so that every HA operation in this class addresses the same resource.
    m_resource   = getResourceName(instance, node, version);
    m_msgBundle  = MessageBundle.getMessageBundle("Prks");
  }

  /**
   * Builds "ora.<node in lower case>.<instance without one leading +>.asm", keeping the instance's
   * case. Example: instance "+ASM1" on node "RacNode2" gives "ora.racnode2.ASM1.asm", and instance
   * "ASM1" gives the same name, so the two spellings map to one resource.
   */
  static String getResourceName(String instance, String node, Version v)
  {
    String resName;

    if (instance.startsWith("+"))
      resName = "ora." + node.toLowerCase() + "."
                + instance.substring("+".length()) + ".asm";
    else
      resName = "ora." + node.toLowerCase() + "." + instance + ".asm";
    return resName;
  }

  /**
   * Asks the local configuration whether this instance and node are registered; a failed lookup
   * raises an exception rather than answering false.
   */
  public boolean exists() throws ASMInstanceException
  {
    ASMInstanceExistOperation existOp =
                     new ASMInstanceExistOperation(m_instance, m_node, m_version);

    LocalCommand localCommand = new LocalCommand(existOp);
    localCommand.execute();

    ASMConfigurationResult result = (ASMConfigurationResult)localCommand.getOperationResult();

    // On status zero the result carries a Boolean presence flag; any other status wraps the
    // operation's exception.
    if (result.getStatus() == 0)
      return ((Boolean)result.getResult()).booleanValue();
    else
      throw new ASMInstanceException(result.getException());
  }

  public void create() throws ASMInstanceExistException, ASMInstanceException
  {
    // No spfile, default mode, enabled, no additional environment variables.
    create(null, new ASMInstanceMode(true), true, null);
  }

  /**
   * Sequence: the node VIP must exist, the instance must not already be configured, then the HA
   * profile is generated and registered, and last the configuration is added. Only a failure of
   * that last step is rolled back, by unregistering the profile. Exceptions from createProfile or
   * registerProfile propagate directly.
   */
  public void create(String spfile, ASMInstanceMode mode, boolean bEnabled,
                     String[] env) throws ASMInstanceExistException,
                                          ASMInstanceException
  {
    // Check if VIP for that node exists. Do not proceed otherwise.
    try
    {
      VIP vip = new VIP(m_node);
      // A missing VIP and a failed VIP check both abort before anything is created; the second
      // case keeps the VirtualIPException as the cause.
      if (!(vip.exists()))
      {
        String args[] = {m_node};
        String msg    = m_msgBundle.getMessage(ASM_INSTANCE_NODE_VIP_NOT_EXISTS, true,
                                               args);

        Trace.out("No node vip:" + msg);
        // Cannot continue if node vip does not exist.
        throw(new ASMInstanceException(msg));
      }
    }
    catch (VirtualIPException e)
    {
      String args[] = {m_node, e.getMessage()};
      String msg    = m_msgBundle.getMessage(ASM_INSTANCE_NODE_VIP_CHECK_FAILED, true,
                                             args);

      //Failure in checking node vip. Cannot continue further.
      Trace.out("Failed node vip check :" + msg);
      // setException attaches the VIP failure so callers can see what broke beneath the message.
      ASMInstanceException exception = new ASMInstanceException(msg);
      exception.setException(e);
      throw(exception);
    }

    // exists() can itself throw ASMInstanceException if the configuration lookup fails, which also
    // stops creation.
    if (exists())
    {
      String args[] = new String[2];

      args[0] = m_instance;
      args[1] = m_node;

      String msg = m_msgBundle.getMessage(ASM_INSTANCE_EXISTS, true, args);

      Trace.out("ASMInstanceExists:" + msg);

      throw(new ASMInstanceExistException(m_instance, m_node, m_oracleHome,
                                          msg));
    }
    else
    {
      // Create and register the profile.
      Trace.out("Creating profile for " + m_resource + " on " + m_node);
      // Profile generation has to precede registration, since registration works on the profile
      // just generated for m_resource.
      createProfile();
      registerProfile();

      // Add the instance config.
      AddASMInstanceConfigOperation addConfigOp =
              new AddASMInstanceConfigOperation(m_instance,
                                                m_node,
                                                m_oracleHome,
                                                spfile,
                                                mode.getModeString(),
                                                bEnabled,
                                                env,
                                                m_version);

      LocalCommand localCommand = new LocalCommand(addConfigOp);
      localCommand.execute();

      ASMConfigurationResult result = (ASMConfigurationResult)localCommand.getOperationResult();

      // The configuration could not be added, so the registered HA resource is removed again to
      // avoid a resource with no configuration behind it.
      if (result.getStatus() != 0)
      {
        // Undo the operation; unregister the profile from HA

        try
        {
          unregisterProfile();
        }
        catch (ASMInstanceException e)
        {
          // An undo failure is only traced, so that the caller sees the configuration error that
          // caused the rollback.
          Trace.out(e);
        }

        throw new ASMInstanceException(result.getException());
      }
    }
  }

  /**
   * Starts only when the instance is stopped and enabled: a running instance raises
   * ASMInstanceRunningException, a disabled one an ASMInstanceException. The start itself goes
   * through HA with the mode string, parameter file and credentials, and a nonzero status reports
   * the full HA output.
   */
  public void start(ASMInstanceMode mode, Credentials creds, String paramFile)
             throws ASMInstanceNotExistException, ASMInstanceRunningException,
                    ASMInstanceException
  {
    if (isRunning())
    {
      String args[] = new String[2];

      args[0] = m_instance;
      args[1] = m_node;

      String msg = m_msgBundle.getMessage(ASM_INSTANCE_RUNNING, false, args);

      Trace.out("ASMInstanceRunning:" + msg);

      ASMInstanceRunningException exception = new ASMInstanceRunningException(
                                                          m_instance, m_node,
                                                          m_oracleHome);

      exception.setMessage(msg);

      throw(exception);
    }
    else
    {
      boolean disabled = false;
      try
      {
        // isEnabled signals a failed configuration lookup with ASMConfigurationException, which is
        // rewrapped here so callers see only the exception types this method declares.
        disabled = !isEnabled();
      }
      catch (ASMConfigurationException e)
      {
        throw new ASMInstanceException(e.getMessage(), e);
      }
      if (disabled)
      {
        String args[]                 = {m_instance};
        // The disabled message comes from the "Prkp" bundle rather than m_msgBundle, with the
        // instance name as its only argument.
        MessageBundle pmsgBundle      = MessageBundle.getMessageBundle("Prkp");
        String msg = pmsgBundle.getMessage("1020", true, args);

        Trace.out("ASMInstance disabled: " + msg);
        throw(new ASMInstanceException(msg));
      }

      // Start the instance through HA.
      HAStartOperation startOp = null;

      try
      {
        startOp = new HAStartOperation(m_resource,
                                       mode.getModeString(),
                                       paramFile,
                                       creds,
                                       m_version);
      }
      catch (HAOperationException e)
      {
        throw new ASMInstanceException(e);
      }

      LocalCommand localCommand = new LocalCommand(startOp);

      localCommand.execute();

      HAOperationResult result =
                        (HAOperationResult)localCommand
                       .getOperationResult();

      // args[2] carries all HA output so the start failure message shows why HA refused.
      if (result.getStatus() != 0)
      {
        String args[] = new String[3];

        args[0] = m_instance;
        args[1] = m_node;
        args[2] = result.getOutputAll();

        String msg = m_msgBundle.getMessage(ASM_INSTANCE_START_FAILED, true, args);

        Trace.out("Start failed:" + msg);

        throw new ASMInstanceException(msg);
      }
    }
  }

  /**
   * Reads the HA status of m_resource. A failed status call throws instead of answering false, so
   * callers such as start, stop and remove never act on an unknown state.
   */
  public boolean isRunning() throws ASMInstanceException
  {
    HAStatusOperation statOp = null;

    try
    {
      statOp = new HAStatusOperation(m_resource,
                                     m_version);
    }
    catch (HAOperationException e)
    {
      throw new ASMInstanceException(e);
    }

    LocalCommand localCommand = new LocalCommand(statOp);

    localCommand.execute();

    HAOperationResult result =
                     (HAOperationResult)
                       localCommand.getOperationResult();

    if (result.getStatus() != 0)
    {
      String args[] = new String[3];

      args[0] = m_instance;
      args[1] = m_node;
      args[2] = result.getOutputAll();

      String msg = m_msgBundle.getMessage(ASM_INSTANCE_STAT_FAILED, true, args);

      Trace.out("HAStatusOperation failed:" + msg);

      throw new ASMInstanceException(msg);
    }

    // Parse the output to figure out the state.
    String[] statOutput            = result.getOutput();
    // The raw HA output lines are parsed into status records, and only the first record decides
    // whether the instance counts as online.
    Vector stats                   = HAResourceStatus.parseHAStatusOutput(statOutput);
    HAResourceStatus stat          = (HAResourceStatus)stats.elementAt(0);

    return stat.isOnline();
  }

  /**
   * Looks up the database's configuration by name and hands it to the other modify overload. Only
   * a ConfigurationException from that lookup or delegate is turned into an InstanceException
   * carrying its message; other exceptions pass through unchanged.
   */
  public void modify(String dbName, String dbInstance, boolean bModify)
              throws InstanceException, ASMInstanceNotExistException, ASMInstanceException
  {
    Exception exception = null;

    try
    {
      ParallelServer ps       = Cluster.getParallelServer(dbName, null,
                                                          m_version);
      ParallelServerConfig psConfig = ps.getConfiguration();

      modify(psConfig, dbInstance, bModify);
    } catch (ConfigurationException e) {
      exception = e;
    } finally {
      // The conversion happens in finally, but only when a ConfigurationException was caught;
      // otherwise exception stays null and nothing extra is thrown.
      if (null != exception) {
        throw new InstanceException(exception.getMessage());
      }
    }

  }

  /**
   * Adds the database instance's dependency on this ASM resource when bModify is true, or removes
   * it when false, as the choice of failure message shows. Checks in order: the ASM instance is
   * configured, the current user matches m_oracleHome, and the database instance lives on this ASM
   * instance's node.
   */
  public void modify(ParallelServerConfig psConfig, String dbInstance, boolean bModify)
              throws ASMInstanceNotExistException, ASMInstanceException
  {
    if (!exists())
    {
      String args[] = new String[2];

      args[0] = m_instance;
      args[1] = m_node;

      String msg = m_msgBundle.getMessage(ASM_INSTANCE_NOT_EXISTS, true, args);

      Trace.out("ASMInstanceNotExists:" + msg);

      throw(new ASMInstanceNotExistException(m_instance, msg));
    }

    try
    {
      Util u = new Util();
      // checkOracleUser compares the caller against the owner of the current Oracle home, and any
      // UtilException is reduced to its message.
      u.checkOracleUser(m_oracleHome);
    }
    catch (UtilException e)
    {
      throw new ASMInstanceException(e.getMessage());
    }

    Exception exception = null;
    String instNode     = psConfig.getNode(dbInstance);
    
    // The dependency is allowed only within one node; if psConfig knows no node for dbInstance,
    // instNode is null, the comparison fails, and the node-mismatch message is raised.
    if (!m_node.equals(instNode))
    {
        String args[] = new String[4];

        args[0] = dbInstance;
        args[1] = instNode;
        args[2] = m_instance;
        args[3] = m_node;

        String msg = m_msgBundle.getMessage(ASM_CREATE_DEP_FAILED_DUE_TO_NODE, true,
                      args);

        Trace.out("Modify failed:" + msg);

        throw new ASMInstanceException(msg);
    }

    // The HA resource name of the database instance is derived from the database name, instance
    // and configuration, and becomes the dependent side of the dependency.
    String dbInstanceResource = ParallelServerHA.getInstResourceName(
                               psConfig.getName(), dbInstance, psConfig);

    // Alter the database instance dependency on ASM.
    ASMModifyDepOperation modifyOp = null;

    try
    {
      modifyOp = new ASMModifyDepOperation(dbInstanceResource, m_resource,
                                           bModify, m_version);
    }
    catch (HAOperationException e)
    {
      throw new ASMInstanceException(e);
    }

    // Unlike the other HA calls in this class, the operation is run directly rather than through a
    // LocalCommand.
    HAOperationResult result = (HAOperationResult)modifyOp.run();

    if (result.getStatus() != 0)
    {
      String args[] = new String[3];

      args[0] = dbInstance;
      args[1] = m_instance;
      args[2] = result.getOutputAll();

      String msg = m_msgBundle.getMessage(bModify
                                         ? ASM_CREATE_DEP_FAILED
                                         : ASM_REMOVE_DEP_FAILED, true,
                                         args);

      Trace.out("Modify failed:" + msg);

      throw new ASMInstanceException(msg);
    }
  }

  /**
   * Mirror of start: a stopped instance raises ASMInstanceNotRunningException, otherwise HA stops
   * the resource with the given mode and credentials. A nonzero status reports the full HA output.
   */
  public void stop(ASMInstanceMode mode, Credentials creds)
            throws ASMInstanceNotRunningException, ASMInstanceException
  {
    if (!(isRunning()))
    {
      String args[] = new String[2];

      args[0] = m_instance;
      args[1] = m_node;

      String msg = m_msgBundle.getMessage(ASM_INSTANCE_NOT_RUNNING, false, args);

      Trace.out("ASMInstanceRunning:" + msg);

      ASMInstanceNotRunningException exception = new ASMInstanceNotRunningException(
                                                             m_instance, m_node,
                                                             m_oracleHome);

      exception.setMessage(msg);

      throw(exception);
    }
    else
    {
      HAStopOperation stopOp = null;

      try
      {
        stopOp = new HAStopOperation(m_resource,
                                     mode.getModeString(),
                                     creds,
                                     m_version);
      }
      catch (HAOperationException e)
      {
        throw new ASMInstanceException(e);
      }

      LocalCommand localCommand = new LocalCommand(stopOp);

      localCommand.execute();

      HAOperationResult result =
                      (HAOperationResult)
                          localCommand.getOperationResult();

      if (result.getStatus() != 0)
      {
        String args[] = new String[3];

        args[0] = m_instance;
        args[1] = m_node;
        args[2] = result.getOutputAll();

        String msg = m_msgBundle.getMessage(ASM_INSTANCE_STOP_FAILED, true, args);

        Trace.out("Stop failed:" + msg);

        throw new ASMInstanceException(msg);
      }
    }
  }

  /**
   * Marks the instance enabled in its configuration; see setEnableDisable for the checks.
   */
  public void enable() throws ASMInstanceNotExistException, ASMInstanceException
  {
    setEnableDisable(true);
  }

  /**
   * Marks the instance disabled in its configuration, which makes start refuse it.
   */
  public void disable() throws ASMInstanceNotExistException, ASMInstanceException
  {
    setEnableDisable(false);
  }


  /**
   * Reads the instance configuration and returns its enabled flag. On a nonzero status the
   * result's own exception is rethrown as ASMConfigurationException, and start depends on that
   * type.
   */
  public boolean isEnabled() throws ASMConfigurationException, ASMInstanceException
  {
    GetASMInstanceConfigOperation configOp =
             new GetASMInstanceConfigOperation(m_instance, m_node, m_version);

    LocalCommand localCommand = new LocalCommand(configOp);
    localCommand.execute();

    ASMConfigurationResult result = (ASMConfigurationResult)localCommand.getOperationResult();

    if (result.getStatus() == 0)
    {
      boolean bEnabled =  result.isEnabled();

      Trace.out("bEnabled=" + bEnabled);

      return bEnabled;
    }
    else
      throw (ASMConfigurationException)result.getException();
  }

  /**
   * Moves the instance to a new Oracle home. The new home must be non-blank, the user must match
   * the current home, and the instance must exist and be stopped. The HA profile is then
   * regenerated and re-registered before the configuration is updated; if that update fails, the
   * old home is restored in the profile and the registration.
   */
  public void setOracleHome(String oracleHome)
                     throws ASMInstanceNotExistException,
                            ASMInstanceRunningException, ASMInstanceException
  {
    // null, "" and whitespace-only homes such as "  " are all rejected before any check runs.
    if (null == oracleHome || oracleHome.trim().length() == 0)
      throw new ASMInstanceException(MessageBundle.getMessageBundle(
                                               "Prkc")
                                             .getMessage(
                                                 "1076", true));

    try
    {
      Util u = new Util();
      // The ownership check uses the current home, not the new one.
      u.checkOracleUser(m_oracleHome);
    }
    catch (UtilException e)
    {
      throw new ASMInstanceException(e.getMessage());
    }

    // Kept for the undo path, since m_oracleHome is overwritten before the configuration update.
    String originalOH = m_oracleHome;

    // Check that the instance is configured.
    if (!exists())
    {
      String args[] = new String[2];

      args[0] = m_instance;
      args[1] = m_node;

      String msg = m_msgBundle.getMessage(ASM_INSTANCE_ON_NODE_NOT_EXISTS, true,
                                          args);

      Trace.out("ASMInstanceNotExists:" + msg);

      throw(new ASMInstanceNotExistException(m_instance, msg));
    }

    // Check for HA so that the instance is not running.
    if (isRunning())
    {
      String args[] = new String[2];

      args[0] = m_instance;
      args[1] = m_node;

      String msg = m_msgBundle.getMessage(ASM_INSTANCE_STILL_RUNNING, false,
                                          args);

      Trace.out("ASMInstanceRunning:" + msg);

      ASMInstanceRunningException exception = new ASMInstanceRunningException(
                                                          m_instance, m_node,
                                                          m_oracleHome);

      exception.setMessage(msg);

      throw(exception);
    }
    else
    {
      // Assigned before createProfile because the profile is generated from this field. If profile
      // generation or re-registration throws, the exception propagates with the field already
      // holding the new home.
      m_oracleHome = oracleHome;

      // Recreate the profile with the new ORACLE_HOME.
      Trace.out("Creating profile for " + m_resource + " on " + m_node);
      createProfile();

      // Re-register the resource in HA.
      HARegisterOperation registerOp = null;

      try
      {
        // The extra true argument sets this registration apart from registerProfile, which create
        // uses for a first registration.
        registerOp = new HARegisterOperation(m_resource,
                                             true,
                                             m_version);

        // Do the register operation.
        LocalCommand localCommand = new LocalCommand(registerOp);
        localCommand.execute();

        // Get the operation result.
        HAOperationResult result = (HAOperationResult)localCommand.getOperationResult();

        if (result.getStatus() != 0)
        {
          String args[] = new String[3];

          args[0] = m_instance;
          args[1] = m_node;
          args[2] = result.getOutputAll();

          // A nonzero status raised inside the try is an ASMInstanceException, so it is not caught
          // by the HAOperationException handler below.
          String msg = m_msgBundle.getMessage(ASM_INSTANCE_REGISTER_FAILED, true, args);

          Trace.out("HARegisterOperation failed: " + msg);
          throw new ASMInstanceException(msg);
        }
      }
      catch (HAOperationException e)
      {
        String args[] = new String[3];

        args[0] = m_instance;
        args[1] = m_node;
        args[2] = e.getMessage();

        String msg = m_msgBundle.getMessage(ASM_INSTANCE_REGISTER_FAILED, true, args);

        throw new ASMInstanceException(msg, e);
      }

      //Update OracleHome in the instance config

      SetASMInstanceOraHomeOperation setOraHomeOp =
        new SetASMInstanceOraHomeOperation(m_instance, m_node, oracleHome,
            m_version);
      LocalCommand localCommand = new LocalCommand(setOraHomeOp);
      localCommand.execute();
      ASMConfigurationResult result = (ASMConfigurationResult)localCommand.getOperationResult();

      // The HA side already points at the new home while the configuration still holds the old
      // one, so the profile and registration are rebuilt from originalOH.
      if (result.getStatus() != 0)
      {
        // Stays empty when the undo succeeds. Example: config error "E" with undo output "X" gives
        // args[3] = "E\nX"; a clean undo gives just "E".
        String undoError = "";
        try
        {
          //Undo the operation
          m_oracleHome = originalOH;
          // createProfile throws ASMInstanceException, which the outer catch turns into undo text
          // instead of letting it replace the original failure.
          createProfile();

          // Re-register the resource in HA.
          try
          {
            registerOp = new HARegisterOperation(m_resource, true, m_version);

            // Do the register operation.
            localCommand = new LocalCommand(registerOp);
            localCommand.execute();

            // Get the operation result.
            HAOperationResult result2 = (HAOperationResult)localCommand.getOperationResult();

            Trace.out("Undo ORACLE_HOME update status=" + result2.getStatus());
            if (result2.getStatus() != 0)
              undoError = "\n" + result2.getOutputAll();
          }
          catch (HAOperationException e)
          {
            undoError = "\n" + e.getMessage();
          }
        }
        catch (ASMInstanceException e)
        {
          undoError = "\n" + e.getMessage();
        }

        String[] args = new String[4];
        args[0] = oracleHome;
        args[1] = m_instance;
        args[2] = m_node;
        args[3] = result.getError() + undoError;

        String msg = m_msgBundle.getMessage(ASM_INSTANCE_UPDATE_ORAHOME_FAILED, true, args);
        throw new ASMInstanceException(msg, result.getException());
      }
    }
  }

  /**
   * Points the instance configuration at a new server parameter file after checking that the
   * instance exists and that the user matches m_oracleHome. A failure message names the spfile,
   * instance, node and the operation's error, and keeps the operation's exception as cause.
   */
  public void setSPFile(String spfile)
                 throws ASMInstanceNotExistException, ASMInstanceException
  {
    // Check that the instance is configured.
    if (!exists())
    {
      String args[] = new String[2];

      args[0] = m_instance;
      args[1] = m_node;

      String msg = m_msgBundle.getMessage(ASM_INSTANCE_NOT_EXISTS, true, args);

      Trace.out("ASMInstanceNotExists:" + msg);

      throw(new ASMInstanceNotExistException(m_instance, msg));
    }

    try
    {
      Util u = new Util();
      u.checkOracleUser(m_oracleHome);
    }
    catch (UtilException e)
    {
      throw new ASMInstanceException(e.getMessage());
    }

    ASMInstanceSPFileOperation spfileOp =
              new ASMInstanceSPFileOperation(m_instance, m_node, spfile,
                                             m_version);

    LocalCommand localCommand = new LocalCommand(spfileOp);

    localCommand.execute();

    ASMConfigurationResult result = (ASMConfigurationResult)localCommand.getOperationResult();

    if (result.getStatus() != 0)
    {
      String[] args = new String[4];
      args[0] = spfile;
      args[1] = m_instance;
      args[2] = m_node;
      args[3] = result.getError();

      String msg = m_msgBundle.getMessage(ASM_INSTANCE_UPDATE_SPFILE_FAILED, true, args);

      throw new ASMInstanceException(msg, result.getException());
    }
  }

  /**
   * Deletes the instance: it must not be running, then the HA profile is unregistered and the
   * configuration removed. Without force the first failure is thrown. With force the user check is
   * skipped, and failures of the status check, unregister and config removal are collected so
   * every step is still attempted, then thrown together.
   */
  public void remove(boolean force)
              throws ASMInstanceRunningException, ASMInstanceException
  {
    // Collects messages from steps that failed under force; each is preceded by the platform line
    // separator.
    StringBuffer stagedExceptionMesgs = new StringBuffer();

    // Skipping this check under force lets a caller who fails the ownership check still clean up.
    if (!force)
    {
      try
      {
        Util u = new Util();
        u.checkOracleUser(m_oracleHome);
      }
      catch (UtilException e)
      {
        throw new ASMInstanceException(e.getMessage(), e);
      }
    }
    try
    {
      if (isRunning())
      {
        String args[] = new String[2];

        args[0] = m_instance;
        args[1] = m_node;

        String msg = m_msgBundle.getMessage(ASM_INSTANCE_STILL_RUNNING, false, args);

        Trace.out("ASMInstanceRunning:" + msg);

        ASMInstanceRunningException exception = new ASMInstanceRunningException(
                                                            m_instance, m_node,
                                                            m_oracleHome);

        exception.setMessage(msg);

        throw(exception);
      }
    }
    catch (ASMInstanceRunningException e)
    {
      throw e;
    }
    catch (ASMInstanceException e)
    {
      if (!force)
        throw e;
      // Under force a failed status check counts as not running and removal continues. Example:
      // status fails with "A" and config removal with "B", giving a message of line separator,
      // "A", line separator, "B".
      stagedExceptionMesgs.append(System.getProperty("line.separator"));
      stagedExceptionMesgs.append(e.getMessage());
    }

    // unregister the profile from HA
    try
    {
      unregisterProfile();
    }
    catch (ASMInstanceException e)
    {
      if (!force)
        throw e;
      stagedExceptionMesgs.append(System.getProperty("line.separator"));
      stagedExceptionMesgs.append(e.getMessage());
    }

    // Remove the instance config.
    RemoveASMInstanceConfigOperation removeOp =
                 new RemoveASMInstanceConfigOperation(m_instance, m_node, m_version);

    LocalCommand localCommand = new LocalCommand(removeOp);

    localCommand.execute();

    ASMConfigurationResult asmConfigResult = (ASMConfigurationResult)localCommand.getOperationResult();

    if (asmConfigResult.getStatus() != 0)
    {
      if (!force)
        throw new ASMInstanceException(asmConfigResult.getException());
      stagedExceptionMesgs.append(System.getProperty("line.separator"));
      stagedExceptionMesgs.append(
          asmConfigResult.getException().getMessage());
    }

    // Only force can leave messages here, because without force each failure has already been
    // thrown.
    if (stagedExceptionMesgs.length() > 0)
      throw new ASMInstanceException(stagedExceptionMesgs.toString());
  }

  /**
   * Generates the HA profile for m_resource of type "asm" on m_node from the current m_oracleHome.
   * create calls it before registerProfile, and setOracleHome calls it before its own
   * registration, both when switching homes and when restoring the old one.
   */
  void createProfile() throws ASMInstanceException
  {
    HAProfileOperation profileOp = null;

    try
    {
      profileOp = new HAProfileOperation(m_resource,
                                         m_oracleHome,
                                         "asm",
                                         m_node, m_version);
    }
    catch (HAOperationException e)
    {
      throw new ASMInstanceException(e);
    }

    Trace.out("Generating profile for " + m_resource + " on " + m_node);

    LocalCommand localCommand = new LocalCommand(profileOp);

    localCommand.execute();

    HAOperationResult result =
                      (HAOperationResult)
                          localCommand.getOperationResult();

    if (result.getStatus() != 0)
    {
      String args[] = new String[3];

      args[0] = m_instance;
      args[1] = m_node;
      args[2] = result.getOutputAll();

      String msg = m_msgBundle.getMessage(ASM_INSTANCE_PROFILE_FAILED, true,
                                          args);

      Trace.out("ASMInstance: profile operation failed: " + msg);

      throw new ASMInstanceException(msg);
    }
  }

  /**
   * First-time registration of the generated profile, used by create. A nonzero status uses the
   * register-failed message, while an HAOperationException uses the create-failed message and
   * keeps the cause.
   */
  void registerProfile() throws ASMInstanceException
  {
    HARegisterOperation registerOp = null;

    try
    {
      registerOp = new HARegisterOperation(m_resource, m_version);

      // Do the register operation.
      LocalCommand localCommand = new LocalCommand(registerOp);
      localCommand.execute();

      // Get the operation result.
      HAOperationResult result = (HAOperationResult)localCommand.getOperationResult();

      if (result.getStatus() != 0)
      {
        String args[] = new String[3];

        args[0] = m_instance;
        args[1] = m_node;
        args[2] = result.getOutputAll();

        String msg = m_msgBundle.getMessage(ASM_INSTANCE_REGISTER_FAILED, true,
                                            args);

        Trace.out("HARegisterOperation failed: " + msg);
        throw new ASMInstanceException(msg);
      }
    }
    catch (HAOperationException e)
    {
      String args[] = new String[3];

      args[0] = m_instance;
      args[1] = m_node;
      args[2] = e.getMessage();

      String msg = m_msgBundle.getMessage(ASM_INSTANCE_CREATE_FAILED, true, args);

      throw new ASMInstanceException(msg, e);
    }
  }

  /**
   * Removes m_resource from HA; used by remove and by create's rollback when the configuration
   * cannot be added.
   */
  private void unregisterProfile() throws ASMInstanceException
  {
    HAUnregisterOperation unRegOp = null;

    try
    {
      unRegOp = new HAUnregisterOperation(m_resource, m_version);
    }
    catch (HAOperationException e)
    {
      throw new ASMInstanceException(e);
    }

    Trace.out("Unregistering ASM Instance with resource name " + m_resource +
               " on node " + m_node);

    LocalCommand localCommand = new LocalCommand(unRegOp);

    localCommand.execute();

    HAOperationResult result = (HAOperationResult)localCommand.getOperationResult();

    if (result.getStatus() != 0)
    {
      String args[] = new String[3];

      args[0] = m_instance;
      args[1] = m_node;
      args[2] = result.getOutputAll();

      // A nonzero status reports all HA output under the remove-failed message, so remove and the
      // rollback in create can show or trace it.
      String msg = m_msgBundle.getMessage(ASM_INSTANCE_REMOVE_FAILED, true, args);

      throw new ASMInstanceException(msg);
    }
  }

  /**
   * Shared body of enable and disable: the instance must be configured and the user must match
   * m_oracleHome before the flag is written. The failure message, enable or disable, follows
   * bEnabled.
   */
  private void setEnableDisable(boolean bEnabled)
                         throws ASMInstanceNotExistException,
                                ASMInstanceException
  {
    // Check that the instance is configured.
    if (!(exists()))
    {
      String args[] = new String[2];
      args[0] = m_instance;
      args[1] = m_node;
      String msg = m_msgBundle.getMessage(ASM_INSTANCE_NOT_EXISTS, true, args);

      Trace.out("ASMInstanceNotExists:" + msg);
      throw(new ASMInstanceNotExistException(m_instance, msg));
    }

    try
    {
      Util u = new Util();
      u.checkOracleUser(m_oracleHome);
    }
    catch (UtilException e)
    {
      throw new ASMInstanceException(e.getMessage());
    }

    ASMInstanceEnableDisableOperation enableDisableOp =
               new ASMInstanceEnableDisableOperation(m_instance, m_node,
                                                     bEnabled, m_version);

    LocalCommand localCommand = new LocalCommand(enableDisableOp);

    localCommand.execute();

    // A nonzero status keeps the operation's exception as cause, with its error text in the
    // message.
    ASMConfigurationResult result = (ASMConfigurationResult)localCommand.getOperationResult();

    if (result.getStatus() != 0)
    {
      String args[] = new String[3];

      args[0] = m_instance;
      args[1] = m_node;
      args[2] = result.getError();

      String msg =
                m_msgBundle.getMessage(bEnabled ? ASM_INSTANCE_ENABLE_FAILED
                                                : ASM_INSTANCE_DISABLE_FAILED, true,
                                       args);

      Trace.out("setEnableDisable failed:" + msg);

      throw new ASMInstanceException(msg, result.getException());
    }
  }

}
