/*
 * Supplies Korean texts for the PrkhMsgID codes, keyed like the base PrkhMsg bundle. A lookup
 * under a Korean locale resolves here before falling back to PrkhMsg.
 */
package oracle.ops.mgmt.has.resource;

import java.util.ListResourceBundle;

public class PrkhMsg_ko extends ListResourceBundle implements PrkhMsgID
{
  /**
   * ListResourceBundle reads this static table to build its lookup from code to text.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Placeholders move with word order; USER_NOT_FOUND opens with {0}, so argument u1 is placed
   * first in the text, and MISMATCH_OUSER still takes current user as {0} and owner as {1}.
   */
  static final Object[][] contents =
  {
    // LOCALIZE THIS
	  {FAILURE_LOADING_SHARED_LIB,"SRVM HAS 공유 라이브러리를 로드할 수 없음"}, 
	  {HAS_CONTEXT_INTERNAL_ERROR,	  "HASContext 내부 오류"}, 
	  {HAS_NATIVE_CALL_FAILURE,	  "내부 HASContext 오류: JNI 원시 호출 실패"}, 
	  {HAS_NOMEM,         "원시 층에 메모리 할당 실패: "}, 
	  {REMOTE_JOIN_ALIAS_FAILED,    "노드에 대한 클러스터 별칭 {0}의 원격 조인 실행 실패: "}, 
	  {REMOTE_LEAVE_ALIAS_FAILED,   "노드에 대한 클러스터 별칭 {0}의 원격 종료 실행 실패: "}, 
	  {NODE_NOT_FOUND,           "다음 노드가 활성화되지 않았거나 구성되지 않음: "}, 
	  {CAUSED_BY,              "예외 사항 발생 원인: "}, 
	  {ILLEGAL_NULL_ARGUMENT,     "내부 HASContext 오류: {0} 인수가 설정되어야 합니다."}, 
	  {CRSHOME_NOT_DEFINED,        "CRS HOME은 환경 또는 Oracle Cluster Registry에서 정의해야 함"}, 
	  {INIT_CRS_FAILED,         "CRS 서비스와 통신할 수 없습니다."}, 
	  {INSUFFICIENT_PRIVILIGES,      "프로세스에 요청 작업을 수행할 수 있는 권한이 부족합니다. {0}"}, 
	  {USER_NOT_FOUND,             "{0} 사용자를 찾거나 분석할 수 없습니다."},
	  {NOSUCH_ORACLE_HOME,          "Oracle 홈 {0}이(가) 존재하지 않습니다."}, 
	  {MISMATCH_OUSER,            "현재 사용자 {0}이(가) Oracle 소유자 {1}과(와) 동일하지 않습니다."} 
  };
}
