package oracle.ops.mgmt.asm.operation;

import java.util.Enumeration;
import java.util.Vector;

import oracle.ops.mgmt.asm.ASMConfigurationException;
import oracle.ops.mgmt.asm.ASMLiterals;
import oracle.ops.mgmt.asm.resource.PrksMsgID;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.ClusterLock;
import oracle.ops.mgmt.has.ClusterLockException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.rawdevice.OCR;
import oracle.ops.mgmt.rawdevice.OCRException;
import oracle.ops.mgmt.trace.Trace;

/** The class <code>ASMTree</code> implements the OCR part of
  * the ASM management subsystem.
  *
  * This class implements a registry of the values (SPFILES, etc...)
  * defined on the cluster.
  * The register is available on all node of the cluster.
  * 
  */
class ASMTree implements ASMLiterals, PrksMsgID
{
  /**
   * The single shared instance; every public method is synchronized on it, so calls within one
   * process run one at a time. Calls on other nodes are ordered only by the cluster locks, named
   * "SRVM.ASM." plus an OCR key, taken shared for reads and exclusive for writes.
   */
  private static ASMTree s_asmTree            = null;

  // These are constant during the lifetime of the asmTree object
  private OCR            m_ocr              = null;
  /**
   * The version given to the first init call. Configurations recorded with a higher version string
   * are rejected against it.
   */
  private Version        m_version          = null;  // Available rdbms version
  private MessageBundle  m_msgBundle        = null;
  private ClusterLock    m_clusterLock      = null;
  private ASMTreeDefinition m_asmTreeDef    = null;

  /* Only one instance creatable - see init() */
  private ASMTree (int level, Version version) throws ASMConfigurationException
  {
    try
    {
      // OCR and cluster lock failures are both wrapped in ASMConfigurationException, so callers
      // deal with a single exception type.
      m_ocr = OCR.init (level, version);
      m_clusterLock = new ClusterLock ();
    }
    catch(OCRException e)
    {
      throw new ASMConfigurationException (e);
    }
    catch (ClusterLockException cle)
    {
      throw new ASMConfigurationException (cle);
    }
 
    m_version = version;
    m_msgBundle = MessageBundle.getMessageBundle("Prks");
    m_asmTreeDef = new ASMTreeDefinition ();
  }

  /**
    * Returns the instance of <code>ASMTree</code>.
    * If it is not an instance, creates a new one.
    *
    * @param version The software version.
    * @return The instance of <code>ASMTree</code>.
    * @exception ASMConfigurationException
    */
  public static synchronized ASMTree init (Version version)
    throws ASMConfigurationException
  {
    // Delegates with a fixed level. If the instance already exists, the level and version given
    // here have no effect.
    return (init (7, version));
  }

  /**
    * Returns the instance of <code>ASMTree</code>.
    * If it is not an instance, creates a new one.
    * 
    * @param level The initialization level.
    * @param version The software version.
    * @return The instance of <code>ASMTree</code>.
    * @exception ASMConfigurationException
    */
  public static synchronized ASMTree init (int level, Version version)
    throws ASMConfigurationException
  {
    // Only the first call builds the instance. Later calls return it unchanged and ignore their
    // level and version arguments.
    if (s_asmTree == null)
    {
      s_asmTree = new ASMTree (level, version);
      Trace.out ("Out of ASMTree constructor.");  
    }
    else
    {
      Trace.out ("Returning an existing instance of ASMTree");
    }
      
    return s_asmTree;
  }

  /** 
    * Returns the ASMTreeDefinition. 
    * @return ASMTreeDefinition 
    */
  public ASMTreeDefinition getTreeDefinition ()
  {
    return m_asmTreeDef;
  }


  // Methods

  /**
    * Returns whether or not an ASM instance exists on a given node.
    *
    * @param instance ASM instance name.
    * @param node Node where the ASM instance is defined.
    * @return true if the ASM instance exists, false otherwise.
    * @exception ASMConfigurationException
    */
  public synchronized Boolean isASMInstanceExists (String instance, String node)
    throws ASMConfigurationException
  {
    // Stays false unless the root, node and instance keys all exist.
    boolean bExists = false;

    // Get the ASM root key.
    String asmRootKey = m_asmTreeDef.getASMRootKey ();
    Trace.out ("asmRootKey=" + asmRootKey);

    try
    {
      // The levels are checked from the top down and the check stops at the first missing one. A
      // missing parent therefore yields false rather than an error.
      if (m_ocr.keyExists (asmRootKey))
      {
        // Get the ASM node key
        String asmNodeKey = m_asmTreeDef.getASMNodeKey (node);
        Trace.out ("asmNodeKey=" + asmNodeKey);

        if (m_ocr.keyExists (asmNodeKey))
        {
          // Get the ASM instance key
          String asmInstanceKey = m_asmTreeDef.getASMInstanceKey (instance, node);
          Trace.out ("asmInstanceKey=" + asmInstanceKey);

          if (m_ocr.keyExists (asmInstanceKey))
          {
              bExists = true;
          }
        }
      }
      Trace.out ("ASMTree.isASMInstanceExists=" + bExists);
      return new Boolean (bExists);
    }
    catch (OCRException ocre)
    {
      throw new ASMConfigurationException (ocre);
    }
  }

