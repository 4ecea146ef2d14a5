/*
 * Keeps one native HAS context shared by all callers, reference-counted by the objects that asked
 * for it. getInstance works out which module bits are still missing, creates the context on first
 * use (loading the shared library) or extends it with those modules, and registers the caller.
 * releaseInstance unregisters the caller and, once none remain, frees the native context and
 * clears the module flags. All of this runs under one lock. The other methods each create a result
 * object, call a native routine and pass the result to checkResult, which turns failure into
 * HASContextException.
 */
package oracle.ops.mgmt.has;

import java.util.Hashtable;

import oracle.ops.mgmt.cluster.Constants;
import oracle.ops.mgmt.has.resource.PrkhMsgID;
import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * Create and maintain the Unique allocation of an HASContext.
 * This class also allows the user to modulize the initialization of 
 * contextual data in the HASContext.
 */
class HASContext implements Constants, PrkhMsgID 
{

   /**
    * Module bits OR-ed into the mask sent to the native allocator; each is a distinct power of two
    * so it can be tested with &.
    */
   public static final int PRSR_INIT_META = 1;
   public static final int PRSR_INIT_LSF  = 2;  
   public static final int PRSR_INIT_SCLS = 4;
   public static final int PRSR_INIT_SLTS = 8;
   public static final int PRSR_INIT_CLSS = 16;
   public static final int PRSR_INIT_CLSR = 32;
   /**
    * All six bits together: 1+2+4+8+16+32 = 63.
    */
   public static final int PRSR_INIT_ALL  = 63;

   /**
    * Which modules the current native context already has; set by getInstance after a successful
    * allocation and cleared by releaseInstance when the context is freed.
    */
   private static boolean s_metaInit = false;
   private static boolean s_lsfInit  = false;
   private static boolean s_sclsInit = false;
   private static boolean s_sltsInit = false;
   private static boolean s_clssInit = false;
   private static boolean s_clsrInit = false;

   /**
    * The single instance every getInstance call returns; null before the first allocation and
    * again after the last release.
    */
   private static HASContext s_ctx = null;
   private static boolean    s_libraryLoaded = false;
   /**
    * Guards all the static state above and the library load, so allocation, counting and release
    * never interleave.
    */
   private static Object     s_instanceLock = new Object();
   /**
    * Maps each holder object to itself, and its size is the reference count. Because Hashtable
    * keys by equals, registering the same holder twice counts once and a single release removes
    * it.
    */
   private static Hashtable  s_referenceTable;

   /**
    * Bundle for the Prkh messages read by getNLSMessage; the constructor sets its resource
    * package.
    */
   private MessageBundle  m_rawMesgBdle = MessageBundle.getMessageBundle("Prkh");

   private HASContext(int moduleInit) throws HASContextException
   {   
      int modInit = moduleInit;
      // LSF is always initialized along with the requested modules.
      modInit |= HASContext.PRSR_INIT_LSF;

      Trace.out("moduleInit = " + moduleInit);

      m_rawMesgBdle.setPackage("oracle.ops.mgmt.has.resource");

      // The library must be loaded before any native call. loadLibrary takes s_instanceLock again
      // while getInstance already holds it, which works because Java monitors are reentrant.
      loadLibrary();
      HASNativeResult result = new HASNativeResult();
      // Allocates with the requested modules plus LSF. If checkResult throws, the constructor
      // fails, so getInstance never stores the instance.
      HASContextNative.allocHASContext(modInit, result);
      checkResult(result);
   }

   String getNLSMessage(String id)
   {
      return m_rawMesgBdle.getMessage(id, true);
   }

   String getNLSMessage(String id, String [] args)
   {
      return m_rawMesgBdle.getMessage(id, true, args);
   }

   int getReferenceCount()
   {
      if (s_referenceTable == null)
         return 0;
      return s_referenceTable.size();
   }

