package oracle.ops.mgmt.nativesystem;

/**
 * Creates the NativeSystem of this platform.
 */
public class SystemFactory
{
    /**
     * Each call returns a new NativeSystem; none is shared.
     */
    public NativeSystem CreateSystem()
    {
        return new NativeSystem();
    }
}
