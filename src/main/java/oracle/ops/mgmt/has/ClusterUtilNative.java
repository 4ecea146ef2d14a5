/*
 * Declares the static native entry points behind ClusterUtil. Each takes a fresh HASNativeResult
 * that the native side fills in. ClusterUtil then hands the filled result to
 * HASContext.checkResult for most of these calls, which turns a failed status into a
 * HASContextException.
 */
package oracle.ops.mgmt.has;

public class ClusterUtilNative
{
   static native String 
      getLocalNodeName(HASNativeResult result) 
		throws HASContextException, ClusterUtilException;
	
   static native String []
      getNodeNames(HASNativeResult result)
         throws HASContextException, ClusterUtilException;
   
   static native String 
      getHostName(HASNativeResult result, String nodeName)
		throws HASContextException, ClusterUtilException;
   
   static native boolean 
      checkClustDb(HASNativeResult result, String groupName, boolean bskgxn)
		throws HASContextException, ClusterUtilException;
  
   static native boolean 
      checkInstance(HASNativeResult result, String groupName, 
                    String instanceName, boolean bskgxn)
		throws HASContextException, ClusterUtilException;
  
   /**
    * ClusterUtil passes its m_bSKGXN field as bskgxn here and in getLiveDaemons and regInGroup;
    * that field is true unless the system property srvm.daemon.use_css is true, whereas the short
    * checkClustDb and checkInstance overloads pass false.
    */
   static native int 
      getGSDPortNum(HASNativeResult result, String groupName, 
                    String nodeName, boolean bskgxn)
		throws HASContextException, ClusterUtilException;
   
   static native String[]
      getLiveDaemons(HASNativeResult result, String groupName, boolean bskgxn)
		throws HASContextException, ClusterUtilException;
	
   static native void 
      regInGroup(HASNativeResult result, String groupName, int portNum, 
                 boolean bskgxn)
		throws HASContextException, ClusterUtilException;
	
   static native void
      pollCSSGroup(HASNativeResult result, String groupName)
		throws HASContextException, ClusterUtilException;
   
   static native String []
      get9iDaemons(HASNativeResult result, String groupName)
		throws HASContextException, ClusterUtilException;

}
