/*
 * Supplies Brazilian Portuguese texts for the PrkhMsgID codes, keyed like the base PrkhMsg bundle.
 * A ResourceBundle lookup under the pt_BR locale resolves here, and lookups fall back toward
 * PrkhMsg only for keys absent from this table; all fifteen codes are present.
 */
package oracle.ops.mgmt.has.resource;

import java.util.ListResourceBundle;

public class PrkhMsg_pt_BR extends ListResourceBundle implements PrkhMsgID
{
  /**
   * ListResourceBundle reads this static table to build its lookup from code to text.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Placeholder numbering matches the base bundle. In REMOTE_JOIN_ALIAS_FAILED, {0} directly
   * follows apelido with no space, so argument a1 formats as apelidoa1. That text and
   * NODE_NOT_FOUND end at the colon, so appended node names follow it directly.
   */
  static final Object[][] contents =
  {
    // LOCALIZE THIS
	  {FAILURE_LOADING_SHARED_LIB,"Não foi possível carregar a biblioteca compartilhada SRVM HAS"}, 
	  {HAS_CONTEXT_INTERNAL_ERROR,	  "Erro Interno de HASContext"}, 
	  {HAS_NATIVE_CALL_FAILURE,	  "Erro Interno de HASContext: Falha de Chamada Nativa JNI"}, 
	  {HAS_NOMEM,         "Falha ao alocar memória na camada nativa: "}, 
	  {REMOTE_JOIN_ALIAS_FAILED,    "Falha ao executar apelido{0} de cluster de junção remota para os nós:"}, 
	  {REMOTE_LEAVE_ALIAS_FAILED,   "Falha ao executar saída remota do apelido de cluster {0} para os nós: "}, 
	  {NODE_NOT_FOUND,           "Os seguintes nós não estão ativos ou configurados:"}, 
	  {CAUSED_BY,              "Exceção Causada por: "}, 
	  {ILLEGAL_NULL_ARGUMENT,     "Erro Interno de HASContext: O argumento {0} deve ser definido."}, 
	  {CRSHOME_NOT_DEFINED,        "CRS HOME deve ser definido no ambiente ou no Oracle Cluster Registry"}, 
	  {INIT_CRS_FAILED,         "Não foi possível comunicar-se com os serviços CRS."}, 
	  {INSUFFICIENT_PRIVILIGES,      "O processo não tem privilégios suficientes para realizar a operação solicitada. {0}"}, 
	  {USER_NOT_FOUND,             "Não foi possível localizar ou resolver o usuário {0}."},
	  {NOSUCH_ORACLE_HOME,          "O oracle home {0} não existe."}, 
	  {MISMATCH_OUSER,            "O usuário atual {0} é diferente do proprietário oracle {1}."} 
  };
}