  /**
    * Returns the ASM configuration of a given ASM instance on a given node.
    * 
    * @param instance ASM instance name.
    * @param node Node where the ASM instance is defined.
    * @return The ASM configuration of a given ASM instance.
    * @exception ASMConfigurationException
    */
  public synchronized ASMInstanceConfiguration getASMInstanceConfiguration (String instance, String node)
    throws ASMConfigurationException
  {
    String ohome      = null;
    String spfile     = null;
    String startOpt   = null;
    boolean enabled    = false;
    // Starts as the caller's name and is replaced below by the name stored in the OCR, so the
    // returned configuration carries the stored casing.
    String inst       = instance;
    String[] envs     = null;
    
    String instanceKey =
      m_asmTreeDef.getASMInstanceKey(instance, node);

    // Get a shared lock when reading the ASM configuration.
    Trace.out ("Acquiring shared CSS lock SRVM.ASM." + instanceKey);    

    try
    {
      // Taken before the existence check, so the check and every read below see one consistent
      // state. The finally block releases it on every path after this point.
      m_clusterLock.acquireShared ("SRVM.ASM." + instanceKey);
    }
    catch (ClusterLockException cle)
    {
      throw new ASMConfigurationException (cle);
    } 

    try
    {
      // Check if the instance exists, if not throw exception.
      if (!m_ocr.keyExists (instanceKey))
      {
          Trace.out (instanceKey + " does not exist");
          String msg = m_msgBundle.getMessage (ASM_INSTANCE_ON_NODE_NOT_EXISTS, true,
                                               new String [] { instance, node });
          Trace.out ("ASMInstanceNotExists:" + msg);
          throw new ASMConfigurationException (msg);
      }
     
      // If instance exists, get the case-preserved string 
      Trace.out (instanceKey + " does exist"); 
      // The instance key is built from the caller's name, but its value holds the name in the case
      // it was stored with.
      inst = m_ocr.getKeyValue (instanceKey);
      Trace.out ("case preserved ASM instance name is " + inst);

      ohome = m_ocr.getKeyValue (
          m_asmTreeDef.getASMInstanceOHomeKey (instance, node));
      
      spfile = m_ocr.getKeyValue (
          m_asmTreeDef.getASMInstanceSPFileKey (instance, node));
      
      startOpt = m_ocr.getKeyValue (
          m_asmTreeDef.getASMInstanceStartOptKey (instance, node));
      
      // Boolean parsing gives true only for the text "true", in any case. Any other value, or
      // null, reads as disabled.
      enabled  = (new Boolean (m_ocr.getKeyValue (
                    m_asmTreeDef.getASMInstanceEnabledKey (instance, node)))).
                    booleanValue ();
      
      // The check compares the version strings lexicographically with String.compareTo; it is not
      // a numeric comparison. It fails when the stored string sorts after this software's version.
      String versionString = m_ocr.getKeyValue (
          m_asmTreeDef.getASMInstanceVersionKey (instance, node));

      // Throw an exception if a higher version of ASM is configured
      // on a lower version node.
      if (m_version.toString ().compareTo (versionString) < 0)
      {
        String msg = m_msgBundle.getMessage (ASM_INSTANCE_CONFIG_VERSION_MISMATCH, true,
           new String [] { m_version.toString(), versionString });

        throw new ASMConfigurationException (msg);
      }

      // The environment is the one multi-valued subkey, so it is read with getKeyValues.
      envs = m_ocr.getKeyValues (
          m_asmTreeDef.getASMInstanceEnvKey (instance, node));
    }
    catch (OCRException ocrException)
    {
      String msg = m_msgBundle.getMessage (
          ASM_INSTANCE_GET_CONFIG_FAILED, true,
          new String [] { instance, node, ocrException.getMessage() });
      throw new ASMConfigurationException (msg, ocrException);
    } 
    finally
    {
      // Runs on success and on every failure, including the not-exists and version-mismatch
      // exceptions thrown inside the try.
      Trace.out ("Releasing shared CSS lock SRVM.ASM." + instanceKey);
      try
      {
        m_clusterLock.release ("SRVM.ASM." + instanceKey);
      } 
      catch (ClusterLockException cle)
      {
        throw new ASMConfigurationException (cle);
      }
    }

    // Built only after the lock is released. The version passed in is this software's version, not
    // the stored version string.
    ASMInstanceConfiguration asmConfig = 
         new ASMInstanceConfiguration (inst, node, ohome, 
		spfile, startOpt, enabled, m_version, envs);
    asmConfig.print ();

    return asmConfig;
  }

