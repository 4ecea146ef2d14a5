package oracle.ops.mgmt.has;

import oracle.ops.mgmt.trace.Trace;

/**
 * Provide an interface the HAS functionalities concerning the group membership 
 * Class-Specific external interface is:
 *
 * <TABLE BORDER="1" WIDTH="100%" >
 * <CAPTION>
 * Class-Specific external interface of oracle.ops.mgmt.has.GroupMembership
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
 * Before using the methods of the class, first call GroupMembership()
 * to create an object. Each method specifies Exceptions thrown in 
 * failure cases. If the object of the class is no longer used then
 * caller is expected to call destroy() to release the 
 * resources and also finalize() methods clean up. These actions 
 * are necessary because the object reference is used  
 * to manage the HAS instance.
 * </PRE></TD>
 * </TR>
 * </TABLE>
 */
public class GroupMembership
{
   private HASContext m_ctx = null;
   private String     m_clusterName = null;
   /**
    * Prefix for the OCR group name: cluster "c1" gives group "ocr_c1".
    */
   private static final String OCR_PREFIX = "ocr_";
  /**
   *  Constructor: initializes the HAS context and retrieves the cluster name 
   *
   */	
   public GroupMembership () throws GroupMembershipException
   {
	  // CLSS|SLTS is 16|8 = 24; HASContext adds META and LSF while they are not yet initialized.
	  int moduleInit = HASContext.PRSR_INIT_CLSS |
                       HASContext.PRSR_INIT_SLTS ;

      try
      {   
         m_ctx = HASContext.getInstance(moduleInit, this);

      } catch(HASContextException hce) 
      {
         Trace.out("GroupMembership Instance Allocation Failed: " + hce);
         throw new GroupMembershipException(NLSMessage.getHASInitFailed(), hce);
      }
      
      Trace.out("GroupMembership Instance created.");
      Trace.out("GroupMembership: Attempt to get cluster name.");
      if (m_ctx != null)
      {
         try
         {
            m_clusterName =  m_ctx.getClusterName();
         }catch(HASContextException hce)
         {
            Trace.out("GroupMembership Clustername Retrieval Failed: " + hce);
            // Releases the reference getInstance registered before rethrowing, because the caller
            // never receives an object it could destroy.
            destroy();
            throw new GroupMembershipException("GroupMembership: problem in retrieving cluster name\n" + hce.getMessage());	
         }
         catch(ClusterAliasException cae)
         {
            Trace.out("GroupMembership Clustername Retrieval Failed: " + cae);
            destroy();
            throw new GroupMembershipException("GroupMembership: problem in retrieving cluster name\n" + cae.getMessage());	
         }
         Trace.out("Cluster Name is:" + m_clusterName);
      }
         
   }
   
  /**
   * Method for explicitly clean-up any resources used by the GroupMembership class.
   * After destroy has been invoked it is invalid to use any other methods of 
   * this class.
   */
   public void destroy() throws GroupMembershipException
   {
	  try	{
			finalize();
      	} catch (Throwable t){
	  		throw new GroupMembershipException(NLSMessage.getInternalErrorMessage() + ": " + t);
      	}
   }
   protected void finalize() throws Throwable
   {
       Trace.out("GroupMembership: finalized called for " + this);
       // Guard keeps a repeated destroy or a later finalize from releasing the reference twice.
       if (m_ctx != null) 
           m_ctx.releaseInstance(this); 
       m_ctx = null;
   }
   
   /**
   * Method for checking for the existance of the group
   *
   * @return <tt>boolean</tt> indicating the existance/non-existance of the group
   */
   public boolean checkGroup(String groupName) throws GroupMembershipException
   {
      boolean isGroupExists = false;
      try
      {
         HASNativeResult result = new HASNativeResult();
         isGroupExists  = GroupMembershipNative.checkGroup(result,groupName);
         Trace.out("checkGroup returned nr=" + result.getNativeResult() 
                          +" status=" + result.getStatus());
		   // Runs after the trace so the native status is logged even when this throws.
		   m_ctx.checkResult(result);
		   return isGroupExists;
      }catch(HASContextException hce)
      {     
       // this should never happen 
         throw new GroupMembershipException(NLSMessage.getInternalErrorMessage(), 
                                            hce);
      }
   }

  /**
   * Method for checking for the existance of the OCR group for this cluster
   *
   * @return <tt>boolean</tt> indicating the existance/non-existance of the OCR group
   */
   public boolean checkOCRgroup(){
   	   boolean isOCRgroup = false;
	   // If m_clusterName is null, string concatenation gives "ocr_null".
	   String OCRgroupName = OCR_PREFIX + m_clusterName;
	   try
	   {
		   isOCRgroup = checkGroup(OCRgroupName);
		   return isOCRgroup;
	   }catch (GroupMembershipException gme){
	   	  // Errors are reported as false, so false means either the group is absent or the check
	   	  // itself failed.
	   	  return false;
   	   }
  }
}
