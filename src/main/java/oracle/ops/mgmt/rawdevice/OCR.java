package oracle.ops.mgmt.rawdevice;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.nio.channels.FileLock;
import java.util.Vector;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;

/**
 * The Oracle Cluster Registry: a tree of keys whose names are dotted paths
 * (DATABASE.ASM.node1). A key holds a value, or a list of values, either of
 * which may be null, and the permissions it was written with (mode, oracle
 * home and group). The registry is the file named by the system property
 * srvm.ocr.loc; every call locks the file and reads it again, so that it
 * sees what other processes wrote.
 */
public class OCR
{
    private static final Object s_fileLock = new Object();

    private File   m_file;
    private String m_groupName = null;

    private OCR(File file)
    {
        m_file = file;
    }

    /**
     * Open the cluster registry.
     * @param level the initialization level of the caller
     * @param version the software version of the caller
     * @exception OCRException if srvm.ocr.loc is not set
     */
    public static OCR init(int level, Version version) throws OCRException
    {
        String loc = System.getProperty("srvm.ocr.loc");

        if (loc == null || loc.length() == 0)
            throw new OCRException("Cluster registry location srvm.ocr.loc is not set");
        Trace.out("OCR.init level=" + level + " location=" + loc);
        return new OCR(new File(loc));
    }

    public boolean keyExists(String key) throws OCRException
    {
        return find(transact(null), key) != null;
    }

    public String getKeyValue(String key) throws OCRException
    {
        String[] values = getKeyValues(key);

        return (values == null || values.length == 0) ? null : values[0];
    }

    public String[] getKeyValues(String key) throws OCRException
    {
        return get(transact(null), key).m_values;
    }

    /**
     * List the children of a key.
     * @return the last name of each child
     * @exception OCRException if the key does not exist
     */
    public String[] listSubKeys(String key) throws OCRException
    {
        Vector keys = transact(null);
        Vector names = new Vector();

        get(keys, key);
        for (int i = 0; i < keys.size(); i++)
        {
            String name = ((Key) keys.elementAt(i)).m_name;
            if (name.startsWith(key + ".") && name.indexOf('.', key.length() + 1) < 0)
                names.addElement(name.substring(key.length() + 1));
        }
        String[] subKeys = new String[names.size()];
        names.copyInto(subKeys);
        return subKeys;
    }

    /**
     * Set the group recorded with the keys written from now on: the group
     * that owns the oracle home.
     */
    public void setOracleGrpName(String oracleHome) throws OCRException
    {
        try
        {
            m_groupName = new SystemFactory().CreateSystem().getOracleGroup(oracleHome);
        }
        catch (NativeException e)
        {
            throw new OCRException(e.getMessage());
        }
    }

    /**
     * Set the value of a key, creating the key and its missing parents.
     * @param key the key
     * @param value the value, may be null
     * @param mode the permission mode of the key
     * @param parentKey the parent of the key
     * @param oracleHome the oracle home whose owner owns the key
     */
    public void setKeyValue(String key, String value, int mode,
                            String parentKey, String oracleHome)
        throws OCRException
    {
        setKeyValues(key, new String[] { value }, mode, parentKey, oracleHome);
    }

    /**
     * Set the list of values of a key, creating the key and its missing
     * parents.
     */
    public void setKeyValues(final String key, final String[] values,
                             final int mode, String parentKey,
                             final String oracleHome)
        throws OCRException
    {
        transact(new Update() {
            void apply(Vector keys)
            {
                Key k = create(keys, key, mode, oracleHome);
                k.m_values = values;
                k.m_mode = mode;
                k.m_oracleHome = oracleHome;
                k.m_group = m_groupName;
            }
        });
    }

    /**
     * Delete a key. Deleting a key that does not exist is no error.
     * @param recursive whether its subkeys go too; without it a key that
     *                  has subkeys is not deleted
     */
    public void deleteKey(final String key, final boolean recursive)
        throws OCRException
    {
        transact(new Update() {
            void apply(Vector keys) throws OCRException
            {
                for (int i = keys.size() - 1; i >= 0; i--)
                {
                    String name = ((Key) keys.elementAt(i)).m_name;
                    if (name.startsWith(key + "."))
                    {
                        if (!recursive)
                            throw new OCRException("Cluster registry key \"" + key
                                                   + "\" has subkeys");
                        keys.removeElementAt(i);
                    }
                    else if (name.equals(key))
                        keys.removeElementAt(i);
                }
            }
        });
    }