  /**
    * Adds the ASM configuration of a given ASM instance on a given node.
    * 
    * @param asmConfig ASM instance configuration.
    * @exception ASMConfigurationException
    */
  public synchronized void addASMInstanceConfiguration (ASMInstanceConfiguration asmConfig)
    throws ASMConfigurationException
  {
    String node = asmConfig.getNode ();
    String instance = asmConfig.getInstance ();

    // Build the OCR keys
    String asmRootKey = m_asmTreeDef.getASMRootKey ();
    String asmNodeKey = m_asmTreeDef.getASMNodeKey (node);
    String asmInstanceKey = m_asmTreeDef.getASMInstanceKey (instance, node);
    // Stays null when the whole path down to the instance key already exists.
    String existKey = null;
    String logKey   = null;
    // Always true here. It makes the key definition build keys under the separate log tree instead
    // of the live tree.
    boolean bLog = true;

    // Check if the tree exists all the way down to the instance name.
    // If not, the highest missing node will be created.
    Trace.out ("addASMInstanceConfiguration:config =\n");
    asmConfig.print ();

    try
    {
      // Finds the highest missing level. existKey becomes its live parent, which is the deepest
      // level that exists. logKey becomes that missing level in the log tree, and everything new
      // is written under it.
      if (!m_ocr.keyExists (asmRootKey))
      {
        existKey = m_asmTreeDef.getASMRootParentKey (!bLog);
        logKey = m_asmTreeDef.getASMRootKey (bLog);
      }
      else if (!m_ocr.keyExists (asmNodeKey))
      {
        existKey = asmRootKey;
        logKey = m_asmTreeDef.getASMNodeKey (node, bLog);
      }
      else if (!m_ocr.keyExists (asmInstanceKey))
      {
        existKey = asmNodeKey;
        logKey = m_asmTreeDef.getASMInstanceKey (instance, node, bLog);
      } 
    }
    catch (OCRException e)
    {
      throw new ASMConfigurationException (e);
    }
      
    Trace.out ("existKey " + existKey);
    Trace.out ("logKey " + logKey);

    // Lock the deepest existing key under which the ASM instance is added
    String curExistKey = existKey;
    // The lock is taken on the existing parent, not on the instance. Concurrent adds that would
    // create the same missing level are serialized on it.
    String lockName = "SRVM.ASM." + existKey;

    Trace.out ("Acquiring exclusive CSS lock " + lockName);

    try
    {
      m_clusterLock.acquire (lockName);
    }
    catch (ClusterLockException cle)
    {
      Trace.out (cle);
      throw new ASMConfigurationException (cle);
    } 

    try
    {
      //create key with info about the durable operation 
      String ohome = asmConfig.getOracleHome ();
      m_ocr.setOracleGrpName (ohome);
      // Clears anything left under the log key by an earlier attempt that did not finish, so the
      // new subtree starts empty.
      m_ocr.deleteKey (logKey, true);
 
      // Add the missing intermediate node
      if (curExistKey.equals ("DATABASE"))
      {
        // This branch runs only when existKey is the root's parent key, which this check expects
        // to be named DATABASE.
        Trace.out ("creating " + asmRootKey);
        m_ocr.setKeyValue (
            m_asmTreeDef.getASMRootKey (bLog), String.valueOf (true),
            3, 
                    m_asmTreeDef.getASMRootParentKey (bLog), ohome);
        // Advancing curExistKey makes each following check true in turn. All levels below the
        // highest missing one are created in order, down to the instance key.
        curExistKey = asmRootKey;
      }
    
      if (curExistKey.equals (asmRootKey))
      {
        Trace.out ("creating " + asmNodeKey);
        m_ocr.setKeyValue (
            m_asmTreeDef.getASMNodeKey (node, bLog), node,
            3,
                    m_asmTreeDef.getASMRootKey (bLog), ohome);
        curExistKey = asmNodeKey;
      }
    
      if (curExistKey.equals (asmNodeKey))
      {
        Trace.out ("creating " + asmInstanceKey);
        m_ocr.setKeyValue (
            m_asmTreeDef.getASMInstanceKey (instance, node, bLog), instance,
            3,
                    m_asmTreeDef.getASMNodeKey (node, bLog), ohome);
      }

      // Writes the configuration subkeys under the log copy of the instance key, because bLog is
      // true.
      setASMInstanceConfiguration (asmConfig, false, bLog);
      // Moves the finished log subtree under existKey. The live tree only changes after every
      // subkey has been written.
      m_ocr.moveKey (logKey, existKey, "", 1);
    }
    catch (OCRException e)
    {
      //if exception is thrown, remove the newly created node 
      try 
      {
        // Rollback removes only the log subtree, because nothing has reached the live tree before
        // moveKey. A failure during the rollback is traced and the original error is reported.
        m_ocr.deleteKey (logKey, true);
      } 
      catch (OCRException e1) 
      {
        Trace.out (e1);
      }
      
      String msg = m_msgBundle.getMessage (
            ASM_INSTANCE_ADD_CONFIG_FAILED, true,
            new String [] {instance, node, e.getMessage ()});
      Trace.out ("msg=" + msg);
      Trace.out (e);
      throw new ASMConfigurationException (msg, e);
    }
    finally
    {
      Trace.out ("Releasing exclusive CSS lock " + lockName);

      try
      {
        // A release failure is thrown from the finally block, and that exception takes the place
        // of any exception already in flight.
        m_clusterLock.release (lockName);
      } 
      catch (ClusterLockException cle)
      {
        Trace.out (cle);
        throw new ASMConfigurationException (cle);
      }
    }
  }

