/*
 * Supplies Simplified Chinese texts for the PrkhMsgID codes, keyed like the base PrkhMsg bundle. A
 * lookup under the zh_CN locale resolves here before falling back to PrkhMsg.
 */
package oracle.ops.mgmt.has.resource;

import java.util.ListResourceBundle;

public class PrkhMsg_zh_CN extends ListResourceBundle implements PrkhMsgID
{
  /**
   * ListResourceBundle reads this static table to build its lookup from code to text.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Placeholders keep the base numbering even where word order moves them, so MISMATCH_OUSER still
   * takes current user as {0} and owner as {1}.
   */
  static final Object[][] contents =
  {
    // LOCALIZE THIS
	  {FAILURE_LOADING_SHARED_LIB,"无法加载 SRVM HAS 共享库"}, 
	  {HAS_CONTEXT_INTERNAL_ERROR,	  "HASContext 内部错误"}, 
	  {HAS_NATIVE_CALL_FAILURE,	  "内部 HASContext 错误: JNI 本机呼叫失败"}, 
	  {HAS_NOMEM,         "无法在本机层中分配内存: "}, 
	  {REMOTE_JOIN_ALIAS_FAILED,    "无法为以下节点执行远程联接集群别名 {0}: "}, 
	  {REMOTE_LEAVE_ALIAS_FAILED,   "无法为以下节点执行远程退出集群别名 {0}: "}, 
	  {NODE_NOT_FOUND,           "以下节点不活动或尚未配置: "}, 
	  {CAUSED_BY,              "引起异常错误的原因: "}, 
	  {ILLEGAL_NULL_ARGUMENT,     "内部 HASContext 错误: 参数 {0} 必须设置。"}, 
	  {CRSHOME_NOT_DEFINED,        "必须在此环境或 Oracle Cluster Registry 中定义 CRS HOME"}, 
	  {INIT_CRS_FAILED,         "无法与 CRS 服务通信。"}, 
	  {INSUFFICIENT_PRIVILIGES,      "进程没有足够的权限执行所请求的操作。{0}"}, 
	  {USER_NOT_FOUND,             "无法查找或解析用户 {0}。"},
	  {NOSUCH_ORACLE_HOME,          "Oracle 主目录 {0} 不存在。"}, 
	  {MISMATCH_OUSER,            "当前用户 {0} 不是 Oracle 所有者 {1}。"} 
  };
}