   /**
    * Check the NativeResult - if the Status is false or there is an Exception
    * in the NativeResult create an HASContextException and throw it.
    * @param result the NativeResult to check 
    * @exception HASContextException 
    */
   public void checkResult(HASNativeResult result) throws HASContextException 
   {
      // Status is checked first, so a failed status reports the native-call-failure message, or
      // wraps the attached exception, even when the native result flag is also false.
      if (result.getStatus() == false)  {
         if (result.getException() == null) {
            throw new HASContextException(getNLSMessage(HAS_NATIVE_CALL_FAILURE));
         }  else {
            throw new HASContextException(NLSMessage.getInternalErrorMessage(), 
                                          result.getException());
         }
      }
      // Here the call itself ran but the HAS operation reported failure. Without an attached
      // exception, the OS error code and string go only into the debug message, while the visible
      // message is the generic internal error.
      if (result.getNativeResult() == false) {
         if (result.getException() == null) {
            HASContextException hce =
               new HASContextException(NLSMessage.getInternalErrorMessage());
            hce.setDebugMessage("HAS Call Failed, no exception found. Result Data "+ 
                                result.getOSErrCode() + ": " +
                                result.getOSString());
            throw hce;
         } else {
            throw new HASContextException(NLSMessage.getInternalErrorMessage(), 
                                          result.getException());
         }
      }
   }

   /**
    * Load the native shared library.
    */
   private void loadLibrary() throws HASContextException 
   {
      // The factory chooses the NativeSystem implementation; only the load itself runs under the
      // lock.
      NativeSystem system = new SystemFactory().CreateSystem();

      synchronized(s_instanceLock)
      {
         try
         {
            system.loadSRVMHASNativeLibrary();
         } catch (NativeException ne)
         {
            // A load failure is wrapped with the shared-library message, and the constructor then
            // stops before allocHASContext.
            throw new HASContextException(getNLSMessage(FAILURE_LOADING_SHARED_LIB), ne);
         }
      }
   } 
 
   /**
    * Allocates a single instance of the HASContext 
    * @param moduleInit the modules to initialize
    * @param ref the object holding a reference to the context
    */
   static HASContext getInstance(int moduleInit, Object ref)
                throws UnsatisfiedLinkError, HASContextException
   {
      // Built up as the mask of modules still missing. Example: the first call with CLSS (16)
      // gives META 1 | LSF 2 | CLSS 16 = 19; a later call with SLTS|CLSS (24) gives just 8;
      // repeating 16 then gives 0.
      int localModuleInit = 0;

      synchronized(s_instanceLock)
      {   
         Trace.out("Module init : " + String.valueOf(moduleInit));
         // META and LSF are added whenever they are not yet set, whatever the caller asked for.
         if (s_metaInit == false)  
            localModuleInit = PRSR_INIT_META;
         if (s_lsfInit == false)  
            localModuleInit |= PRSR_INIT_LSF;
         if ((moduleInit & PRSR_INIT_SCLS) != 0)
           if (s_sclsInit == false)
             localModuleInit |= PRSR_INIT_SCLS;
         if ((moduleInit & PRSR_INIT_SLTS) != 0)
           if (s_sltsInit == false)
             localModuleInit |= PRSR_INIT_SLTS;
         if ((moduleInit & PRSR_INIT_CLSS) != 0)
           if (s_clssInit == false)
             localModuleInit |= PRSR_INIT_CLSS;
         if ((moduleInit & PRSR_INIT_CLSR) != 0)
           if (s_clsrInit == false)
             localModuleInit |= PRSR_INIT_CLSR;
         Trace.out("Local Module init : " + String.valueOf(localModuleInit));
         
         // A native call happens only on first allocation or when modules are missing; with mask 0
         // the existing context is simply shared.
         if ((s_ctx == null) || localModuleInit != 0)
         {
            if (s_ctx == null)
               s_ctx = new HASContext(localModuleInit);
            else
            {
               // Extends the live context with only the missing modules. If checkResult throws,
               // the flags below stay unset and the caller is not registered, so a later call asks
               // for the same modules again.
               HASNativeResult result = new HASNativeResult();
               HASContextNative.allocHASContext(localModuleInit, result);
               s_ctx.checkResult(result);
            }  

            // Flags come from the mask actually sent, not the caller's request, and are set only
            // after allocation succeeded.
            if ((localModuleInit & PRSR_INIT_META) != 0)
               s_metaInit = true;
            if ((localModuleInit & PRSR_INIT_LSF) != 0)
               s_lsfInit = true;
            if ((localModuleInit & PRSR_INIT_SCLS) != 0)
               s_sclsInit = true;
            if ((localModuleInit & PRSR_INIT_SLTS) != 0)
               s_sltsInit = true;
            if ((localModuleInit & PRSR_INIT_CLSS) != 0)
               s_clssInit = true;
            if ((localModuleInit & PRSR_INIT_CLSR) != 0)
               s_clsrInit = true;

         } 
         // The caller is registered even when no native work was done, so each holder must later
         // call releaseInstance.
         if (s_referenceTable == null) 
            s_referenceTable = new Hashtable();
         s_referenceTable.put(ref,ref);
      }
      Trace.out("HAS Context Allocated: " + s_referenceTable.size()+ " to " + ref);
      return s_ctx;
   }