  /**
    * Sets the ASM configuration of an existing ASM instance on a given node.
    * 
    * @param asmConfig ASM instance configuration.
    * @param bPurge True means existing configuration will be cleared.
    *        False means existing configuration will be overwritten.
    * @exception OCRException
    */
  protected synchronized void setASMInstanceConfiguration (ASMInstanceConfiguration asmConfig,
                                                           boolean bPurge, boolean bLog)
    throws OCRException
  {
    String instance = asmConfig.getInstance ();
    String node = asmConfig.getNode ();

    // Build the OCR keys
    String asmInstanceKey = m_asmTreeDef.getASMInstanceKey (instance, node, bLog);

    // Deletes the existing ASM configuration.
    if (bPurge)
    {
      // With bPurge, every existing subkey is deleted first, so subkeys that the configuration no
      // longer defines do not remain. Without it, subkeys are only overwritten.
      String[] subKeys = m_ocr.listSubKeys (asmInstanceKey);
      for(int i=0; i<subKeys.length; i++)
      {
        m_ocr.deleteKey (asmInstanceKey + "." + subKeys[i], true);
      }
    }

    Enumeration subkeys = ASMInstanceConfiguration.getSubKeyEnum ();
    while (subkeys.hasMoreElements ())
    {
      String subKeyName = (String) subkeys.nextElement ();

      // ENVIRONMENT holds a String array and is stored as multiple values. Every other subkey is
      // stored as the text of its value.
      if (!subKeyName.equals ("ENVIRONMENT"))
      {
        Object value = asmConfig.getValue (subKeyName);
        String subKeyValue;
        // A null value is written as a null string rather than being skipped, so the subkey is
        // always created.
        if (value != null)
        {
          subKeyValue = asmConfig.getValue (subKeyName).toString ();
        }
        else
          subKeyValue = (String) value;

        Trace.out ("creating subkey " + subKeyName + " with value=" + subKeyValue);

        // Each subkey is created with the instance key, in the tree chosen by bLog, as its parent.
        m_ocr.setKeyValue (
            m_asmTreeDef.getASMInstanceSubKey (instance, node, subKeyName, bLog),
            subKeyValue, 3,
            asmInstanceKey, asmConfig.getOracleHome ());
      }
	else
      {
        String[] env = (String[]) asmConfig.getValue (subKeyName);

        Trace.out ("creating subkey " + subKeyName + " with value=" + env);
        
        m_ocr.setKeyValues (
            m_asmTreeDef.getASMInstanceSubKey (instance, node, subKeyName, bLog),
            env, 3, 
            asmInstanceKey, asmConfig.getOracleHome ());
      }
    }
  }

