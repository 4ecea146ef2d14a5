/*
 * Checks the key tree rules of OCR. Writing a dotted key creates its parents, and a key may hold
 * null, one value or a list. A key lists its children. Reading or listing a missing key fails. A
 * recursive delete of a missing key is quiet, but a non-recursive delete of a key with children
 * fails. Moving a key carries its subtree and may rename its last part. The prefixes T1 and T2
 * keep the two tests' keys apart.
 */
package oracle.ops.mgmt.rawdevice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import oracle.ops.mgmt.cluster.Version;

import org.junit.Test;

/**
 * The rules of the registry's key tree that the configuration trees rely on.
 */
public class OCRTest
{
    /**
     * The temporary directory serves as the home passed with each write.
     */
    private static final String HOME = System.getProperty("java.io.tmpdir");

    @Test
    public void keysValuesAndSubKeys() throws Exception
    {
        OCR ocr = OCR.init(7, new Version("10.2.0.1.0"));
        ocr.setKeyValue("T1.a.b", null, 3, "T1.a", HOME);
        ocr.setKeyValues("T1.a.c", new String[] { "x", "y" }, 3, "T1.a", HOME);

        // T1.a was never written directly, yet it exists as the parent of the keys written under
        // it.
        assertTrue(ocr.keyExists("T1.a"));
        assertNull(ocr.getKeyValue("T1.a.b"));
        assertArrayEquals(new String[] { "x", "y" }, ocr.getKeyValues("T1.a.c"));
        // A second handle made with a null version sees the keys written through the first, and
        // T1.a lists its children b and c.
        assertArrayEquals(new String[] { "b", "c" },
                          OCR.init(7, null).listSubKeys("T1.a"));
        try
        {
            ocr.listSubKeys("T1.none");
            fail("listed a missing key");
        }
        catch (OCRException e)
        {
        }
        try
        {
            ocr.getKeyValue("T1.none");
            fail("read a missing key");
        }
        catch (OCRException e)
        {
        }
    }

    @Test
    public void deleteAndMove() throws Exception
    {
        OCR ocr = OCR.init(7, new Version("10.2.0.1.0"));
        ocr.setKeyValue("T2.log.n.i", "i", 3, "T2.log.n", HOME);
        ocr.setKeyValue("T2.log.n.i.SPFILE", "f", 3, "T2.log.n.i", HOME);

        // With recursive set, deleting a key that does not exist is not an error.
        ocr.deleteKey("T2.none", true);
        try
        {
            ocr.deleteKey("T2.log.n", false);
            fail("deleted a key with subkeys");
        }
        catch (OCRException e)
        {
        }
        // An empty new name keeps the last part, so T2.log.n lands at T2.db.n with its whole
        // subtree, e.g. T2.db.n.i.SPFILE.
        ocr.moveKey("T2.log.n", "T2.db", "", 1);
        assertFalse(ocr.keyExists("T2.log.n"));
        assertEquals("f", ocr.getKeyValue("T2.db.n.i.SPFILE"));
        // A non-empty name renames during the move: T2.db.n becomes T2.db.m, and T2.db.m.i holds
        // "i".
        ocr.moveKey("T2.db.n", "T2.db", "m", 1);
        assertEquals("i", ocr.getKeyValue("T2.db.m.i"));
        ocr.deleteKey("T2.db", true);
        // The recursive delete removes the subtree down to the SPFILE leaf.
        assertFalse(ocr.keyExists("T2.db.m.i.SPFILE"));
    }
}
