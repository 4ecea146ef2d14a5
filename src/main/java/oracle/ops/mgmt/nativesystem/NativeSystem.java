package oracle.ops.mgmt.nativesystem;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFileAttributes;

/**
 * Access to the operating system: the HA services shared library and the
 * owners of files.
 */
public class NativeSystem
{
    /**
     * Load the SRVM HAS shared library (libsrvmhas) from java.library.path.
     * @exception NativeException if it cannot be loaded
     */
    public void loadSRVMHASNativeLibrary() throws NativeException
    {
        try
        {
            System.loadLibrary("srvmhas");
        }
        catch (UnsatisfiedLinkError e)
        {
            throw new NativeException(e.getMessage());
        }
    }

    /**
     * Get the group that owns an oracle home.
     * @param oracleHome the oracle home directory
     * @return the name of its group
     * @exception NativeException if its attributes cannot be read
     */
    public String getOracleGroup(String oracleHome) throws NativeException
    {
        try
        {
            PosixFileAttributes attrs = Files.readAttributes(
                Paths.get(oracleHome), PosixFileAttributes.class);
            return attrs.group().getName();
        }
        catch (IOException e)
        {
            throw new NativeException(e.toString());
        }
        catch (UnsupportedOperationException e)
        {
            throw new NativeException(e.toString());
        }
    }
}