  /**
    * Removes all the ASM instance configuration on one node.
    * 
    * @param node The node name.
    * @exception ASMConfigurationException
    */
  public synchronized void removeAllInstancesConfiguration (String node)
    throws ASMConfigurationException
  {
    // Build the OCR keys
    String asmNodeKey = m_asmTreeDef.getASMNodeKey (node);
    // The lock covers the whole node key, so it conflicts with writers of any instance on this
    // node that lock at node level.
    String lockKey = "SRVM.ASM." + asmNodeKey;

    Trace.out ("Acquiring exclusive CSS lock " + lockKey);

    try
    {
      m_clusterLock.acquire (lockKey);
    }
    catch (ClusterLockException cle)
    {
      throw new ASMConfigurationException (cle);
    } 
  
    try
    {
      // Deletes the node key with all of its instance subtrees.
      m_ocr.deleteKey (asmNodeKey, true);
    }
    catch (OCRException ocre)
    {
      // Concatenate the remaining instance names into a comma separated
      // list for the error message.

      String msg = null;
      String[] args = new String[3];
      args[0] = node;

      StringBuffer sbInstances = new StringBuffer ();
      try
      {
        // After a failed delete, the instances that remain are listed in the error message, for
        // example "+ASM1,+ASM2". If listing them fails as well, the bare listing error is thrown
        // instead.
        String[] instances = m_ocr.listSubKeys (asmNodeKey);
        for (int i=0; i< instances.length; i++)
        {
          if (i == 0)
            sbInstances.append (instances[i]);
          else
            sbInstances.append ("," + instances[i]);
        }
      }
      catch (OCRException oe)
      {
        throw new ASMConfigurationException (oe);
      }

      args[1] = sbInstances.toString ();
      args[2] = ocre.getMessage ();
    
      msg = m_msgBundle.getMessage (ASM_INSTANCES_REMOVE_CONFIG_FAILED, true, args);
      throw new ASMConfigurationException (msg, ocre);
    }
    finally
    {
      Trace.out ("Releasing exclusive CSS lock " + lockKey);

      try
      {
        m_clusterLock.release (lockKey);
      } 
      catch (ClusterLockException cle)
      {
        throw new ASMConfigurationException (cle);
      }
    }
  }

  /**
    * Removes an ASM instance configuration on one node.
    * 
    * @param instance ASM instance name.
    * @param node The node name.
    * @exception ASMConfigurationException
    */
  public synchronized void removeASMInstanceConfiguration (String instance, String node)
    throws ASMConfigurationException
  {
    // Build the OCR keys
    String asmNodeKey = m_asmTreeDef.getASMNodeKey (node);
    String asmInstanceKey = m_asmTreeDef.getASMInstanceKey (instance, node);
    String lockKey = "SRVM.ASM." + asmNodeKey;
    boolean bLockAcquired = false;

    try
    {
      // This count is read before any lock is taken. Exactly one instance means the whole node key
      // is removed, and that removal takes its own lock.
      if(m_ocr.listSubKeys(asmNodeKey).length == 1)
      {
        // This is the only instance.  Remove the entire node key.
        removeAllInstancesConfiguration(node);
      }
      else
      {
        Trace.out ("Acquiring exclusive CSS lock " + lockKey);

        try
        {
          m_clusterLock.acquire (lockKey);
          // Recorded so the finally block releases only a lock taken in this method, not the one
          // held by the delegated removal.
          bLockAcquired = true;
        }
        catch (ClusterLockException cle)
        {
          throw new ASMConfigurationException (cle);
        } 
  
        m_ocr.deleteKey (asmInstanceKey, true);
      }
    }
    catch (OCRException ocre)
    {
      String msg = null;
      String[] args = new String[3];
      args[0] = instance;
      args[1] = node;
      args[2] = ocre.getMessage ();
    
      msg = m_msgBundle.getMessage (ASM_INSTANCE_REMOVE_CONFIG_FAILED, true, args);
      throw new ASMConfigurationException (msg, ocre);
    }
    finally
    {
      if (bLockAcquired)
      {
        Trace.out ("Releasing exclusive CSS lock " + lockKey);

        try
        {
          m_clusterLock.release (lockKey);
        } 
        catch (ClusterLockException cle)
        {
          throw new ASMConfigurationException (cle);
        }
      }
    }
  }

