/*
 * Native entry points behind cluster alias support. Each call takes a result holder that the
 * native side fills in, and the AliasNativeResult variants can also carry an alias name back.
 * Failures can arrive as the declared exceptions or as a status in the holder.
 */
package oracle.ops.mgmt.has;

class ClusterAliasNative 
{
  static native boolean checkForClusterAliasSupport ( AliasNativeResult result) 
    throws HASContextException, ClusterAliasException;

  static native void createClusterAlias 
    ( HASNativeResult result, String alias, String ip, String netMask ) 
    throws HASContextException, ClusterAliasException, AlreadyExistsException;

  static native void deleteClusterAlias 
    ( AliasNativeResult result, String alias )
    throws ClusterAliasException, ClusterAliasNotFoundException, HASContextException;

  /**
   * Declares the widest set of failures, including AlreadyExistsException, the case
   * ClusterAlias.addNode(alias) treats as success.
   */
  static native void addNodeToClusterAlias 
    ( AliasNativeResult result, String alias )
    throws ClusterAliasException, HASContextException, 
      AlreadyExistsException, ClusterAliasNotFoundException,
      NodeNotFoundException;

  static native void removeNodeFromClusterAlias 
    ( AliasNativeResult result, String alias )
    throws HASContextException, ClusterAliasException,
      NodeNotFoundException;

  static native String getClusterName
  ( HASNativeResult result )
  throws HASContextException, ClusterAliasException;
}