  /**
   * Release an instance of the HAS Context once the reference count reaches
   * zero the context is released.
   */
   void releaseInstance(Object ref) throws HASContextException  
   { 
      // Expects getInstance to have created s_referenceTable; removing a holder that is not
      // registered changes nothing.
      synchronized(s_instanceLock)
      {
         Trace.out("releaseInstance called by:" + ref);

         s_referenceTable.remove(ref);
         // Frees only when the last holder is gone. Example: with ClusterUtil and GroupMembership
         // both registered, releasing one leaves size 1 and just traces.
         if ((s_referenceTable.size() == 0) && (s_ctx != null)) 
         {
            try
            {  
               HASNativeResult result = new HASNativeResult();
               HASContextNative.freeHASContext(result);

               // The module flags are cleared only if freeHASContext returns normally; the finally
               // block clears s_ctx in every case.
               s_metaInit = false;
               s_lsfInit  = false;
               s_sclsInit = false;
               s_sltsInit = false;
               s_clssInit = false;
               s_clsrInit = false;
            } finally
            {         
               Trace.out("HAS Context released.");
               s_ctx = null;
            }
         } else 
         {
            Trace.out("HAS Context Instance released: " + s_referenceTable.size());	   
         }
      }
   }
   
   //ClusterAliasMgmt methods
   boolean isClusterAliasSupported()
                   throws HASContextException, ClusterAliasException
   {
      
      // checkResult accepts AliasNativeResult here and VIPNativeResult below, so both are
      // HASNativeResult subtypes.
      AliasNativeResult result = new AliasNativeResult();      
      boolean supported = ClusterAliasNative.checkForClusterAliasSupport(result);
      checkResult(result);      
      return supported;
   }

   void createClusterAlias(String clusterAlias, String ip, String netMask)

                       throws HASContextException, 
                              ClusterAliasException, 
                              AlreadyExistsException

   {
      AliasNativeResult result = new AliasNativeResult();     
      ClusterAliasNative.createClusterAlias(result, clusterAlias, ip, netMask);
      checkResult(result);
   }
   
   void deleteClusterAlias(String clusterAlias) 
                                               throws ClusterAliasException,

                                                      ClusterAliasNotFoundException,

                                                      HASContextException
   {
      AliasNativeResult result = new AliasNativeResult(); 
      ClusterAliasNative.deleteClusterAlias(result, clusterAlias);
      checkResult(result);
   }
   
   void addNodeToClusterAlias(String clusterAlias)
                                                  throws ClusterAliasException, HASContextException,
                                                         NodeNotFoundException, ClusterAliasNotFoundException,
                                                         AlreadyExistsException      
   {
      AliasNativeResult result = new AliasNativeResult(); 
      ClusterAliasNative.addNodeToClusterAlias(result, clusterAlias);
      checkResult(result);
   }
   
   void removeNodeFromClusterAlias(String clusterAlias) 

                                 throws HASContextException, ClusterAliasException,
                                        NodeNotFoundException
   {
      AliasNativeResult result = new AliasNativeResult(); 
      ClusterAliasNative.removeNodeFromClusterAlias(result, clusterAlias);
      checkResult(result);
   }
   