  /**
    * Enables/disables an ASM instance.
    * 
    * @param instance ASM instance name.
    * @param node The node name.
    * @param bEnabled True means enables the given ASM instance.
    *        False means disables the given ASM instance.
    * @exception ASMConfigurationException
    */
  public synchronized void setASMInstanceEnableDisable (String instance, String node, boolean bEnabled)
    throws ASMConfigurationException
  {
    // Build the OCR keys
    String asmInstanceKey = m_asmTreeDef.getASMInstanceKey (instance, node);
    // Locks only this instance key, so writes to other instances are not blocked.
    String lockKey = "SRVM.ASM." + asmInstanceKey;
    
    try
    {
      m_clusterLock.acquire (lockKey);
    }
    catch (ClusterLockException cle)
    {
      throw new ASMConfigurationException (cle);
    } 
  
    try
    {
      // Reads the stored version before changing anything. A configuration written by a higher
      // version string is left untouched.
      String versionString = m_ocr.getKeyValue (
          m_asmTreeDef.getASMInstanceVersionKey (instance, node));

      // Throw an exception if the higher version of ASM is
      // configured on a lower version node.
      if (m_version.toString ().compareTo (versionString) < 0)
      {
        String msg = m_msgBundle.getMessage (ASM_INSTANCE_CONFIG_VERSION_MISMATCH, true,
           new String [] { m_version.toString(), versionString });
			  
        throw new ASMConfigurationException (msg);
      }

      // Stores the flag as "true" or "false", the same text that getASMInstanceConfiguration
      // parses.
      m_ocr.setKeyValue (
          m_asmTreeDef.getASMInstanceEnabledKey (instance, node),
          (new Boolean (bEnabled)).toString (),
          2, asmInstanceKey, null);
    }
    catch (OCRException ocre)
    {
      String msg = m_msgBundle.getMessage (ASM_INSTANCE_MODIFY_CONFIG_FAILED, true,
                                new String [] { instance, node, ocre.getMessage ()});
      throw new ASMConfigurationException (msg, ocre);
    }
    finally
    {
      Trace.out ("Releasing shared CSS lock " + lockKey);

      try
      {
        m_clusterLock.release (lockKey);
      } 
      catch (ClusterLockException cle)
      {
        throw new ASMConfigurationException (cle);
      }
    }
  }
  
  /**
    * Sets the ASM instance Oracle Home directory.
    * 
    * @param instance ASM instance name.
    * @param node The node name.
    * @param oracleHome New Oracle Home value. 
    * @exception ASMConfigurationException
    */
  public synchronized void setOracleHome (String instance, String node, String oracleHome)
    throws ASMConfigurationException
  {
    // Build the OCR keys
    String asmInstanceKey = m_asmTreeDef.getASMInstanceKey (instance, node);
    String lockKey = "SRVM.ASM." + asmInstanceKey;
    
    try
    {
      m_clusterLock.acquire (lockKey);
    }
    catch (ClusterLockException cle)
    {
      throw new ASMConfigurationException (cle);
    } 
  
    try
    {
      String versionString = m_ocr.getKeyValue (
          m_asmTreeDef.getASMInstanceVersionKey (instance, node));

      // Throw an exception if the higher version of ASM is
      // configured on a lower version node.
      if (m_version.toString ().compareTo (versionString) < 0)
      {
        String msg = m_msgBundle.getMessage (ASM_INSTANCE_CONFIG_VERSION_MISMATCH, true,
           new String [] { m_version.toString(), versionString });

        throw new ASMConfigurationException (msg);
      }

      // The new Oracle Home is passed both as the value and as the last argument to setKeyValue,
      // where the other setters on this class pass null.
      m_ocr.setKeyValue (
          m_asmTreeDef.getASMInstanceOHomeKey (instance, node),
          oracleHome, 2, asmInstanceKey, oracleHome);
    }
    catch (OCRException ocre)
    {
      String msg = m_msgBundle.getMessage (
          ASM_INSTANCE_MODIFY_CONFIG_FAILED, true,
          new String [] { instance, node, ocre.getMessage()});
      throw new ASMConfigurationException (msg, ocre);
    }
    finally
    {
      Trace.out ("Releasing shared CSS lock " + lockKey);

      try
      {
        m_clusterLock.release (lockKey);
      } 
      catch (ClusterLockException cle)
      {
        throw new ASMConfigurationException (cle);
      } 
    }
  }

  /**
    * Sets the ASM instance SPFILE value.
    * 
    * @param instance ASM instance name.
    * @param node The node name.
    * @param spfile New spfile value. 
    * @exception ASMConfigurationException
    */
  public synchronized void setASMInstanceSPFile (String instance, String node, String spfile)
    throws ASMConfigurationException
  {
    // Build the OCR keys
    String asmInstanceKey = m_asmTreeDef.getASMInstanceKey (instance, node);
    String lockKey = "SRVM.ASM." + asmInstanceKey;
    
    try
    {
      m_clusterLock.acquire (lockKey);
    }
    catch (ClusterLockException cle)
    {
      throw new ASMConfigurationException (cle);
    } 
  
    try
    {
      String versionString = m_ocr.getKeyValue (
          m_asmTreeDef.getASMInstanceVersionKey (instance, node));

      // Throw an exception if the higher version of ASM is
      // configured on a lower version node.
      if (m_version.toString ().compareTo (versionString) < 0)
      {
        String msg = m_msgBundle.getMessage (ASM_INSTANCE_CONFIG_VERSION_MISMATCH, true,
           new String [] { m_version.toString(), versionString });
        
        throw new ASMConfigurationException (msg);
      }

      m_ocr.setKeyValue (
          m_asmTreeDef.getASMInstanceSPFileKey (instance, node),
          spfile, 2, asmInstanceKey, null);
    }
    catch (OCRException ocre)
    {
      String msg = m_msgBundle.getMessage (ASM_INSTANCE_MODIFY_CONFIG_FAILED, true,
                new String [] { instance, node, ocre.getMessage ()});
      throw new ASMConfigurationException (msg, ocre);
    }
    finally
    {
      Trace.out ("Releasing shared CSS lock " + lockKey);

      try
      {
        m_clusterLock.release (lockKey);
      } 
      catch (ClusterLockException cle)
      {
        throw new ASMConfigurationException (cle);
      }
    }
  }

