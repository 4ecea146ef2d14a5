package oracle.ops.mgmt.has;

import oracle.ops.mgmt.has.resource.PrkhMsgID;
import oracle.ops.mgmt.nls.MessageBundle;

/**
 * 	NodeNotFoundException
 * 	thrown when a node is not in the cluster.
 */
public class NodeNotFoundException extends HASException
{
  /**
   * constructor
   * 
   * @param  nodeName - one node name
   */
  public NodeNotFoundException(String nodeName)
  {
    super(nlsMsg);
    m_nodeList = new String[1];
    m_nodeList[0] = nodeName;
  }

  /**
   * constructor
   * 
   * @param  nodeList the nodes that are not in cluster.
   */
  public NodeNotFoundException(String [] nodeList)
  {
    super(nlsMsg);
    m_nodeList = nodeList;
  }

  /**
   * get the list of node names.
   *
   * @return the node names
   */
  public String[] getNodeList()
  {
    return m_nodeList;
  }

  /**
   * Each name gets a leading space, e.g. {"n1","n2"} gives " n1 n2".
   */
  public String getNodes()
  {
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < m_nodeList.length; i++) {
	  sb.append(" " + m_nodeList[i]); 
	}
      return sb.toString();
  }

  /**
   * The node list goes on its own line after the base message, e.g. "not found\n n1 n2".
   */
  public String getMessage()
  {
      String msg = super.getMessage();
      return msg + "\n" + getNodes();
  }

  public String[] m_nodeList = null;
  public static String nlsMsg = MessageBundle.getMessageBundle("Prkh").getMessage(PrkhMsgID.NODE_NOT_FOUND,true);
}
