package oracle.ops.mgmt.has;

/**
 * HASNativeResult extended to return a cluster alias name.
 */
class AliasNativeResult extends HASNativeResult
{
  /**
   * Stays null until the native side sets an alias into this result.
   */
  private String m_clusterAlias = null;

  public AliasNativeResult ( )
  {
  }

  public String getClusterAlias ()
  {
    return m_clusterAlias;
  }

  public void setClusterAlias (String alias)
  {
    m_clusterAlias = alias;
  }

}