  /**
    * Returns the list of ASM instances on a given node.
    * 
    * @param node The node name.
    * @return The list of ASM instances.
    * @exception ASMConfigurationException
    */
  public synchronized String[] getInstances (String node)
    throws ASMConfigurationException
  {
    // Build the OCR keys
    String asmNodeKey = m_asmTreeDef.getASMNodeKey (node);

    // Get a shared lock when reading the ASM configuration.
    String lockKey = "SRVM.ASM." + asmNodeKey;

    try
    {
      // A node with no ASM key returns an empty array. This check happens without taking any lock.
      if (!m_ocr.keyExists (asmNodeKey))
      {
        Trace.out (asmNodeKey + " does not exist");
        return (new String[] {});
      }
    }
    catch (OCRException e)
    {
      throw new ASMConfigurationException (e);
    }

    Trace.out (asmNodeKey + " does exist");

    Trace.out ("Acquiring shared CSS lock " + lockKey);

    try
    {
      m_clusterLock.acquireShared (lockKey);
    }
    catch (ClusterLockException cle)
    {
      throw new ASMConfigurationException (cle);
    }

    try
    {
      // The return value is computed before the finally block releases the lock.
      return m_ocr.listSubKeys (asmNodeKey);
    }
    catch (OCRException e)
    {
      throw new ASMConfigurationException (e);
    }
    finally
    {
      Trace.out ("Releasing shared CSS lock " + lockKey);
      try
      {
        m_clusterLock.release (lockKey);
      } 
      catch (ClusterLockException cle)
      {
        throw new ASMConfigurationException (cle);
      }
    }
  }

  /**
    * Returns the list of nodes that have this ASM instance defined.
    * 
    * @param instance ASM instance name.
    * @return The list of nodes.
    * @exception ASMConfigurationException
    */
  public synchronized String[] getASMInstanceNodes (String instance)
    throws ASMConfigurationException
  {
    // Build the OCR keys
    String asmRootKey = m_asmTreeDef.getASMRootKey ();
    String lockKey = "SRVM.ASM." + asmRootKey;
    // Collects every node that has an instance subkey exactly equal to the given name. The
    // comparison is case-sensitive.
    Vector nodev = new Vector ();
    boolean bLockAcquired = false;

    try
    {
      if (m_ocr.keyExists (asmRootKey))
      {
        Trace.out (asmRootKey + " does exist");

        Trace.out ("Acquiring shared CSS lock " + lockKey);

        try
        {
          m_clusterLock.acquireShared (lockKey);
          bLockAcquired = true;
        }
        catch (ClusterLockException cle)
        {
          throw new ASMConfigurationException (cle);
        } 

        // Get the node List
        String[] nodeList = m_ocr.listSubKeys (asmRootKey);
        // Null listings are treated as empty.
        if (nodeList != null)
        {
          // Get the instance list for each node
          for (int i = 0; i < nodeList.length; i++)
          {
            String[] instanceList =
              m_ocr.listSubKeys (m_asmTreeDef.getASMNodeKey(nodeList[i]));
            if (instanceList != null)
            {
              for (int j = 0; j < instanceList.length; j++)
              {
                Trace.out (
                  "nodeList[" + i + "]=" + nodeList[i] +
                  "instanceList[" + j + "]=" + instanceList[j]);

                if (instance.equals (instanceList[j]))
                  nodev.addElement (nodeList[i]);
              }
            }
          }
        }
      }

      Trace.out ("nodev = " + nodev.toString ());

      // Throws an exception since no instance with the given name exists.
      if (nodev.isEmpty ())
      {
        String msg = 
            m_msgBundle.getMessage (ASM_INSTANCE_CONFIG_NOT_EXISTS, true, new String [] { instance });
        Trace.out ("ASMInstanceNotExists:" + msg);
        throw new ASMConfigurationException (msg);
      }

      String[] nodes = new String [nodev.size()];
      nodev.copyInto (nodes);
      return nodes;
    }
    catch (OCRException ocre)
    {
      throw new ASMConfigurationException (ocre);
    }
    finally
    {
      if (bLockAcquired)
      {
        Trace.out ("Releasing shared CSS lock " + lockKey);
        try
        {
          m_clusterLock.release (lockKey);
        } 
        catch (ClusterLockException cle)
        {
          throw new ASMConfigurationException (cle);
        }
      }
    }
  }

