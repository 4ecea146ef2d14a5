/*
 * English texts of Prkc messages, keyed by id; MessageBundle fills {0} and {1} with MessageFormat.
 */
package oracle.ops.mgmt.cluster.resource;

import java.util.ListResourceBundle;

public class PrkcMsg extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  static final String[][] contents = {
    { "1076", "Oracle home must not be null or empty" },
    { "1078", "Attribute \"{0}\" is missing from CRS profile \"{1}\"" }
  };
}
