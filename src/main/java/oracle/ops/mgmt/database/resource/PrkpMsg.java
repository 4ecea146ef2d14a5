/*
 * Prkp message texts by id; MessageBundle fills {0} of message 1020 with MessageFormat.
 */
package oracle.ops.mgmt.database.resource;

import java.util.ListResourceBundle;

public class PrkpMsg extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  static final String[][] contents = {
    { "1020", "Instance \"{0}\" is disabled" }
  };
}