    /**
     * Move a key with its subkeys under another parent.
     * @param key the key to move
     * @param newParent the new parent, created if missing
     * @param newName the new last name of the key, or "" to keep it
     * @param flag the move options of the caller
     */
    public void moveKey(final String key, final String newParent,
                        String newName, int flag)
        throws OCRException
    {
        final String target = newParent + "."
            + (newName.length() == 0 ? key.substring(key.lastIndexOf('.') + 1)
                                     : newName);
        transact(new Update() {
            void apply(Vector keys) throws OCRException
            {
                Key k = get(keys, key);
                if (find(keys, target) != null)
                    throw new OCRException("Cluster registry key \"" + target
                                           + "\" already exists");
                create(keys, newParent, k.m_mode, k.m_oracleHome);
                for (int i = 0; i < keys.size(); i++)
                {
                    Key sub = (Key) keys.elementAt(i);
                    if (sub.m_name.equals(key) || sub.m_name.startsWith(key + "."))
                        sub.m_name = target + sub.m_name.substring(key.length());
                }
            }
        });
    }

    /* Find a key, creating it and its missing parents. */
    private Key create(Vector keys, String name, int mode, String oracleHome)
    {
        Key k = find(keys, name);

        if (k == null)
        {
            int dot = name.lastIndexOf('.');
            if (dot > 0)
                create(keys, name.substring(0, dot), mode, oracleHome);
            k = new Key();
            k.m_name = name;
            k.m_mode = mode;
            k.m_oracleHome = oracleHome;
            k.m_group = m_groupName;
            keys.addElement(k);
        }
        return k;
    }

    private static Key find(Vector keys, String name)
    {
        for (int i = 0; i < keys.size(); i++)
        {
            Key k = (Key) keys.elementAt(i);
            if (k.m_name.equals(name))
                return k;
        }
        return null;
    }

    private static Key get(Vector keys, String name) throws OCRException
    {
        Key k = find(keys, name);

        if (k == null)
            throw new OCRException("Cluster registry key \"" + name
                                   + "\" does not exist");
        return k;
    }

    /*
     * Lock the registry file, read its keys, apply the update if there is
     * one and write the keys back.
     */
    private Vector transact(Update update) throws OCRException
    {
        synchronized (s_fileLock)
        {
            RandomAccessFile raf = null;
            try
            {
                raf = new RandomAccessFile(m_file, "rw");
                FileLock lock = raf.getChannel().lock();
                try
                {
                    Vector keys = new Vector();
                    if (raf.length() > 0)
                    {
                        byte[] buf = new byte[(int) raf.length()];
                        raf.readFully(buf);
                        keys = (Vector) new ObjectInputStream(
                            new ByteArrayInputStream(buf)).readObject();
                    }
                    if (update != null)
                    {
                        update.apply(keys);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        ObjectOutputStream out = new ObjectOutputStream(bytes);
                        out.writeObject(keys);
                        out.close();
                        raf.setLength(0);
                        raf.write(bytes.toByteArray());
                    }
                    return keys;
                }
                finally
                {
                    lock.release();
                }
            }
            catch (IOException e)
            {
                throw new OCRException("Cannot access cluster registry "
                                       + m_file + ": " + e.getMessage());
            }
            catch (ClassNotFoundException e)
            {
                throw new OCRException("Cluster registry " + m_file
                                       + " is corrupt: " + e.getMessage());
            }
            finally
            {
                try
                {
                    if (raf != null)
                        raf.close();
                }
                catch (IOException e)
                {
                    Trace.out(e);
                }
            }
        }
    }

    private abstract static class Update
    {
        abstract void apply(Vector keys) throws OCRException;
    }

    /* A registry key, its values and permissions. */
    private static class Key implements Serializable
    {
        static final long serialVersionUID = 4485237196263511906L;

        String   m_name;
        String[] m_values;
        int      m_mode;
        String   m_oracleHome;
        String   m_group;
    }
}
