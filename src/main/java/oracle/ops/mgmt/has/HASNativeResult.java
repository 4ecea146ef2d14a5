package oracle.ops.mgmt.has;

import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * The HASNativeResult class holds the result of a native call. An instance
 * of this class is passed as the first argument in the native method calls.
 * 
 */

/* package */
class HASNativeResult extends NativeResult
{
    
    /**
     * constructor
     */
    public HASNativeResult()
    {
        super();
    }

    /**
     * Get the native result
     *
     * @return boolean the native result
     */
    public boolean getNativeResult()
    {
	return getBooleanResult();
    }

    public void setNativeResult(boolean r)
    {
        setBooleanResult(r);
    }
}
