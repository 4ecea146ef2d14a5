/*
 * Supplies Japanese texts for the PrkhMsgID codes, keyed like the base PrkhMsg bundle. A lookup
 * under a Japanese locale resolves here before falling back to PrkhMsg.
 */
package oracle.ops.mgmt.has.resource;

import java.util.ListResourceBundle;

public class PrkhMsg_ja extends ListResourceBundle implements PrkhMsgID
{
  /**
   * ListResourceBundle reads this static table to build its lookup from code to text.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Word order moves each placeholder, but its number still binds the argument; the two arguments
   * of MISMATCH_OUSER keep the order current user then owner.
   */
  static final Object[][] contents =
  {
    // LOCALIZE THIS
	  {FAILURE_LOADING_SHARED_LIB,"SRVM HAS共有ライブラリをロードできません。"}, 
	  {HAS_CONTEXT_INTERNAL_ERROR,	  "内部エラーHASContext"}, 
	  {HAS_NATIVE_CALL_FAILURE,	  "内部エラーHASContext: JNIネイティブ・コールに失敗しました。"}, 
	  {HAS_NOMEM,         "ネイティブ・レイヤーへのメモリーの割当てに失敗しました: "}, 
	  {REMOTE_JOIN_ALIAS_FAILED,    "ノードのリモート結合クラスタ別名{0}の実行に失敗しました: "}, 
	  {REMOTE_LEAVE_ALIAS_FAILED,   "ノードのリモート・リーブ・クラスタ別名{0}の実行に失敗しました: "}, 
	  {NODE_NOT_FOUND,           "次のノードはアクティブでないか、構成されていないかのいずれかです: "}, 
	  {CAUSED_BY,              "次の原因による例外: "}, 
	  {ILLEGAL_NULL_ARGUMENT,     "内部エラーHASContext: 引数{0}を設定する必要があります。 "}, 
	  {CRSHOME_NOT_DEFINED,        "CRSホームは、その環境またはOracle Cluster Registryで定義する必要があります"}, 
	  {INIT_CRS_FAILED,         "CRSサービスと通信できません。"}, 
	  {INSUFFICIENT_PRIVILIGES,      "プロセスに、リクエストされた操作を実行するための十分な権限がありません。 {0}"}, 
	  {USER_NOT_FOUND,             "ユーザー{0}を検索または解決できません。"},
	  {NOSUCH_ORACLE_HOME,          "Oracleホームには{0}は存在しません。"}, 
	  {MISMATCH_OUSER,            "現在のユーザー{0}は、Oracle所有者{1}とは異なります。"} 
  };
}