   String getClusterName()
                        throws HASContextException, ClusterAliasException
   {
      HASNativeResult result = new HASNativeResult(); 
      String clusterName =  ClusterAliasNative.getClusterName(result);
      checkResult(result);
      return clusterName;
   }
   
   //VIP methods
   void createVIP(String vipName, String ip, String nodeName, String netMask, String [] interfaces) 

                                throws HASContextException, VIPException,
                                       NodeNotFoundException,
                                       AlreadyExistsException

   {
      VIPNativeResult result = new VIPNativeResult(); 
      // netMask and nodeName reach the native call in the opposite order to this method's
      // parameters; keep that mapping if either signature changes.
      VIPNative.createVIP(result, vipName, ip, netMask, nodeName, interfaces);
      checkResult(result);
   }
   
   void deleteVIP(String vipName) throws HASContextException, VIPException, 

                                          VIPNotFoundException

   {
      VIPNativeResult result = new VIPNativeResult(); 
      VIPNative.deleteVIP(result, vipName);
      checkResult(result);
   }   
   
   String [] listInterfaces()  throws HASContextException, NetInterfaceNotFoundException, VIPException 
   {      
      VIPNativeResult result = new VIPNativeResult(); 
      String [] interfaces = VIPNative.listNetInterfaces(result);
      checkResult(result);
      return interfaces;
   }    
   
   /**
    * The user and privilege methods below follow the same steps: a fresh HASNativeResult per call,
    * the native routine, then checkResult before any value is returned.
    */
   String getOracleUser(String oraHome, String oraSID) 
                      throws HASContextException, UtilException
   {
      HASNativeResult result = new HASNativeResult(); 
      String user = UtilNative.getOracleUser(result, oraHome, oraSID);
      checkResult(result);
      return user;
   }
   
   String getCurrentUser() throws HASContextException, UtilException
   {
      HASNativeResult result = new HASNativeResult(); 
      String user = UtilNative.getCurrentUser(result);
      checkResult(result);
      return user;
   }
   
   String getCurrentUserPrimaryGroup() 

                    throws HASContextException, UtilException
   {
      HASNativeResult result = new HASNativeResult(); 
      String user = UtilNative.getCurrentUserPrimaryGroup(result);
      checkResult(result);
      return user;
   }    
   
   boolean hasHAPrivilege() throws HASContextException, UtilException
   {
      HASNativeResult result = new HASNativeResult(); 
      boolean hasPrivs = UtilNative.hasHAPrivilege(result);
      checkResult(result);
      return hasPrivs;
   }    
   
   void becomeOracleUser(String oraHome, String oraSID)

                       throws HASContextException, InsufficientPrivilegeException,
                              UserNotFoundException, IllegalArgumentException
   {   
      HASNativeResult result = new HASNativeResult(); 
      UtilNative.becomeOracleUser(result, oraHome, oraSID);
      checkResult(result);
   }    
   
   void becomeHAPrivilegedUser()

                       throws HASContextException, InsufficientPrivilegeException
   {
      HASNativeResult result = new HASNativeResult(); 
      UtilNative.becomeHAPrivilegedUser(result);
      checkResult(result);
   }    
   
   String getCRSHome() throws HASContextException, UtilException, NotFoundException 


   {
      HASNativeResult result = new HASNativeResult(); 
      String home = UtilNative.getCRSHome(result);
      // Whatever came back is traced before checkResult, so it is logged even when the call then
      // fails.
      Trace.out(home);
      checkResult(result);

      return home;            
   }    
   
   void waitForNodeDownEvent() throws HASContextException, CLSREventException
   {
      HASNativeResult result = new HASNativeResult();       
      CLSREventNative.waitForNodeDownEvent(result);      

      checkResult(result);     
   }
   
   void postNodeDownEvent() throws HASContextException, CLSREventException
   {
      HASNativeResult result = new HASNativeResult();       
      CLSREventNative.postNodeDownEvent(result);      
      checkResult(result);     
   }

   
}
