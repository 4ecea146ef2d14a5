/*
 * Native lock primitives keyed by lock name. Each writes its outcome into the supplied
 * HASNativeResult, which the caller checks afterwards.
 */
package oracle.ops.mgmt.has;

class ClusterLockNative
{
  static native void acquire
    ( HASNativeResult result, String cluster_lock_name) 
    throws HASContextException, ClusterLockException;

  /**
   * The NoWait variants return at once with a flag telling whether the lock was obtained, instead
   * of blocking.
   */
  static native boolean acquireNoWait
    ( HASNativeResult result, String cluster_lock_name) 
    throws HASContextException, ClusterLockException;

  static native void acquireShared
    ( HASNativeResult result, String cluster_lock_name) 
    throws HASContextException, ClusterLockException;

  static native boolean acquireNoWaitShared
    ( HASNativeResult result, String cluster_lock_name) 
    throws HASContextException, ClusterLockException;

  static native void release
    ( HASNativeResult result, String cluster_lock_name) 
    throws HASContextException, ClusterLockException;

}
