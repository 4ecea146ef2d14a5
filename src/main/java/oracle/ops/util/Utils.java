package oracle.ops.util;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
 * File utilities.
 */
public class Utils
{
    /**
     * Get a property of a file of NAME=VALUE lines, such as a CRS profile.
     * @param fileName the file
     * @param name the property name
     * @param bTrim whether to trim white space around the value
     * @return the value, "" for an empty value, null when the file has no
     *         such property
     */
    public static String getPropertyValue(String fileName, String name,
                                          boolean bTrim)
        throws FileNotFoundException, IOException
    {
        BufferedReader in = new BufferedReader(new FileReader(fileName));

        try
        {
            String line;
            while ((line = in.readLine()) != null)
            {
                if (line.startsWith(name + "="))
                {
                    String value = line.substring(name.length() + 1);
                    return bTrim ? value.trim() : value;
                }
            }
            return null;
        }
        finally
        {
            in.close();
        }
    }
}
