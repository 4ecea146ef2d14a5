/*
 * Acquires and releases named cluster-wide locks, exclusive or shared, blocking or not, by calling
 * static native functions directly. Each call creates a fresh HASNativeResult, hands it to the
 * native function and then to the shared HASContext's checkResult. A HASContextException from
 * either step becomes a ClusterLockException with the internal-error text and the original as
 * cause. The context is obtained in the constructor and released by destroy or finalize, so lock
 * calls belong between them.
 */
package oracle.ops.mgmt.has;

import oracle.ops.mgmt.trace.Trace;

/**
 * Provides the ability to acquire cluster wide locks.
 */
public class ClusterLock
{
  // *** instance data ***
  private HASContext m_ctx;


  public ClusterLock()
    throws ClusterLockException
    {
      // Requests only the SLTS and CLSS modules; cluster alias work also needs CLSR.
      int moduleInit = HASContext.PRSR_INIT_SLTS | HASContext.PRSR_INIT_CLSS;
      try {
	m_ctx = HASContext.getInstance(moduleInit, this);
      }
      catch (HASContextException hce) {
	Trace.out("ClusterLock Instance Allocation Failed: " + hce);
	throw new ClusterLockException(NLSMessage.getHASInitFailed(), hce);
      }
      Trace.out("ClusterLock Instance created.");
    }

  public void destroy  ( )
    throws ClusterLockException
    {
      try {
	finalize();
      }
      catch (Throwable t) {
	throw new ClusterLockException(NLSMessage.getInternalErrorMessage() + ": " + t);
      }
    }

protected void finalize()
    throws Throwable
    {
      Trace.out("ClusterLock: finalized called for " + this);
      if (m_ctx != null) m_ctx.releaseInstance(this);
      // Cleared so a later finalize does not release the context a second time.
      m_ctx = null;
    }

  /**
   * Unlike ClusterAlias, the message is always the generic internal-error text; the context's own
   * message survives only in the cause.
   */
  private void handleUnexpectedException (HASContextException hce)
    throws ClusterLockException
    {
      throw new ClusterLockException(NLSMessage.getInternalErrorMessage(), hce);
    }

  public void acquire (String lockName)
    throws ClusterLockException
    {
      try {
	HASNativeResult result = new HASNativeResult();
	ClusterLockNative.acquire(result, lockName);
	Trace.out("Acquire returned nr=" + result.getNativeResult() +
	    " status=" + result.getStatus());
	m_ctx.checkResult( result );
      }
      catch (HASContextException hasce) {
	handleUnexpectedException(hasce);
      }
    }

  public boolean acquireNoWait(String lockName)
    throws ClusterLockException
    {
      boolean got;
      try {
	HASNativeResult result = new HASNativeResult();
	// False means the lock was not granted without waiting; the value is returned only if
	// checkResult accepts the result.
	got = ClusterLockNative.acquireNoWait(result, lockName);
	m_ctx.checkResult( result );
      }
      catch (HASContextException hasce) {
	handleUnexpectedException(hasce);
	got = false;	// keep compiler happy
      }
      return got;
    }

  public void acquireShared(String lockName)
    throws ClusterLockException
    {
      try {
	HASNativeResult result = new HASNativeResult();
	ClusterLockNative.acquireShared(result, lockName);
	m_ctx.checkResult( result );
      }
      catch (HASContextException hasce) {
	handleUnexpectedException(hasce);
      }
    }

  public boolean acquireNoWaitShared(String lockName)
    throws ClusterLockException
    {
      boolean got;
      try {
	HASNativeResult result = new HASNativeResult();
	// Shared counterpart of acquireNoWait, with the same meaning for the returned flag.
	got = ClusterLockNative.acquireNoWaitShared(result, lockName);
	m_ctx.checkResult( result );
      }
      catch (HASContextException hasce) {
	handleUnexpectedException(hasce);
	got = false;
      }
      return got;
    }

  public void release(String lockName)
    throws ClusterLockException
    {
      try {
	HASNativeResult result = new HASNativeResult();
	// The lock is released by name only; nothing here records which locks this object holds.
	ClusterLockNative.release(result, lockName);
	m_ctx.checkResult( result );
      }
      catch (HASContextException hasce) {
	handleUnexpectedException(hasce);
      }
    }

}