  /**
    * Returns the list of nodes that have ASM configuration defined.
    *
    * @return The list of nodes.
    * @exception ASMConfigurationException
    */
  public synchronized String[] getNodes ()
    throws ASMConfigurationException
  {
    // Build the OCR keys
    String asmRootKey = m_asmTreeDef.getASMRootKey ();
    String lockKey = "SRVM.ASM." + asmRootKey;
    String[] nodeList = null;
    boolean bLockAcquired = false;

    try
    {
      if (m_ocr.keyExists (asmRootKey))
      {
        Trace.out (asmRootKey + " does exist");

        Trace.out ("Acquiring shared CSS lock " + lockKey);

        try
        {
          m_clusterLock.acquireShared (lockKey);
          bLockAcquired = true;
        }
        catch (ClusterLockException cle)
        {
          throw new ASMConfigurationException (cle);
        } 

        // Get the node list
        nodeList = m_ocr.listSubKeys (asmRootKey);
      }
    }
    catch (OCRException ocre)
    {
      String msg = m_msgBundle.getMessage (GET_ASM_NODES_FAILED, true,
                                new String [] {ocre.getMessage ()});
      throw new ASMConfigurationException (msg, ocre);
    }
    finally
    {
      // A missing root, or a failure before the listing, leaves nodeList null; it is replaced by
      // an empty array here. After an OCR failure the exception still propagates.
      if (nodeList == null)
      {
        nodeList = new String [0];
      }

      if (bLockAcquired)
      {
        Trace.out ("Releasing shared CSS lock " + lockKey);

        try
        {
          m_clusterLock.release (lockKey);
        }
        catch (ClusterLockException cle)
        {
          throw new ASMConfigurationException (cle);
        }
      }
    }

    return nodeList;
  }

  /**
    * Returns the Oracle Home directory of an ASM instance.
    * 
    * @param instance The instance name.
    * @param node The node name.
    * @return The Oracle Home directory.
    * @exception ASMConfigurationException
    */
  public synchronized String getASMInstanceOracleHome (String instance, String node)
    throws ASMConfigurationException
  {
    // Build the OCR keys
    String asmInstanceKey = m_asmTreeDef.getASMInstanceKey (instance, node);
    String lockKey = "SRVM.ASM." + asmInstanceKey;
    boolean bLockAcquired = false;

    try
    {
      // Check if the instance exists, if not throw exception.
      if (!m_ocr.keyExists (asmInstanceKey))
      {
        Trace.out (asmInstanceKey + " does not exist");

        String msg = 
          m_msgBundle.getMessage (ASM_INSTANCE_ON_NODE_NOT_EXISTS, true, new String [] {instance, node });
        Trace.out ("ASMInstanceNotExists:" + msg);
        throw new ASMConfigurationException (msg);
      }

      // Instance exists, continue.
      Trace.out (asmInstanceKey + " does exist");

      Trace.out ("Acquiring shared CSS lock " + lockKey);

      try
      {
        m_clusterLock.acquireShared (lockKey);
        bLockAcquired = true;
      }
      catch (ClusterLockException cle)
      {
        throw new ASMConfigurationException (cle);
      } 

      String ohome = m_ocr.getKeyValue (
          m_asmTreeDef.getASMInstanceOHomeKey (instance, node));
      Trace.out ("getASMInstanceOracleHome:ohome=" + ohome);
      return ohome;
    }
    catch (OCRException ocre)
    {
      String msg = m_msgBundle.getMessage (ASM_INSTANCE_GET_OHOME_FAILED, true,
                            new String [] { instance, node, ocre.getMessage ()});
      throw new ASMConfigurationException (msg, ocre);
    }
    finally
    {
      if (bLockAcquired)
      {
        Trace.out ("Releasing shared CSS lock " + lockKey);

        try
        {
          m_clusterLock.release (lockKey);
        } 
        catch (ClusterLockException cle)
        {
          throw new ASMConfigurationException (cle);
        }
      }
    }
  }
}
